package com.talredor.iquitos.common

import android.webkit.MimeTypeMap
import java.io.File

object MimeTypeHelper {
    /** The MIME type of the file's extension, or any type when the extension is unknown. */
    @JvmStatic
    fun getMimeType(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
}
