/*
 * Adapts a two-argument function to a dialog button: each click passes the dialog and the pressed
 * button's index to it, and its return value is dropped.
 */
package dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

/** A dialog button that runs the given (dialog, which) action. */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Function2<Object, Object, ?> action;
    public final int kind;

    public ConfirmClickListener(Function2 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.invoke(dialog, which);
    }
}
