package media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/** A stored file, by its content or file URI. */
class MediaFileRef(val context: Context, val uri: Uri) {

    /** The file itself when the URI names one; a content URI gives null. */
    fun toRawFile(): File? = if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path?.let { File(it) } else null

    /** Whether the file holds at least one byte. */
    fun hasContent(): Boolean = try {
        val stream = toRawFile()?.inputStream() ?: context.contentResolver.openInputStream(uri)
        stream?.use { it.read() != -1 } ?: false
    } catch (e: IOException) {
        false
    }
}
