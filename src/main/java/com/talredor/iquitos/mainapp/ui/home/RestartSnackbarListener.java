/*
 * The snackbar action calls completeUpdate on the home screen's update manager, which installs the
 * downloaded flexible update and restarts the app.
 */
package com.talredor.iquitos.mainapp.ui.home;

import android.view.View;

import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;

/** RESTART installs the downloaded update. */
public final class RestartSnackbarListener implements View.OnClickListener {
    private final WhatsWebMainActivity activity;

    public RestartSnackbarListener(WhatsWebMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WhatsWebMainActivity.getAppUpdateManager(activity).completeUpdate();
    }
}
