/*
 * Maps a file path to a drawable id and a colour resource id by its lower-cased extension. It
 * tests the image, video and audio lists in turn and falls back to the folder icon and orange.
 */
package icons;

import com.talredor.iquitos.whatswebscan.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import paths.Utility;

/** The icon and the colour shown for a file, by the kind its extension names. */
public final class FileIcons {
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "webm");
    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "aac", "opus", "ogg", "wav");

    private FileIcons() {}

    public static int iconFor(String path) {
        // Lower-casing first makes "IMG.JPG" give "jpg" and so ic_gallery. A name with no dot
        // gives "", which is in no list and falls through to the default.
        String extension = Utility.extensionOf(path).toLowerCase(Locale.ROOT);
        if (IMAGES.contains(extension)) return R.drawable.ic_gallery;
        if (VIDEOS.contains(extension)) return R.drawable.ic_video;
        if (AUDIO.contains(extension)) return R.drawable.ic_library_music_black;
        return R.drawable.ic_folder;
    }

    public static int colorFor(String path) {
        String extension = Utility.extensionOf(path).toLowerCase(Locale.ROOT);
        if (IMAGES.contains(extension)) return R.color.green;
        if (VIDEOS.contains(extension)) return R.color.blue;
        if (AUDIO.contains(extension)) return R.color.purple;
        return R.color.orange;
    }
}
