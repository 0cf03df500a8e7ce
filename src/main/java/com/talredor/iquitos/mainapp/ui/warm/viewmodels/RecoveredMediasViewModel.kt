package com.talredor.iquitos.mainapp.ui.warm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talredor.iquitos.data.recovery.database.entities.MediaItem
import data.AppRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/** The recovered media of the store, read and changed off the main thread. */
class RecoveredMediasViewModel(private val repository: AppRepository) : ViewModel() {
    fun getMedias(): Deferred<List<MediaItem>> = viewModelScope.async(Dispatchers.IO) { repository.mediaItems }

    /** True when the copy into the gallery was made. */
    fun saveMedia(media: MediaItem): Deferred<Boolean> =
        viewModelScope.async(Dispatchers.IO) { repository.saveMediaToGallery(media) }

    fun deleteMedia(media: MediaItem): Deferred<Unit> =
        viewModelScope.async(Dispatchers.IO) { repository.deleteMediaItem(media) }
}

class RecoveredMediasViewModelFactory(private val repository: AppRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RecoveredMediasViewModel(repository) as T

    /** The container's provider of the factory, on the bound repository. */
    companion object : (NoArgBindingKodein<Any>) -> RecoveredMediasViewModelFactory {
        override fun invoke(kodein: NoArgBindingKodein<Any>) =
            RecoveredMediasViewModelFactory(kodein.dkodein.Instance(TT(AppRepository::class.java), null))
    }
}
