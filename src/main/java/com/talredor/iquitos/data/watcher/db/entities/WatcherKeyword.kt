package com.talredor.iquitos.data.watcher.db.entities

/** A watched keyword; [muted] turns its notifications off. */
class WatcherKeyword(var id: Long? = null, val name: String, val muted: Boolean)
