/*
 * A View.OnClickListener bound to one WhatsWebScanActivity, built with a mode that onClick
 * switches on, so one class serves several buttons. Most branches start another activity with an
 * explicit Intent. The mode 1 branch first asks PackageManager whether a package is installed and
 * shows a toast when it is not. The default branch needs the activity's appUpdateManager to have
 * been assigned before the click.
 */
package app.directchat;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.CleanerMainActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.DirectChatActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.WebViewActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebScanActivity;
import com.talredor.iquitos.whatswebscan.R;

import helpers.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * mode selects the action: 0 opens the web view, 1 the cleaner, 2 direct chat and 3 premium
 * purchase; any other value calls appUpdateManager.completeUpdate().
 */
public final class ScanActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each button gets its own instance and every click takes the same
     * single branch.
     */
    public final int mode;

    /**
     * Held strongly, so the activity stays reachable for as long as a view keeps this listener.
     */
    public final WhatsWebScanActivity activity;

    public ScanActivityClickListener(WhatsWebScanActivity whatsWebScanActivity, int mode) {
        this.mode = mode;
        this.activity = whatsWebScanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Activity scanActivity = this.activity;
                // Fails at once if the listener was built with a null activity, before any Intent
                // is created.
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                scanActivity.startActivity(new Intent(scanActivity, WebViewActivity.class));
                return;
            }
            case 1: {
                Activity scanActivity = this.activity;
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                PackageManager packageManager = scanActivity.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "packageManager");
                // With flags 0 the call only asks whether the package exists. getPackageInfo
                // throws NameNotFoundException when the package is absent, which leaves installed
                // false.
                boolean installed = false;
                try {
                    packageManager.getPackageInfo("com.whatsapp", 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                // Without the package the cleaner is never opened, and the not-installed string is
                // shown as a toast instead.
                if (!installed) {
                    String string = scanActivity.getString(R.string.whatsapp_not_installed);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.whatsapp_not_installed)");
                    AppHelpers.showToast(string);
                    return;
                }
                // Reached only when getPackageInfo returned without throwing.
                scanActivity.startActivity(new Intent(scanActivity, CleanerMainActivity.class));
                return;
            }
            case 2: {
                Activity scanActivity = this.activity;
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                scanActivity.startActivity(new Intent(scanActivity, DirectChatActivity.class));
                return;
            }
            case 3: {
                Activity scanActivity = this.activity;
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                scanActivity.startActivity(new Intent(scanActivity, PurchasePremiumActivity.class));
                return;
            }
            default: {
                WhatsWebScanActivity scanActivity = this.activity;
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                // appUpdateManager must be set before this click; if it is null, an
                // UninitializedPropertyAccessException is thrown.
                AppUpdateManager updateManager = scanActivity.appUpdateManager;
                if (updateManager != null) {
                    updateManager.completeUpdate();
                    return;
                }
                // throwUninitializedPropertyAccessException does not return; the throw null after
                // it only closes the branch.
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        }
    }
}
