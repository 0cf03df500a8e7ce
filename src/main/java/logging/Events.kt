package logging

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/** Records an analytics event; the optional values go in as the event's item id, name and content type. */
@JvmOverloads
fun logEvent(analytics: FirebaseAnalytics, event: String, itemId: String? = null, itemName: String? = null, contentType: String? = null) {
    val params = Bundle()
    itemId?.let { params.putString("item_id", it) }
    itemName?.let { params.putString("item_name", it) }
    contentType?.let { params.putString("content_type", it) }
    analytics.logEvent(event, params)
}

/** Writes a message to the log. */
fun logMessage(message: String) {
    Log.i("logging", message)
}
