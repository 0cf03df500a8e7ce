package suite.apps.common.main.ui.warm.selector;

import androidx.fragment.app.Fragment;

/** The main screen's page for a monitored app other than WhatsApp. */
public final class MonitoredAppFragment extends Fragment {
    public static final String TAG = "MonitoredAppFragment";
}
