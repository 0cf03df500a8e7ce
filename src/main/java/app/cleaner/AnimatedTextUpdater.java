/*
 * Animator listener that shows each animated value, then a space, then the fixed suffix text, in a
 * TextView; with value 12 and suffix "files" it shows "12 files".
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class AnimatedTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView tv;
    public final String filesFound;

    public AnimatedTextUpdater(TextView tv, String str) {
        this.tv = tv;
        this.filesFound = str;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.tv.setText(valueAnimator.getAnimatedValue() + " " + this.filesFound);
    }
}
