package cleanerdata;

import java.io.File;

/** WhatsApp's Media folder on external storage, which the cleaner reads; set by CleanerInitProvider. */
public final class FileTypeLabels {
    public static File INSTANCE;

    private FileTypeLabels() {}
}
