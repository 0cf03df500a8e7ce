package com.talredor.iquitos.mainapp.ui.warm.viewmodels

import androidx.lifecycle.ViewModel
import com.talredor.iquitos.data.watcher.db.entities.KeywordChat
import com.talredor.iquitos.data.watcher.db.entities.WatcherKeyword
import data.AppRepository

/** A watched keyword: the chats it appeared in, and its saved notification state. Call off the main thread. */
class WatcherKeywordViewModel(private val repository: AppRepository) : ViewModel() {
    fun getKeywordChats(keywordName: String): List<KeywordChat> = repository.getKeywordChats(keywordName)

    fun updateKeyword(keyword: WatcherKeyword) = repository.saveKeyword(keyword)
}
