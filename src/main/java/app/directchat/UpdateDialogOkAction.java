package app.directchat;

import android.content.DialogInterface;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when OK is pressed in the update dialog; it calls completeUpdate() and then
 * unregisterListener(activity) on appUpdateManager, in that order.
 */
public final class UpdateDialogOkAction extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final WhatsWebScanActivity activity;

    public UpdateDialogOkAction(WhatsWebScanActivity whatsWebScanActivity) {
        super(2);
        this.activity = whatsWebScanActivity;
    }

    @Override
    public Object invoke(Object dialogArg, Object which) {
        // dialogArg must be a DialogInterface and which a Number, whose value is read but ignored;
        // any other type throws ClassCastException.
        DialogInterface dialog = (DialogInterface) dialogArg;
        ((Number) which).intValue();
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        AppUpdateManager updateManager = activity.appUpdateManager;
        if (updateManager != null) {
            updateManager.completeUpdate();
            WhatsWebScanActivity whatsWebScanActivity = activity;
            // appUpdateManager is read again and null-checked on its own; either null check throws
            // UninitializedPropertyAccessException.
            AppUpdateManager currentManager = whatsWebScanActivity.appUpdateManager;
            if (currentManager != null) {
                currentManager.unregisterListener(whatsWebScanActivity);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
        throw null;
    }
}
