package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.media.MediaRepository
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/** Builds the cleaner's view model over the repository from the container. */
class CleanerViewModelFactory(private val repository: MediaRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CleanerViewModel(repository) as T

    companion object {
        /** Binds the factory in the cleaner module. */
        @JvmStatic
        fun bindIn(builder: Kodein.Builder) = with(builder) {
            bind<CleanerViewModelFactory>() with provider { CleanerViewModelFactory(instance()) }
        }
    }
}
