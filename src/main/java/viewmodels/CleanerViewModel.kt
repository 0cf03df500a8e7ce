package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaFile
import app.media.MediaItem
import app.media.MediaRepository
import app.media.MediaType
import app.media.MessageFolder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** The cleaner screens' view of the media repository. */
@Suppress("UNCHECKED_CAST")
class CleanerViewModel(private val repository: MediaRepository) : ViewModel() {
    /** The categories of the Media folder, kept up to date while observed. */
    val allFiles: Deferred<LiveData<List<MediaItem>>> by lazy {
        viewModelScope.async(start = CoroutineStart.LAZY) { repository.observeFiles() as LiveData<List<MediaItem>> }
    }

    suspend fun loadFiles(type: MediaType, folder: MessageFolder): List<MediaFile> =
        repository.loadFiles(type, folder) as List<MediaFile>

    /** Deletes the files and gives back those that were removed. */
    suspend fun deleteFiles(files: List<MediaFile>): List<MediaFile> =
        repository.deleteFiles(files) as List<MediaFile>
}
