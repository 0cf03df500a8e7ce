/*
 * Wraps one purchase-screen UI update, chosen by a fixed action code, as a Runnable so it can be
 * posted to the main thread.
 */
package actions

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity
import com.talredor.iquitos.whatswebscan.R

/** Purchase screen updates on the UI thread: 0 purchase done, 1 hide the progress, 2 show the billing error. */
class UiRunnable(private val activity: PurchasePremiumActivity, private val action: Int) : Runnable {
    override fun run() {
        // Any code other than 0 or 1 shows the error dialog, and its OK button only dismisses it.
        when (action) {
            0 -> {
                Toast.makeText(activity, R.string.premium_thanks, Toast.LENGTH_LONG).show()
                activity.finish()
            }
            // Nothing happens when no progress dialog was created.
            1 -> activity.progressDialog?.dismiss()
            else -> AlertDialog.Builder(activity)
                .setMessage(R.string.premium_billing_error)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
