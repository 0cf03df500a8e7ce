package feedback;

import android.widget.Toast;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebScanActivity;

import logging.EventsKt;
import refs.SharedRef;

/**
 * The home screen's rating-dialog callbacks. The rating the user picks is kept in the shared
 * ref and logged; feedback written after a low rating is logged with that rating.
 */
public final class RatingCallback implements RatingDialog.Builder.RatingDialogListener, RatingDialog.Builder.RatingDialogFormListener {
    private final SharedRef rating;
    private final WhatsWebScanActivity activity;

    public RatingCallback(SharedRef rating, WhatsWebScanActivity activity) {
        this.rating = rating;
        this.activity = activity;
    }

    public RatingCallback(WhatsWebScanActivity activity, SharedRef rating) {
        this(rating, activity);
    }

    @Override
    public void onRatingSelected(float stars, boolean thresholdCleared) {
        rating.element = stars;
        EventsKt.logEvent(activity.getAnalytics(), "app_rating_selected", String.valueOf(stars));
    }

    @Override
    public void onFormSubmitted(String feedback) {
        EventsKt.logEvent(activity.getAnalytics(), "app_rating_feedback", String.valueOf(rating.element), feedback);
        Toast.makeText(activity, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
    }
}
