/*
 * Orders media files for sorting by name, last-modified time or length, with the field chosen by
 * mode and descending negating the ascending result. Callers pass descending first and mode second
 * to the constructor.
 */
package app.settings2;

import java.util.Comparator;

import app.media.MediaFile;
import kotlin.jvm.internal.Intrinsics;

/**
 * Raw comparator: any argument that is not a MediaFile fails with ClassCastException.
 */
public final class FileComparator implements Comparator {
    public final int mode;
    public final boolean descending;

    public FileComparator(boolean descending, int mode) {
        this.mode = mode;
        this.descending = descending;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int result;
        // Any mode other than 1 and 2, including 0, sorts by name.
        switch (this.mode) {
            case 0:
                if (descending) {
                    String name1 = ((MediaFile) o1).getName();
                    String name2 = ((MediaFile) o2).getName();
                    // Only name2 is null-checked; a null name1 raises NullPointerException at
                    // compareTo.
                    Intrinsics.checkNotNullExpressionValue(name2, "o2.name");
                    // Name order is case-sensitive String order: ascending, "B" sorts before "a"
                    // because 'B' is 66 and 'a' is 97, and here that order is reversed.
                    result = -name1.compareTo(name2);
                } else {
                    String name1 = ((MediaFile) o1).getName();
                    String name2 = ((MediaFile) o2).getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "o2.name");
                    result = name1.compareTo(name2);
                }
                return result;
            case 1:
                if (descending) {
                    // Example: times 100 and 200 compare as negative in ascending order, so the
                    // older file comes first; negated here, the newer file comes first.
                    return -Intrinsics.compare(((MediaFile) o1).lastModified(), ((MediaFile) o2).lastModified());
                }
                return Intrinsics.compare(((MediaFile) o1).lastModified(), ((MediaFile) o2).lastModified());
            case 2:
                if (descending) {
                    return -Intrinsics.compare(((MediaFile) o1).length(), ((MediaFile) o2).length());
                }
                // Length follows the same pattern: smaller files come first unless descending is
                // set.
                return Intrinsics.compare(((MediaFile) o1).length(), ((MediaFile) o2).length());
            default:
                if (descending) {
                    String name1 = ((MediaFile) o1).getName();
                    String name2 = ((MediaFile) o2).getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "o2.name");
                    result = -name1.compareTo(name2);
                } else {
                    String name1 = ((MediaFile) o1).getName();
                    String name2 = ((MediaFile) o2).getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "o2.name");
                    result = name1.compareTo(name2);
                }
                return result;
        }
    }
}
