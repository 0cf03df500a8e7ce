package app.main.core.data.db.entities.messages

/** A message captured from a chat's notification; [isDeleted] marks one the sender deleted. */
class ChatMessage(
    var id: Long? = null,
    val chatName: String,
    val message: String?,
    val time: Long,
    var isDeleted: Boolean = false
)
