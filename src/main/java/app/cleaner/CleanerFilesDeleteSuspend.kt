/*
 * Deletes the given media files through the view model on the IO dispatcher. The wrapper class
 * runs this as a coroutine body that returns the resulting List<MediaFile>.
 */
package app.cleaner

import app.media.MediaFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation

internal suspend fun CleanerFilesFragment.deleteItemsAsync(items: List<MediaFile>) = run {
    val localViewModel = viewModel
    // The caller suspends until deleteFiles finishes on the IO dispatcher.
    localViewModel.viewModelScope.async(Dispatchers.IO) {
        localViewModel.deleteFiles(items)
    }.await()
}

/** The coroutine body that the delete action runs to completion: deleteItemsAsync(items). */
class CleanerFilesDeleteSuspend(
    private val fragment: CleanerFilesFragment,
    private val items: List<MediaFile>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> List<MediaFile> {
    override suspend fun invoke(scope: CoroutineScope) = fragment.deleteItemsAsync(items)
}
