package app.cleaner

import app.dispatch.MultiCallback

internal suspend fun CleanerFragment.bindUI() {
    val localViewModel = cleanerViewModel

    allFilesLiveData = localViewModel.allFiles.await()
    // Tied to viewLifecycleOwner, so updates stop once this fragment's view is destroyed.
    allFilesLiveData.observe(viewLifecycleOwner, MultiCallback(this, 22))
}
