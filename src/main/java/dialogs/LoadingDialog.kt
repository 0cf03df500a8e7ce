package dialogs

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A dialog with a spinning progress bar that the user cannot cancel. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
