package app.directchat;

import android.content.DialogInterface;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebScanActivity;

import fb.k_2;
import pb.p_2;
import qb.g_2;
import x.d_2;

/**
 * Runs when OK is pressed in the update dialog; it calls b() and then e(activity) on
 * appUpdateManager, in that order.
 */
public final class UpdateDialogContinuation extends g_2 implements p_2 {
    public final WhatsWebScanActivity activity;

    public UpdateDialogContinuation(WhatsWebScanActivity whatsWebScanActivity) {
        super(2);
        this.activity = whatsWebScanActivity;
    }

    @Override
    public Object l(Object dialogArg, Object which) {
        // dialogArg must be a DialogInterface and which a Number, whose value is read but ignored;
        // any other type throws ClassCastException.
        DialogInterface dialog = (DialogInterface) dialogArg;
        ((Number) which).intValue();
        d_2.k(dialog, "dialog");
        AppUpdateManager updateManager = activity.appUpdateManager;
        if (updateManager != null) {
            updateManager.completeUpdate();
            WhatsWebScanActivity whatsWebScanActivity = activity;
            // appUpdateManager is read again and null-checked on its own; either null check raises
            // NullPointerException through throw null.
            AppUpdateManager currentManager = whatsWebScanActivity.appUpdateManager;
            if (currentManager != null) {
                currentManager.unregisterListener(whatsWebScanActivity);
                return k_2.a;
            }
            d_2.E("appUpdateManager");
            throw null;
        }
        d_2.E("appUpdateManager");
        throw null;
    }
}
