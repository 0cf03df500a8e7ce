/*
 * Receives the result of the Play update check and, only when an update is available and may be
 * installed as a flexible update, asks the activity's update manager to start that flow. The
 * result comes back to the activity under its update request code.
 */
package suite.apps.common.main.ui;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.talredor.iquitos.mainapp.ui.MainActivity;

/** Starts the flexible update flow when the store has an update that may be installed that way. */
public final class AppUpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    private final MainActivity activity;

    public AppUpdateInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Both checks must hold; any other availability, such as an update already in progress,
        // leaves this listener doing nothing.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                MainActivity.getAppUpdateManager(activity).startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, activity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                // A failed start is only logged, so the user sees no update prompt.
                Log.e("AppUpdateInfoListener", "The update flow did not start", e);
            }
        }
    }
}
