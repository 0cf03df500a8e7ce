/*
 * Runs the messages screen's store calls on the IO dispatcher. Loading suspends the caller until
 * the list is ready. The delete and mark calls start in viewModelScope and return a Deferred at
 * once, so the ViewModel's end cancels them and callers need not await.
 */
package app.main.core.ui.screens.chats.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.core.data.db.entities.messages.ChatMessage
import data.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/** A chat's captured messages, read and changed in the store off the main thread. */
class MessagesViewModel(private val repository: AppRepository) : ViewModel() {
    suspend fun loadMessages(chatName: String?): List<ChatMessage> =
        withContext(Dispatchers.IO) { repository.getChatMessages(chatName) }

    fun deleteChatMessage(chatMessage: ChatMessage) =
        viewModelScope.async(Dispatchers.IO) { repository.deleteChatMessage(chatMessage) }

    fun markAsDeleted(chatMessage: ChatMessage) =
        viewModelScope.async(Dispatchers.IO) { repository.setDeleted(chatMessage, true) }

    fun markAsNotDeleted(chatMessage: ChatMessage) =
        viewModelScope.async(Dispatchers.IO) { repository.setDeleted(chatMessage, false) }
}
