package cleanerdata;

import android.os.Environment;

import java.io.File;

/** WhatsApp's Media folder on external storage, which the cleaner reads. */
public final class FileTypeLabels {
    public static final File INSTANCE = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media");

    private FileTypeLabels() {}
}
