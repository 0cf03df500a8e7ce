package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.media.MediaFile;
import paths.Utility;
import prefstore.KeyValueStore;
import prefstore.PreferenceConfig;
import prefstore.PreferenceStore;

/** File and store helpers shared by the screens. */
public final class FileIntents {
    private FileIntents() {}

    /** The app's key-value store (the one AppSettings keeps its values in). */
    public static PreferenceStore getKeyValueStore() {
        PreferenceConfig config = PreferenceConfig.getInstance();
        return new KeyValueStore(config.context, config.values);
    }

    /** The files ordered by date: newest first when descending, else oldest first. */
    public static List<MediaFile> sortFiles(List<MediaFile> files, boolean descending) {
        List<MediaFile> sorted = new ArrayList<>(files);
        Comparator<MediaFile> byDate = (a, b) -> Long.compare(a.lastModified(), b.lastModified());
        Collections.sort(sorted, descending ? Collections.reverseOrder(byDate) : byDate);
        return sorted;
    }

    /** The size of a file, or of everything inside a folder. */
    public static long fileSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0L;
        for (File child : children) {
            size += fileSize(child);
        }
        return size;
    }

    /** An intent to view the file in another app, through the app's FileProvider. */
    public static Intent viewFileIntent(Context context, String path, String authority) {
        Uri uri = FileProvider.getUriForFile(context, authority, new File(path));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(Utility.extensionOf(path).toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
