/*
 * Handles taps in the home screen's navigation drawer. The premium item starts
 * PurchasePremiumActivity, and every tap, premium or not, closes the drawer afterwards.
 */
package com.talredor.iquitos.mainapp.ui.home;

import android.content.Intent;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;
import com.talredor.iquitos.whatswebscan.R;

/** The drawer's items: Premium opens the purchase screen; the drawer closes. */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    private final WhatsWebMainActivity activity;

    public NavigationItemListener(WhatsWebMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_menu_premium) {
            activity.startActivity(new Intent(activity, PurchasePremiumActivity.class));
        }
        ((DrawerLayout) activity.findCachedViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView to show the tapped item as selected.
        return true;
    }
}
