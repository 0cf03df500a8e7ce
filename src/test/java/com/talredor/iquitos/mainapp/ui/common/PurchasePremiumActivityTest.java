/*
 * Checks the purchase screen when no billing service answers. Pressing purchase leaves the full
 * version off, shows an error dialog and records an OnBillingError analytics event. The back arrow
 * finishes the screen.
 */
package com.talredor.iquitos.mainapp.ui.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talredor.iquitos.whatswebscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.settings2.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PurchasePremiumActivityTest {
    @Test
    public void purchaseWithoutBillingShowsTheErrorAndStaysUnpaid() {
        PurchasePremiumActivity activity = Robolectric.buildActivity(PurchasePremiumActivity.class).setup().get();
        // Idling runs the callbacks the screen posted while starting, before the button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btnPurchase).performClick();
        // Idling again lets the click's posted work show the dialog and record the event.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppSettings.INSTANCE.isFullVersionEnabled());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Each recorded event is a pair whose first element is the event name.
        assertTrue(FirebaseAnalytics.getInstance(activity).events.stream().anyMatch(e -> e.first.equals("OnBillingError")));
    }

    @Test
    public void backCloses() {
        PurchasePremiumActivity activity = Robolectric.buildActivity(PurchasePremiumActivity.class).setup().get();
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
