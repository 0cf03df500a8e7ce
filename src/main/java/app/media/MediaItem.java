/*
 * Folder summary as a File: its media category, entry count and size, as filled in by the loading
 * task.
 */
package app.media;

import java.io.File;

public final class MediaItem extends File {
    public MediaType category;

    public long fileCount;

    public long size;

    public MediaItem(String pathname, MediaType type, long fileSize, long fileCount) {
        super(pathname);
        category = type;
        size = fileSize;
        this.fileCount = fileCount;
    }
}
