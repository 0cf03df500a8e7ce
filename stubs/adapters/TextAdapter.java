// Stand-in for the data-binding adapters' TextViewBindingAdapter.setText (databinding-adapters is not served),
// under the name the decompiled binding classes call: sets the text unless it is already the same.
package adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextAdapter {
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
