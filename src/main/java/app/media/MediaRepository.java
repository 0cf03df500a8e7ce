/*
 * Media access in continuation-passing form: delete files and get back those removed, observe
 * folder summaries as LiveData, and list one type's files within a message folder.
 */
package app.media;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface MediaRepository {
    Object deleteFiles(
            List<MediaFile> files,
            Continuation<? super List<MediaFile>> continuation);

    Object observeFiles(
            Continuation<? super LiveData<List<MediaItem>>> continuation);

    Object loadFiles(
            MediaType type,
            MessageFolder folder,
            Continuation<? super List<MediaFile>> continuation);
}
