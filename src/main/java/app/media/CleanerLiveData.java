package app.media;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * LiveData that is also its own coroutine scope, whose context is built from job.
 */
public final class CleanerLiveData extends MutableLiveData<List<? extends MediaItem>> implements CoroutineScope {

    public final File directory;

    public List<MediaItem> files;

    public Job job;

    public final DirectoryWatcher observer;

    public CleanerLiveData(File whatsAppMediaDirectory, boolean skipEmptyWhatsAppStickerFiles, int defaultThumbnailSize) {
        Intrinsics.checkNotNullParameter(whatsAppMediaDirectory, "whatsappMediaDirectory");
        directory = whatsAppMediaDirectory;
        files = new ArrayList<>();
        String path = whatsAppMediaDirectory.getAbsolutePath();
        observer = new DirectoryWatcher(this, path);
    }

    /**
     * Each call launches a separate load on this object's scope; loads are not merged.
     */
    public static final void loadAllFiles(CleanerLiveData cleanerLiveData) {
        Objects.requireNonNull(cleanerLiveData);
        BuildersKt.launch(cleanerLiveData, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAllFilesTask(cleanerLiveData, null));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // job is assigned only in onActive, so calling this before the first onActive throws.
        Job currentJob = job;
        if (currentJob != null) {
            return currentJob.plus(Dispatchers.getIO());
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        throw null;
    }

    // Starts a new job, watches the directory and loads its content.
    @Override
    public void onActive() {
        // A new job on each activation, because onInactive cancels the previous one.
        job = JobKt.Job(null);
        // Watching starts before the load so changes made during loading trigger another load.
        observer.startWatching();
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAllFilesTask(this, null));
    }

    // Cancels the job and stops watching the directory.
    @Override
    public void onInactive() {
        // Calling this before any onActive throws, since job is still unset.
        Job currentJob = job;
        if (currentJob != null) {
            currentJob.cancel(null);
            observer.stopWatching();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("job");
            throw null;
        }
    }
}
