package dialogs;

import android.content.DialogInterface;

/** Dialog buttons that only close their dialog. */
public final class DialogButtonListeners {
    public static final DialogInterface.OnClickListener ok = (dialog, which) -> dialog.dismiss();

    private DialogButtonListeners() {}
}
