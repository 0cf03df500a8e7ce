package com.talredor.iquitos.mainapp.ui.home;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;

/** Starts the flexible update flow when the store has an update that may be installed that way. */
public final class UpdateCheckListener<T> implements OnSuccessListener<AppUpdateInfo> {
    private final WhatsWebMainActivity activity;

    public UpdateCheckListener(WhatsWebMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // 2 is UPDATE_AVAILABLE and 0 the FLEXIBLE update type.
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)) {
            try {
                WhatsWebMainActivity.getAppUpdateManager(activity).startUpdateFlowForResult(info, 0, activity, activity.UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                Log.e("UpdateCheckListener", "The update flow did not start", e);
            }
        }
    }
}
