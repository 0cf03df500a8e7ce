/*
 * Fills four maps from one table in the static block, so each media type's label and WhatsApp
 * folder name can be looked up in both directions. A fifth map links each MessageFolder constant's
 * name to the constant. LinkedHashMap keeps the table's order, so iterating any map lists types
 * from IMAGE, VIDEO and DOCUMENT through to AUDIO.
 */
package labels;

import java.util.LinkedHashMap;
import java.util.Map;

import app.media.MediaType;
import app.media.MessageFolder;

/**
 * The names of the media types: the label shown for each (also passed between the cleaner screens
 * and read back through mediaTypesByName) and its folder in WhatsApp's Media folder.
 */
public final class FileTypeLabels {
    public static final Map<MediaType, String> labels = new LinkedHashMap<>();
    public static final Map<String, MediaType> mediaTypesByName = new LinkedHashMap<>();
    public static final Map<String, MessageFolder> messageFoldersByName = new LinkedHashMap<>();
    public static final Map<MediaType, String> folderNames = new LinkedHashMap<>();
    public static final Map<String, MediaType> typesByName = new LinkedHashMap<>();

    static {
        put(MediaType.IMAGE, "Images", "WhatsApp Images");
        put(MediaType.VIDEO, "Videos", "WhatsApp Video");
        put(MediaType.DOCUMENT, "Documents", "WhatsApp Documents");
        put(MediaType.VOICE, "Voice notes", "WhatsApp Voice Notes");
        put(MediaType.WALLPAPER, "Wallpapers", "WallPaper");
        put(MediaType.GIF, "GIFs", "WhatsApp Animated Gifs");
        put(MediaType.AUDIO, "Audio", "WhatsApp Audio");
        for (MessageFolder folder : MessageFolder.values()) {
            messageFoldersByName.put(folder.name(), folder);
        }
    }

    private FileTypeLabels() {}

    /**
     * For IMAGE this maps IMAGE to "Images" in labels and "Images" to IMAGE in mediaTypesByName.
     * It also maps IMAGE to "WhatsApp Images" in folderNames and "WhatsApp Images" to IMAGE in
     * typesByName.
     */
    private static void put(MediaType type, String label, String folder) {
        labels.put(type, label);
        mediaTypesByName.put(label, type);
        folderNames.put(type, folder);
        typesByName.put(folder, type);
    }
}
