package suite.apps.common.main.ui.warm.picker;

import suite.apps.common.data.db.local.entities.MonitoredApp;

/** The choice of the app whose messages the main screen shows. */
public final class AppPickerDialog {
    private AppPickerDialog() {}

    /** Told which app was picked; returns whether the choice was taken. */
    public interface Listener {
        boolean onMonitoredAppSelected(MonitoredApp app);
    }
}
