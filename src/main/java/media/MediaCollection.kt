package media

import android.net.Uri
import android.provider.MediaStore

/** A MediaStore collection: the URI its rows are looked up in and the one new rows go into. */
enum class MediaCollection(val collectionUri: Uri, val uri: Uri) {
    DOWNLOADS(MediaStore.Downloads.EXTERNAL_CONTENT_URI, MediaStore.Downloads.EXTERNAL_CONTENT_URI)
}
