/*
 * Runs as the positive action of the restart dialog and ignores the dialog and the button. It
 * calls completeUpdate, which installs the downloaded flexible update, then returns Unit.
 */
package com.talredor.iquitos.mainapp.ui.home;

import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** OK in the restart dialog installs the downloaded update. */
public final class UpdateDialogListener implements Function2<Object, Object, Object> {
    private final WhatsWebMainActivity activity;

    public UpdateDialogListener(WhatsWebMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object dialog, Object which) {
        WhatsWebMainActivity.getAppUpdateManager(activity).completeUpdate();
        return Unit.INSTANCE;
    }
}
