/*
 * Builds a mail intent with a subject and feedback text, then shows a chooser so the user picks
 * the app that sends it.
 */
package suite.apps.common.main.util.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talredor.iquitos.whatswebscan.R;

/** Opens the user's mail app with a feedback mail about this app. */
public final class FeedbackUtils {
    private FeedbackUtils() {}

    public static void sendFeedback(Activity activity, String text) {
        // ACTION_SENDTO with a bare mailto URI offers only mail apps and leaves the recipient
        // blank.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // The subject string is a format that takes the app's name.
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject, activity.getString(R.string.app_name)));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedback_chooser_title)));
    }
}
