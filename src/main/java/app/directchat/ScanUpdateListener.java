package app.directchat;

import android.content.IntentSender;

import androidx.appcompat.app.AlertDialog;

import app.dialog.FunctionClickListener;
import com.google.android.material.navigation.NavigationView;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebScanActivity;
import com.talredor.iquitos.whatswebscan.R;

import x.d_2;

/**
 * Any mode other than 1 takes the default branch, so mode 0 and every other value behave alike.
 */
public final class ScanUpdateListener implements NavigationView.a_2, g8.b_2 {
    public final int mode;

    public final WhatsWebScanActivity activity;

    public ScanUpdateListener(WhatsWebScanActivity whatsWebScanActivity, int mode) {
        this.mode = mode;
        this.activity = whatsWebScanActivity;
    }

    @Override // g8.b_2
    public void onSuccess(Object obj) {
        switch (this.mode) {
            case 1: {
                WhatsWebScanActivity scanActivity = this.activity;
                w7.a_2 updateInfo = (w7.a_2) obj;
                int defaultFlag = WhatsWebScanActivity.defaultFlag;
                d_2.k(scanActivity, "this$0");
                // The dialog is built only when l() returns 11; any other result is ignored.
                if (updateInfo.l() == 11) {
                    UpdateDialogContinuation continuation = new UpdateDialogContinuation(scanActivity);
                    AlertDialog.Builder builder = new AlertDialog.Builder(scanActivity).setTitle(scanActivity.getString(R.string.app_update_alert_dialog_title)).c(scanActivity.getString(R.string.app_update_alert_dialog_subtitle)).a(true).f(scanActivity.getString(R.string.ok), new FunctionClickListener(continuation, 0));
                    d_2.j(builder, "Builder(context)\n       …log, which)\n            }");
                    WhatsWebScanActivity visibleActivity = scanActivity;
                    // The dialog is skipped when the activity is finishing or destroyed, since it
                    // cannot be shown there; the non-short-circuit | evaluates both calls.
                    if (visibleActivity.isFinishing() | visibleActivity.isDestroyed()) {
                        visibleActivity = null;
                    }
                    if (visibleActivity != null) {
                        builder.h();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                WhatsWebScanActivity scanActivity = this.activity;
                w7.a_2 updateInfo = (w7.a_2) obj;
                int defaultFlag = WhatsWebScanActivity.defaultFlag;
                d_2.k(scanActivity, "this$0");
                // The flow starts only when o() returns 2 and j gives a non-null result for the
                // options built from 0.
                if (updateInfo.o() == 2 && updateInfo.j(w7.c_2.c(0)) != null) {
                    try {
                        w7.b_2 updateManager = scanActivity.appUpdateManager;
                        if (updateManager != null) {
                            // The throw null below sits inside the try, so a missing
                            // appUpdateManager ends in the Exception handler rather than escaping.
                            updateManager.a(updateInfo, 0, scanActivity, scanActivity.updateRequestCode);
                            return;
                        } else {
                            d_2.E("appUpdateManager");
                            throw null;
                        }
                    } catch (IntentSender.SendIntentException e) {
                        ac.e_2.o(e.getStackTrace(), null, 2);
                        return;
                    } catch (Exception e) {
                        t8.f_2.a().b(e);
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
