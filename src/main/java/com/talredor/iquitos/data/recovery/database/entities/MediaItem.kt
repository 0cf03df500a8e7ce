package com.talredor.iquitos.data.recovery.database.entities

import java.io.File

/** A recovered media file: where it is kept and what kind it is. */
class MediaItem(var id: Long? = null, val path: String, val type: MediaType) {
    fun getFile(): File = File(path)
}

enum class MediaType { IMAGE, VIDEO, AUDIO, DOCUMENT }
