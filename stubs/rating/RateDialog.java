// Stand-in: the name under which the decompiled code builds the served rating dialog
// (com.codemybrainsout.ratingdialog.RatingDialog); show() hands the settings on to it. That
// version has no separate "rate now" button, so positiveText has no place there.
package rating;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.codemybrainsout.ratingdialog.RatingDialog;

public final class RateDialog {
    private final Context context;
    private final Builder builder;

    public RateDialog(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    public void show() {
        new RatingDialog.Builder(context)
                .icon(builder.icon)
                .session(builder.session)
                .threshold(builder.threshold)
                .positiveButtonText(builder.laterText)
                .negativeButtonText(builder.neverText)
                .positiveButtonTextColor(builder.positiveTextColor)
                .negativeButtonTextColor(builder.negativeTextColor)
                .ratingBarColor(builder.ratingBarColor)
                .ratingBarBackgroundColor(builder.ratingBarBackgroundColor)
                .playstoreUrl(builder.playStoreUrl)
                .onRatingChanged(builder.ratingListener)
                .onRatingBarFormSumbit(builder.feedbackListener)
                .build()
                .show();
    }

    public static final class Builder {
        public Drawable icon;
        public int session;
        public float threshold;
        public String positiveText;
        public String laterText;
        public String neverText;
        public int positiveTextColor;
        public int negativeTextColor;
        public int ratingBarColor;
        public int ratingBarBackgroundColor;
        public String playStoreUrl;
        public RatingDialog.Builder.RatingDialogListener ratingListener;
        public RatingDialog.Builder.RatingDialogFormListener feedbackListener;

        public Builder(Context context) {}
    }
}
