package feedback;

import android.widget.Toast;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebScanActivity;

import helpers.AppHelpers;
import kotlin.jvm.internal.Ref;

/**
 * The home screen's rating-dialog callbacks. The rating the user picks is kept in the shared
 * ref and logged; feedback written after a low rating is logged with that rating.
 */
public final class RatingCallback implements RatingDialog.Builder.RatingDialogListener, RatingDialog.Builder.RatingDialogFormListener {
    private final Ref.ObjectRef<Float> rating;
    private final WhatsWebScanActivity activity;

    public RatingCallback(Ref.ObjectRef<Float> rating, WhatsWebScanActivity activity) {
        this.rating = rating;
        this.activity = activity;
    }

    public RatingCallback(WhatsWebScanActivity activity, Ref.ObjectRef<Float> rating) {
        this(rating, activity);
    }

    @Override
    public void onRatingSelected(float stars, boolean thresholdCleared) {
        rating.element = stars;
        AppHelpers.logEvent(activity.getAnalytics(), "app_rating_selected", String.valueOf(stars), null, null, 0);
    }

    @Override
    public void onFormSubmitted(String feedback) {
        AppHelpers.logEvent(activity.getAnalytics(), "app_rating_feedback", String.valueOf(rating.element), feedback, null, 0);
        Toast.makeText(activity, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
    }
}
