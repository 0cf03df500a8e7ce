/*
 * Shows the stored messages of one chat, named by an intent extra, with a shimmer placeholder
 * while they load, and lets a chip narrow the list to deleted messages only. onCreate reads the
 * intent extras, wires the view model and adapter, then loads messages in a coroutine into
 * chatMessages, the full list that the chip filters from. The adapter calls back through the
 * Listener methods to delete or re-mark a message through the view model. An interstitial ad is
 * created at start, shown on back navigation and destroyed with the activity.
 */
package com.talredor.iquitos.mainapp.ui.warm.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.talredor.iquitos.common.AppInterstitialAd
import com.talredor.iquitos.common.BaseActivity
import app.main.core.data.db.entities.messages.ChatMessage
import com.talredor.iquitos.mainapp.ui.ads.InterstitialPlacement
import com.talredor.iquitos.mainapp.ui.ads.AdProvider
import app.main.core.ui.screens.chats.adapters.MessageAdapter
import app.main.core.ui.screens.chats.viewmodels.MessagesViewModel
import viewmodels.AppViewModelFactory
import app.main.core.utils.showMessage
import com.talredor.iquitos.whatswebscan.R
import kotlinx.android.synthetic.main.activity_chat_messages.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class ChatActivity : BaseActivity(), KodeinAware, MessageAdapter.Listener {

    /**
     * The chat name from the intent titles the toolbar and selects which messages load.
     */
    private var waChatName: String? = null
    private var keywordName: String? = null
    /**
     * Message text from the intent, which scrollToMessage looks for.
     */
    private var messageText: String? = null
    private var adHelper: AppInterstitialAd? = null
    override val kodein: Kodein by kodein()
    private val viewModelFactory: AppViewModelFactory by instance()
    private lateinit var messagesViewModel: MessagesViewModel
    private lateinit var messageAdapter: MessageAdapter
    /**
     * Full loaded list, empty until loading finishes; the chip's filtered view is always derived
     * from it.
     */
    private var chatMessages: List<ChatMessage> = emptyList()

    override fun onBackPressed() {
        // The ad is shown before super finishes the activity; the toolbar's up button also comes
        // through here.
        adHelper?.showAd()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_messages)
        adHelper = AdProvider.createInterstitialAd(this, InterstitialPlacement.ACTIVITY_CHAT)
        waChatName = intent?.getStringExtra("WAChat Name")
        keywordName = intent?.getStringExtra("Keyword Name")
        messageText = intent?.getStringExtra("Text Message")
        toolbar.title = waChatName
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        shimmer_view_container.startShimmer()
        messagesViewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(MessagesViewModel::class.java)
        messageAdapter = MessageAdapter(this, keywordName)
        rvNotifMessages.adapter = messageAdapter
        messageAdapter.eventListener = this
        // Checking keeps only isDeleted messages and unchecking restores the full list; before
        // loading finishes, both branches submit an empty list.
        chipOnlyDeleted.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val onlyDeleted = chatMessages.filter { it.isDeleted }
                messageAdapter.submitList(onlyDeleted)
                scrollToMessage(onlyDeleted)

            } else {
                messageAdapter.submitList(chatMessages)
                scrollToMessage(chatMessages)
            }
        }
        // The shimmer stops and the list appears only after loadMessages returns.
        launch {
            chatMessages = messagesViewModel.loadMessages(waChatName)
            shimmer_view_container.stopShimmer()
            shimmer_view_container.visibility = View.GONE
            messageAdapter.submitList(chatMessages)
            scrollToMessage(chatMessages)
        }
    }

    // Scrolls to the last message whose text matches the one passed in the intent
    private fun scrollToMessage(list: List<ChatMessage>) {
        // For texts [a, b, c] and messageText b, the index is 1; a null text, or no match
        // (findLast gives null and indexOf finds nothing), gives -1.
        val index = if (messageText != null) {
            list.indexOf(
                list.findLast { it.message == messageText }
            )
        } else {
            -1
        }
        if (list.isNotEmpty()) {
            // post runs the scroll on a later turn of the UI thread, after the list just
            // submitted.
            rvNotifMessages.post { rvNotifMessages.scrollToPosition(index) }
        }
    }

    override fun onDestroy() {
        // Releases the ad created in onCreate.
        adHelper?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item, marking each as handled.
        return true
    }

    override fun deleteChatMessage(chatMessage: ChatMessage) {
        launch {
            messagesViewModel.deleteChatMessage(chatMessage).await()
            // Only the in-memory list drops the message (its first equal occurrence), so later
            // chip toggles leave it out.
            chatMessages = chatMessages - chatMessage
            // The confirmation is shown on the main thread once the delete has completed.
            withContext(Dispatchers.Main) {
                showMessage("Delete successful")
            }
        }
    }

    override fun markAsNotDeleted(chatMessage: ChatMessage) {
        launch {
            // Waits for the view model's deferred result; neither chatMessages nor the adapter is
            // updated here or in markAsDeleted.
            messagesViewModel.markAsNotDeleted(chatMessage).await()
        }

    }

    override fun markAsDeleted(chatMessage: ChatMessage) {
        launch {
            messagesViewModel.markAsDeleted(chatMessage).await()

        }
    }

}
