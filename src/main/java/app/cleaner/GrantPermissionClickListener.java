/*
 * Click handler for the grant-permission button, whose behaviour depends on the action code given
 * when it is built. Code 0 opens the app's system settings page and then replaces the button's
 * handler with one using code 2. Codes 1 and 2, and any other value, ask for the permissions again
 * in-app.
 */
package app.cleaner;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talredor.iquitos.mainapp.App;
import com.talredor.iquitos.whatswebscan.R;

import helpers.AppHelpers;
import permissions.PermissionHelper;

public final class GrantPermissionClickListener implements View.OnClickListener {
    public final int action;
    public final CleanerFragment fragment;

    public GrantPermissionClickListener(CleanerFragment cleanerFragment, int i) {
        this.action = i;
        this.fragment = cleanerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Opens the app's system settings page so the user can grant the permission there.
                CleanerFragment fragment = this.fragment;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Application application = App.instance;
                // The package URI makes the settings screen show this app's details rather than a
                // general list.
                intent.setData(Uri.fromParts("package", application.getPackageName(), null));
                fragment.startActivity(intent);
                String string = fragment.getString(R.string.please_grant_storage_permissions);
                AppHelpers.showToast(string);
                // Replaces this listener, so the next tap after returning from settings asks for
                // the permissions instead of opening settings again.
                view.setOnClickListener(new GrantPermissionClickListener(fragment, 2));
                return;
            }
            case 1:
                PermissionHelper.requestPermissions(this.fragment);
                return;
            default:
                PermissionHelper.requestPermissions(this.fragment);
                return;
        }
    }
}
