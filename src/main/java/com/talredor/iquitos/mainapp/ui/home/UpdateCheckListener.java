/*
 * Receives the store's update info for the home screen. When an update is available and the
 * flexible type is allowed, it starts that flow with the activity's UPDATE_REQUEST_CODE, so the
 * result comes back to the activity's result handling.
 */
package com.talredor.iquitos.mainapp.ui.home;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;

/** Starts the flexible update flow when the store has an update that may be installed that way. */
public final class UpdateCheckListener<T> implements OnSuccessListener<AppUpdateInfo> {
    private final WhatsWebMainActivity activity;

    public UpdateCheckListener(WhatsWebMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Both checks are needed: an update can be available yet allow only the immediate type.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // In the flexible flow the download runs in the background, and installing waits
                // for a later completeUpdate.
                WhatsWebMainActivity.getAppUpdateManager(activity).startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, activity.UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                // A failed start is only logged, and the app keeps running its current version.
                Log.e("UpdateCheckListener", "The update flow did not start", e);
            }
        }
    }
}
