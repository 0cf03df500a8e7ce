package suite.apps.common.main.ui;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.talredor.iquitos.mainapp.ui.MainActivity;

import g.j.a.e.a.a.a;
import g.j.a.e.a.h.b;

/** Starts the flexible update flow when the store has an update that may be installed that way. */
public final class AppUpdateInfoListener<T> implements b {
    private final MainActivity activity;

    public AppUpdateInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object result) {
        AppUpdateInfo info = ((a) result).info;
        // 2 is UPDATE_AVAILABLE and 0 the FLEXIBLE update type.
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)) {
            try {
                MainActivity.getAppUpdateManager(activity).manager.startUpdateFlowForResult(info, 0, activity, activity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                Log.e("AppUpdateInfoListener", "The update flow did not start", e);
            }
        }
    }
}
