/*
 * On click, tells the main activity's update manager to install an update already downloaded
 * through the flexible flow, which restarts the app.
 */
package suite.apps.common.main.ui;

import android.view.View;

import com.talredor.iquitos.mainapp.ui.MainActivity;

/** RESTART installs the downloaded update. */
public final class RestartClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public RestartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.getAppUpdateManager(activity).completeUpdate();
    }
}
