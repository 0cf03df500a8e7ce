package media

import android.content.ContentUris
import android.content.Context

object MediaStoreLookup {
    /** The row with this id in the collection. */
    fun fromMediaId(context: Context, collection: MediaCollection, id: String): MediaFileRef =
        MediaFileRef(context, ContentUris.withAppendedId(collection.collectionUri, id.toLong()))
}
