// Stand-in for the data-binding adapters' TextViewBindingAdapter.setText (databinding-adapters is not served),
// under its real name, which the decompiled binding classes call: sets the text unless it is already the same.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
