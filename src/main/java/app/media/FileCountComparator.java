package app.media;

import java.util.Comparator;

// Orders items by file count, largest first.
public final class FileCountComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The second item goes first so the order is descending.
        return kotlin.comparisons.ComparisonsKt.compareValues(((MediaItem) second).fileCount, ((MediaItem) first).fileCount);
    }
}
