package ads

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Shows the clear icon at the end of the field while it holds text. */
class ClearIconTextWatcher(private val iconRes: Int, private val editText: EditText) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (s.isNullOrEmpty()) 0 else iconRes, 0)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
