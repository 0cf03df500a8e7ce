package logging

import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import helpers.AppHelpers

/** Records an analytics event through the app's one analytics helper. */
fun logEvent(analytics: FirebaseAnalytics, event: String) {
    AppHelpers.logEvent(analytics, event, null, null, null, 0)
}

/** Writes a message to the log. */
fun logMessage(message: String) {
    Log.i("logging", message)
}
