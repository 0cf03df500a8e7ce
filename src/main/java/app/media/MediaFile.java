/*
 * File copy of a given path carrying a mutable selection flag.
 */
package app.media;

import java.io.File;

public final class MediaFile extends File {
    public boolean selected;

    public MediaFile(File pathname) {
        super(pathname.getAbsolutePath());
    }
}
