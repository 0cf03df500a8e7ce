/*
 * An immutable pair of a package name and a display name for one app offered in the selector.
 */
package suite.apps.common.main.ui.warm.selector;

/** An app offered for notification monitoring. */
public final class AppSelectorItem {
    public final String packageName;
    public final String appName;

    public AppSelectorItem(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }
}
