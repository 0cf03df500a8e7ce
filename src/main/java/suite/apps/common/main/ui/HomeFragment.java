/*
 * An empty fragment with a fixed TAG for fragment-manager lookup, plus an empty companion
 * instance.
 */
package suite.apps.common.main.ui;

import androidx.fragment.app.Fragment;

/** The main screen's page for WhatsApp. */
public final class HomeFragment extends Fragment {
    public static final Companion Companion = new Companion();
    public static final String TAG = "HomeFragment";

    public static final class Companion {
        private Companion() {}
    }
}
