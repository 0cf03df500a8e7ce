// Stand-in: the old support-library name that the served rating dialog (1.0.8) extends; it is
// androidx's AppCompatDialog, as the support-to-androidx mapping gives.
package android.support.v7.app;

import android.content.Context;

public class AppCompatDialog extends androidx.appcompat.app.AppCompatDialog {
    public AppCompatDialog(Context context) {
        super(context);
    }
}
