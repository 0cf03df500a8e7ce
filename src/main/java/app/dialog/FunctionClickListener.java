package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

/** A dialog button that hands the dialog and the button to a Kotlin function (kind 0: positive button). */
public final class FunctionClickListener implements DialogInterface.OnClickListener {
    private final Function2<Object, Object, Object> function;
    private final int kind;

    public FunctionClickListener(Function2<Object, Object, Object> function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        function.invoke(dialog, which);
    }
}
