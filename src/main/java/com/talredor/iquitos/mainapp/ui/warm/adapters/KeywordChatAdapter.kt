/*
 * Shows one RecyclerView row per KeywordChat, with its chat name and matching message, and opens
 * ChatActivity for a tapped row. The chat name, this adapter's keyword and the message travel as
 * extras. Rows come from the list handed to ListAdapter.submitList, which DIFF compares against
 * the old list before updating.
 */
package com.talredor.iquitos.mainapp.ui.warm.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talredor.iquitos.data.watcher.db.entities.KeywordChat
import com.talredor.iquitos.mainapp.ui.warm.activities.ChatActivity
import com.talredor.iquitos.whatswebscan.R

/** The chats a keyword appeared in; a tap opens the chat at that message. */
class KeywordChatAdapter(private val context: Context, private val keywordName: String) :
    ListAdapter<KeywordChat, KeywordChatAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both ids must exist in item_keyword_chat, and a missing one fails here, when the holder
         * is made, rather than later at bind time.
         */
        val chatName: TextView = view.findViewById(R.id.tvChatName)!!
        val message: TextView = view.findViewById(R.id.tvMessage)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_keyword_chat, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.chatName.text = item.chatName
        holder.message.text = item.message
        // A new listener is set on every bind, so a recycled row opens the chat of the item it now
        // shows and not the one it showed before.
        holder.itemView.setOnClickListener {
            context.startActivity(
                Intent(context, ChatActivity::class.java)
                    .putExtra("WAChat Name", item.chatName)
                    .putExtra("Keyword Name", keywordName)
                    .putExtra("Text Message", item.message)
            )
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<KeywordChat>() {
            // Rows are matched by chat name, so the same chat in a new list keeps its row.
            // Contents count as unchanged only for the very same object, so a fresh KeywordChat
            // for that chat is redrawn.
            override fun areItemsTheSame(oldItem: KeywordChat, newItem: KeywordChat) = oldItem.chatName == newItem.chatName
            override fun areContentsTheSame(oldItem: KeywordChat, newItem: KeywordChat) = oldItem === newItem
        }
    }
}
