package app.media;

import androidx.lifecycle.LiveData;

import ib.d_2;

import java.util.List;

/**
 * Suspend-style methods: each takes a continuation and returns its result or a suspension marker.
 */
public interface MediaRepository {
    Object deleteFiles(
            List<MediaFile> files,
            d_2<? super List<MediaFile>> continuation);

    Object observeFiles(
            d_2<? super LiveData<List<MediaItem>>> continuation);

    Object loadFiles(
            MediaType type,
            MessageFolder folder,
            d_2<? super List<MediaFile>> continuation);
}
