package app.ui.animation

import android.animation.ValueAnimator
import android.view.View
import com.github.lzyzsd.circleprogress.ArcProgress
import com.google.android.exoplayer2.ui.DefaultTimeBar

// Mode 0 redraws a DefaultTimeBar (the scale it animated is private to the library), any other
// mode drives an ArcProgress.
class ProgressAnimationListener(val target: View, val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The view and animated value types must match the mode, or the casts throw
        // ClassCastException on the first update.
        when(mode){
            0 -> {
                val bar = target as DefaultTimeBar
                bar.invalidate()
            }
            else -> (target as ArcProgress).progress = animator.animatedValue as Int
        }
    }
}
