package suite.apps.common.main.ui.dialogs;

import suite.apps.common.main.ui.warm.selector.AppSelectorItem;

/** The list of apps whose notifications may be monitored. */
public final class AppSelectorDialog {
    private AppSelectorDialog() {}

    /** Told when an app is checked (monitor it) or unchecked (stop). */
    public interface Listener {
        void onAppSelectorItemChanged(AppSelectorItem appSelectorItem, int position, boolean selected);
    }
}
