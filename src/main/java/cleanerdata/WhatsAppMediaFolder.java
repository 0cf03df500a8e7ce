package cleanerdata;

import android.os.Environment;

import java.io.File;

/** WhatsApp's Media folder on external storage, which the cleaner reads; CleanerInitProvider sets it again at start. */
public final class WhatsAppMediaFolder {
    public static File INSTANCE = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media");

    private WhatsAppMediaFolder() {}
}
