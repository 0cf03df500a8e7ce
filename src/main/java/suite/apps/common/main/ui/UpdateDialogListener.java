/*
 * A two-argument callback taking a dialog and a button. It ignores both, completes the downloaded
 * flexible update as the restart click listener does, and returns Unit.
 */
package suite.apps.common.main.ui;

import com.talredor.iquitos.mainapp.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** OK in the restart dialog installs the downloaded update. */
public final class UpdateDialogListener implements Function2<Object, Object, Object> {
    private final MainActivity activity;

    public UpdateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object dialog, Object which) {
        MainActivity.getAppUpdateManager(activity).completeUpdate();
        return Unit.INSTANCE;
    }
}
