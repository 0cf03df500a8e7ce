package ads

import android.view.MotionEvent
import android.view.View

/** Set on a screen's content view; the touch is left to the view itself. */
class AdTouchListener(val target: Any, val mode: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = false
}
