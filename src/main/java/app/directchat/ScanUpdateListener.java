/*
 * Listens to the scan screen's navigation drawer and to in-app update tasks, holding one
 * WhatsWebScanActivity and a mode fixed at construction. Every drawer selection closes the drawer,
 * and only the premium item is handled. As a success listener it expects an AppUpdateInfo: with
 * mode 1 it offers to install a downloaded update through an AlertDialog whose OK runs
 * UpdateDialogOkAction, and with any other mode it starts a flexible update flow. Both update
 * paths use the activity's appUpdateManager, which must be assigned before they run.
 */
package app.directchat;

import android.content.Intent;
import android.content.IntentSender;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import app.dialog.FunctionClickListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebScanActivity;
import com.talredor.iquitos.whatswebscan.R;

import helpers.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class ScanUpdateListener implements NavigationView.OnNavigationItemSelectedListener, OnSuccessListener<Object> {
    /**
     * Only onSuccess reads it; onNavigationItemSelected behaves the same for every mode.
     */
    public final int mode;

    public final WhatsWebScanActivity activity;

    public ScanUpdateListener(WhatsWebScanActivity whatsWebScanActivity, int mode) {
        this.mode = mode;
        this.activity = whatsWebScanActivity;
    }

    /** The drawer's items: premium opens the purchase screen. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Runs before the id check, so the drawer closes for every item, including those that
        // return false.
        activity.binding.drawerLayout.closeDrawers();
        // Returning false tells NavigationView the item was not handled, so it is not shown as
        // selected.
        if (item.getItemId() != R.id.nav_menu_premium) return false;
        activity.startActivity(new Intent(activity, PurchasePremiumActivity.class));
        return true;
    }

    @Override // OnSuccessListener
    public void onSuccess(Object obj) {
        switch (this.mode) {
            case 1: {
                WhatsWebScanActivity scanActivity = this.activity;
                // The task result is cast without a check; a result of any other type fails here
                // with ClassCastException.
                AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                // The dialog is built only when the update has been downloaded; any other result is ignored.
                if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    // The OK button reaches okAction through a FunctionClickListener built with 0.
                    // setCancelable(true) lets the user dismiss the dialog without installing.
                    UpdateDialogOkAction okAction = new UpdateDialogOkAction(scanActivity);
                    AlertDialog.Builder builder = new AlertDialog.Builder(scanActivity).setTitle(scanActivity.getString(R.string.app_update_alert_dialog_title)).setMessage(scanActivity.getString(R.string.app_update_alert_dialog_subtitle)).setCancelable(true).setPositiveButton(scanActivity.getString(R.string.ok), new FunctionClickListener(okAction, 0));
                    Intrinsics.checkNotNullExpressionValue(builder, "Builder(context)\n       …log, which)\n            }");
                    WhatsWebScanActivity visibleActivity = scanActivity;
                    // The plain | evaluates both checks. The dialog is shown only while the
                    // activity is neither finishing nor destroyed; otherwise nothing is shown.
                    if (visibleActivity.isFinishing() | visibleActivity.isDestroyed()) {
                        visibleActivity = null;
                    }
                    if (visibleActivity != null) {
                        builder.show();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                WhatsWebScanActivity scanActivity = this.activity;
                AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                // The flow starts only when an update is available and the flexible update is
                // allowed.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                    try {
                        // This read is inside the try. If the field is null, the
                        // UninitializedPropertyAccessException thrown below is caught by the
                        // general Exception clause and recorded to Crashlytics instead of
                        // crashing.
                        AppUpdateManager updateManager = scanActivity.appUpdateManager;
                        if (updateManager != null) {
                            // The activity's updateRequestCode tags this request, so the flow's
                            // result comes back to that activity under that code.
                            updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, scanActivity, scanActivity.updateRequestCode);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                    } catch (IntentSender.SendIntentException e) {
                        // SendIntentException is caught first and goes to
                        // AppHelpers.recordException with its stack trace; every other exception
                        // goes to Crashlytics.
                        AppHelpers.recordException(e.getStackTrace(), null, 2);
                        return;
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        return;
                    }
                } else {
                    // When no update is available or a flexible update is not allowed, nothing is
                    // started.
                    return;
                }
            }
        }
    }
}
