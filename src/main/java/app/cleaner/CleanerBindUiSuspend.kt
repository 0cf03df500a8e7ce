package app.cleaner

import app.dispatch.MultiCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun CleanerFragment.bindUI() {
    val localViewModel = viewModel

    itemsLiveData = localViewModel.allFiles.await()
    // Tied to viewLifecycleOwner, so updates stop once this fragment's view is destroyed.
    itemsLiveData.observe(viewLifecycleOwner, MultiCallback(this, 22))
}

/** The coroutine body that the fragment launches once the permission is granted: bindUI(). */
class CleanerBindUiSuspend(private val fragment: CleanerFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.bindUI()
}
