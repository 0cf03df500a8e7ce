package app.main.core.utils

import android.content.Context
import android.widget.Toast

/** Shows the message as a short toast. */
fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
