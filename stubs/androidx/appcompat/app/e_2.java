// Stand-in: the obfuscated name of appcompat's AlertDialog; its Builder a_2 names setMessage c,
// setCancelable a, setPositiveButton f, setNegativeButton e and show h.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public final class e_2 {
    private e_2() {}

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }

        @Override
        public a_2 setTitle(CharSequence title) {
            super.setTitle(title);
            return this;
        }

        public a_2 c(CharSequence message) {
            setMessage(message);
            return this;
        }

        public a_2 a(boolean cancelable) {
            setCancelable(cancelable);
            return this;
        }

        public a_2 f(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        public a_2 e(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog h() {
            return show();
        }
    }
}
