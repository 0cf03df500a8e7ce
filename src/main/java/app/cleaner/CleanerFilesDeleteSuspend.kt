package app.cleaner

import app.media.MediaFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.lifecycle.viewModelScope

/**
 * Deletes on the IO dispatcher in viewModelScope and suspends the caller until done.
 */
internal suspend fun CleanerFilesFragment.deleteItemsAsync(items: List<MediaFile>) = run {
    val localViewModel = cleanerViewModel
    localViewModel.viewModelScope.async(Dispatchers.IO) {
        localViewModel.deleteFiles(items)
    }.await()
}
