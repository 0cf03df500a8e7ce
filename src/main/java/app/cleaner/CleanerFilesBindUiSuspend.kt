package app.cleaner

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.talredor.iquitos.whatswebscan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.lifecycle.viewModelScope

internal suspend fun CleanerFilesFragment.bindUI() {
    // Read fragment properties once on the calling thread, so the IO block below uses only these
    // copies.
    val localViewModel = cleanerViewModel
    val localMediaType = mediaType
    val localSourceType = sourceType

    val resultList = localViewModel.viewModelScope.async(Dispatchers.IO) {
        localViewModel.loadFiles(localMediaType, localSourceType)
    }.await()

    // Update local items with the fetched result
    items = resultList.toMutableList()

    cleanerInnerDetailsAdapter.setFiles(items)

    // Empty-state views show only when no files were loaded. Otherwise they are removed from the
    // layout.
    listOf<View>(
        requireView().findViewById(R.id.avNoFiles),
        requireView().findViewById(R.id.tvNoFilesHeading)
    ).forEach { view ->
        view.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
    requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility =
        View.GONE
}
