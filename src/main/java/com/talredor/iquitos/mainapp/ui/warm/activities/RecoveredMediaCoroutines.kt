package com.talredor.iquitos.mainapp.ui.warm.activities

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the recovered media into the pager and opens the page of the media asked for. */
class LoadMediasCoroutine(private val activity: RecoveredMediaPreviewActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val medias = activity.mediasViewModel.getMedias().await()
        activity.medias = medias
        val page = medias.indexOfFirst { it.id == activity.mediaId }
        if (page >= 0) activity.pager.setCurrentItem(page, false)
    }
}

/** Deletes the media of the current page (file and record) and takes its page away. */
class DeleteMediaCoroutine(private val activity: RecoveredMediaPreviewActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val media = activity.getMediaItem(activity.pager.currentItem) ?: return
        activity.mediasViewModel.deleteMedia(media).await()
        activity.medias = activity.medias - media
    }
}
