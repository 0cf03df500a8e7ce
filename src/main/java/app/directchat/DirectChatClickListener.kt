/*
 * Handles taps on a direct-chat screen, and the `action` code picks one of three behaviours. Code
 * 1 shows a help dialog. Code 0 builds a WhatsApp send URL from the activity's number and message
 * and opens it through a chooser. Any other code copies a wa.me link to the clipboard. Both link
 * branches read the number and message from the activity at click time, so they always use the
 * current input.
 */
package app.directchat

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.talredor.iquitos.mainapp.ui.whatsweb.DirectChatActivity
import com.talredor.iquitos.whatswebscan.R
import dialogs.DialogButtonListeners
import helpers.AppHelpers.showToast
import logging.logEvent
import java.net.URLEncoder

/**
 * The `action` value is fixed at construction, so each button needs its own listener instance.
 */
class DirectChatClickListener(
    val activity: DirectChatActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Only 0 and 1 are matched here; every other value falls through to the clipboard branch.
        when (action) {
            ACTION_DIRECT_MESSAGE_HELP -> {
                AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.help))
                    .setMessage(activity.getString(R.string.direct_message_help_ans))
                    .setCancelable(true)
                    .setPositiveButton(
                        activity.getString(R.string.ok),
                        DialogButtonListeners.ok
                    )
                    .show()
            }
            ACTION_SEND_BTN -> {
                if (activity.isNumberEmpty()) showToast(activity.getString(R.string.enter_a_phone_number))
                else {
                    logEvent(activity.analytics, "DMFrag_OnSendClick")
                    val phNum = activity.getFullNumber()
                    val msg = activity.getMessage()
                    val pm = activity.packageManager
                    pm?.let {
                        val sendIntent = Intent(Intent.ACTION_VIEW)
                        val sendIntent2 = Intent(Intent.ACTION_VIEW)
                        // The message is URL-encoded so spaces, '&' or '#' cannot break the query
                        // string, e.g. "hi there" becomes "hi+there". The phone number is inserted
                        // as-is.
                        val uri =
                            "https://api.whatsapp.com/send?phone=$phNum&text=" + URLEncoder.encode(
                                msg,
                                "UTF-8"
                            )
                        try {
                            sendIntent.setPackage("com.whatsapp")
                            sendIntent.data = Uri.parse(uri)
                            sendIntent2.setPackage("com.whatsapp.w4b")
                            sendIntent2.data = Uri.parse(uri)
                            // The chooser offers the consumer-package intent and adds the
                            // business-package intent as an extra initial choice, so either app
                            // can be picked.
                            val intent =
                                Intent.createChooser(sendIntent, "Open in...")
                                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(sendIntent2))
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // When nothing resolves the chooser, a toast is shown instead of
                            // calling startActivity.
                            intent.resolveActivity(pm)?.let { activity.startActivity(intent) }
                                ?: showToast("WhatsApp not installed")
                        } catch (e: PackageManager.NameNotFoundException) {
                            showToast("WhatsApp not installed")
                        }
                    }
                }
            }
            else -> {   // Copy link to clip
                // This branch logs before the empty-number check, while the send branch logs only
                // once a number is present.
                logEvent(activity.analytics, "DMFrag_OnDirectLinkClick")
                if (activity.isNumberEmpty()) showToast(activity.getString(R.string.enter_a_phone_number))
                else {
                    val phNum = activity.getFullNumber()
                    val msg = activity.getMessage()
                    var link = "https://wa.me/$phNum"
                    if (msg != "") link += "?text=" + URLEncoder.encode(msg, "UTF-8")
                    val clipboard = ClipData.newPlainText("text", link)
                    val clipboardManager =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(clipboard)
                    showToast(activity.getString(R.string.direct_link_copied_to_clipboard))
                }
            }
        }
    }

    private companion object {
        const val ACTION_DIRECT_MESSAGE_HELP = 1
        const val ACTION_SEND_BTN = 0
    }
}
