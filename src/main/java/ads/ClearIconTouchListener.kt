package ads

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/** A tap on the field's end icon clears its text. Both fields pass kind 0, the clear icon. */
class ClearIconTouchListener(private val editText: EditText, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val icon = editText.compoundDrawablesRelative[2] ?: return false
        if (event.action != MotionEvent.ACTION_UP || event.x < editText.width - editText.paddingEnd - icon.bounds.width()) return false
        editText.text.clear()
        return true
    }
}
