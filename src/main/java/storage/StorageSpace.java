/*
 * Measures the external storage volume with StatFs and formats byte counts as short size strings
 * through the application instance's context.
 */
package storage;

import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.talredor.iquitos.mainapp.App;

/** Space on the device's shared storage, and sizes in words. */
public final class StorageSpace {
    private StorageSpace() {}

    public static long getTotalSpace() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes();
    }

    public static long getUsedSpace() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Available bytes leave out space that apps may not use, so that reserved space is counted
        // as used here.
        return stat.getTotalBytes() - stat.getAvailableBytes();
    }

    public static String formatSize(long size) {
        return Formatter.formatShortFileSize(App.instance, size);
    }
}
