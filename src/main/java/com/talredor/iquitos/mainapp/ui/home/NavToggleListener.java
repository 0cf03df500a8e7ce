/*
 * Opens the home screen's navigation drawer when the menu button is clicked.
 */
package com.talredor.iquitos.mainapp.ui.home;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;
import com.talredor.iquitos.whatswebscan.R;

/** The menu button opens the drawer. */
public final class NavToggleListener implements View.OnClickListener {
    private final WhatsWebMainActivity activity;

    public NavToggleListener(WhatsWebMainActivity activity) {
        this.activity = activity;
    }

    /**
     * GravityCompat.START is the left edge in left-to-right layouts and the right edge in
     * right-to-left ones.
     */
    @Override
    public void onClick(View view) {
        ((DrawerLayout) activity.findCachedViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
    }
}
