package app.media;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import yb.h0_2;
import yb.u0_2;
import yb.z_2;

/**
 * LiveData that is also its own coroutine scope, whose context is built from job.
 */
public final class CleanerLiveData extends MutableLiveData<List<? extends MediaItem>> implements z_2 {

    public final File directory;

    public List<MediaItem> files;

    public u0_2 job;

    public final DirectoryWatcher observer;

    public CleanerLiveData(File whatsApMediaDirectory, boolean skipEmptyWhatsAppStickerFiles, int defaultThumbnailSize) {
        x.d_2.k(whatsApMediaDirectory, "whatsappMediaDirectory");
        directory = whatsApMediaDirectory;
        files = new ArrayList<>();
        String path = whatsApMediaDirectory.getAbsolutePath();
        observer = new DirectoryWatcher(this, path);
    }

    /**
     * Each call launches a separate load on this object's scope; loads are not merged.
     */
    public static final void access$loadAllFiles(CleanerLiveData cleanerLiveData) {
        Objects.requireNonNull(cleanerLiveData);
        yb.e_2.i(cleanerLiveData, null, 0, new LoadAllFilesTask(cleanerLiveData, null), 3, null);
    }

    @Override
    public kotlin.coroutines.CoroutineContext k() {
        // job is assigned only in f, so calling this before the first f throws.
        u0_2 u02 = job;
        if (u02 != null) {
            return u02.plus(h0_2.b);
        }
        x.d_2.E("job");
        throw null;
    }

    // Starts a new job, watches the directory and loads its content.
    @Override
    public void onActive() {
        // A new job on each activation, because g cancels the previous one.
        job = yb.e_2.a(null, 1, null);
        // Watching starts before the load so changes made during loading trigger another load.
        observer.startWatching();
        yb.e_2.i(this, null, 0, new LoadAllFilesTask(this, null), 3, null);
    }

    // Cancels the job and stops watching the directory.
    @Override
    public void onInactive() {
        // Calling this before any f throws, since job is still unset.
        u0_2 u02 = job;
        if (u02 != null) {
            u0_2.a_2.a(u02, null, 1, null);
            observer.stopWatching();
        } else {
            x.d_2.E("job");
            throw null;
        }
    }
}
