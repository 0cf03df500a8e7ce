package logging

import android.util.Log

/** Writes this text to the error log. */
fun String.logError() {
    Log.e("WhatsWebScan", this)
}
