package com.talredor.iquitos.data.watcher.db.entities

/** A chat in which a watched keyword appeared, with the latest message that holds it. */
class KeywordChat(val chatName: String, val message: String?, val time: Long)
