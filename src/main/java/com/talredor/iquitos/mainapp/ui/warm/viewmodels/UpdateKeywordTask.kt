package com.talredor.iquitos.mainapp.ui.warm.viewmodels

import com.talredor.iquitos.data.watcher.db.entities.WatcherKeyword
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the keyword's new notification state (the switch's [isChecked] is held in the keyword). */
class UpdateKeywordTask(
    private val viewModel: WatcherKeywordViewModel,
    private val keyword: WatcherKeyword,
    isChecked: Boolean,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateKeyword(keyword)
    }
}
