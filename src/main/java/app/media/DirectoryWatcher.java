package app.media;

import android.os.FileObserver;

import java.util.ArrayList;

/**
 * Watches only the media directory itself; FileObserver does not report changes inside its
 * subfolders.
 */
public final class DirectoryWatcher extends FileObserver {
    public final CleanerLiveData owner;

    public DirectoryWatcher(CleanerLiveData owner, String path) {
        super(path);
        this.owner = owner;
    }

    // Reloads on changes; drops the list when the watched directory itself is deleted.
    @Override
    public void onEvent(int event, String path) {
        // Masking with ALL_EVENTS drops flag bits such as the directory flag, so folder events
        // still match.
        switch (event & FileObserver.ALL_EVENTS) {
            case FileObserver.MODIFY:
                CleanerLiveData.loadAllFiles(owner);
                break;
            case FileObserver.CREATE:
                CleanerLiveData.loadAllFiles(owner);
                break;
            case FileObserver.DELETE:
                CleanerLiveData.loadAllFiles(owner);
                break;
            case FileObserver.DELETE_SELF:
                // The list is cleared and the empty list posted, so observers drop the folders.
                owner.files = new ArrayList<>();
                owner.postValue(owner.files);
        }
    }
}
