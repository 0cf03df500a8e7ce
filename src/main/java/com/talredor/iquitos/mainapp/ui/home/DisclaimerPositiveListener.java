/*
 * Runs as a button action that receives the dialog and the button index and ignores both. It
 * writes true to the stored disclaimerAccepted setting and returns Unit.
 */
package com.talredor.iquitos.mainapp.ui.home;

import app.settings2.AppSettings;

import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Accepting the disclaimer stores it, so it is not asked again. */
public final class DisclaimerPositiveListener implements Function2<Object, Object, Object> {
    public DisclaimerPositiveListener(WhatsWebMainActivity activity) {}

    @Override
    public Object invoke(Object dialog, Object which) {
        AppSettings.disclaimerAccepted.setValue(null, true);
        return Unit.INSTANCE;
    }
}
