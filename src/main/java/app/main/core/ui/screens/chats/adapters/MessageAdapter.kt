/*
 * Lists a chat's messages and turns the row buttons into listener calls. The delete and mark
 * buttons first change what is shown, then tell the listener. The diff treats a row's content as
 * changed only when it holds a different object.
 */
package app.main.core.ui.screens.chats.adapters

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.main.core.data.db.entities.messages.ChatMessage
import com.talredor.iquitos.whatswebscan.R

/** A chat's messages with the keyword highlighted; deleted ones are tinted. Its buttons call the [eventListener]. */
class MessageAdapter(private val context: Context, private val keyword: String?) :
    ListAdapter<ChatMessage, MessageAdapter.ViewHolder>(DIFF) {

    /**
     * While this is null, taps still change the shown list but nobody else hears of them.
     */
    var eventListener: Listener? = null

    interface Listener {
        fun deleteChatMessage(chatMessage: ChatMessage)
        fun markAsNotDeleted(chatMessage: ChatMessage)
        fun markAsDeleted(chatMessage: ChatMessage)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val message: TextView = view.findViewById(R.id.tvMessage)!!
        val time: TextView = view.findViewById(R.id.tvTime)!!
        val delete: Button = view.findViewById(R.id.btnDelete)!!
        val mark: Button = view.findViewById(R.id.btnMark)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val text = SpannableString(item.message ?: "")
        if (!keyword.isNullOrEmpty()) {
            // Matching ignores case and resumes after each match's end, so matches never overlap.
            // For example, "aa" in "aaaa" highlights 0–2 and 2–4.
            var start = text.indexOf(keyword, ignoreCase = true)
            while (start >= 0) {
                text.setSpan(BackgroundColorSpan(Color.YELLOW), start, start + keyword.length, 0)
                start = text.indexOf(keyword, start + keyword.length, ignoreCase = true)
            }
        }
        holder.message.text = text
        holder.time.text = DateFormat.getTimeFormat(context).format(item.time)
        holder.itemView.setBackgroundColor(if (item.isDeleted) ContextCompat.getColor(context, R.color.warm_chip_deleted) else Color.TRANSPARENT)
        holder.mark.setText(if (item.isDeleted) R.string.message_mark_not_deleted else R.string.message_mark_deleted)
        holder.delete.setOnClickListener {
            // The row leaves the list before the listener is called. The minus operator drops the
            // first element equal to the item, which for this class means the same object.
            submitList(currentList - item)
            eventListener?.deleteChatMessage(item)
        }
        holder.mark.setOnClickListener {
            // The listener gets the item before its flag flips, so it still sees the old state.
            if (item.isDeleted) eventListener?.markAsNotDeleted(item) else eventListener?.markAsDeleted(item)
            // The flag changes in place, and the identity-based content check cannot detect that,
            // so the row is redrawn explicitly.
            item.isDeleted = !item.isDeleted
            notifyItemChanged(holder.adapterPosition)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ChatMessage>() {
            // Rows match by id, so two unsaved messages, both with a null id, count as the same
            // row.
            override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem === newItem
        }
    }
}
