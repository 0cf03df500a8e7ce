/*
 * Loads the fragment's files for its media type and direction, hands them to the adapter, then
 * updates the empty-state and shimmer views. The wrapper class lets the fragment launch bindUI as
 * a coroutine body.
 */
package app.cleaner

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.talredor.iquitos.whatswebscan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation

internal suspend fun CleanerFilesFragment.bindUI() {
    val localViewModel = viewModel
    val localMediaType = mediaType
    val localSourceType = direction

    // Runs the load on the IO dispatcher in the view model's scope, while this function suspends
    // until the list arrives.
    val resultList = localViewModel.viewModelScope.async(Dispatchers.IO) {
        localViewModel.loadFiles(localMediaType, localSourceType)
    }.await()

    // Update local items with the fetched result
    items = resultList.toMutableList()

    adapter.setFiles(items)

    // Both empty-state views show only for an empty list: zero files gives VISIBLE, one or more
    // gives GONE.
    listOf<View>(
        requireView().findViewById<View>(R.id.avNoFiles)!!,
        requireView().findViewById<View>(R.id.tvNoFilesHeading)!!
    ).forEach { view ->
        view.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    // The shimmer placeholder is stopped and hidden only after the adapter has its files.
    requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)!!.stopShimmer()
    requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)!!.visibility =
        View.GONE
}

/** The coroutine body that the fragment launches to load its files: bindUI(). */
class CleanerFilesBindUiSuspend(private val fragment: CleanerFilesFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.bindUI()
}
