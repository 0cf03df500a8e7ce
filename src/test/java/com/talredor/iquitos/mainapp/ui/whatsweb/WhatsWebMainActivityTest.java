/*
 * Checks WhatsWebMainActivity's home screen: accepting the disclaimer dialog, then clicking each
 * card and reading the class of the next started intent. The WhatsDeleted card depends on an
 * installed com.whatsapp package and on whether its intro has been passed. The second test walks
 * through both by installing the package in the shadow package manager and driving the intro
 * activity with the intent the card started. State such as the accepted disclaimer and the passed
 * intro lives in the shared AppSettings, so each step sees what the previous one stored.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.settings2.AppSettings;

import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity;
import com.talredor.iquitos.mainapp.ui.home.AdsRegistry;
import com.talredor.iquitos.whatswebscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WhatsWebMainActivityTest {
    /**
     * Takes the next started intent off the shadow's queue and returns its class name, or null
     * when nothing was started.
     */
    private static String next(ShadowActivity activity) {
        Intent intent = activity.getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theDisclaimerIsAcceptedOnceAndTheCardsStartTheirScreens() {
        WhatsWebMainActivity activity = Robolectric.buildActivity(WhatsWebMainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppSettings.INSTANCE.shouldShowDisclaimer());

        // cards and screens are parallel arrays: card i must start screen i.
        int[] cards = {R.id.cvWhatsWeb, R.id.cvStatusSaver, R.id.cvWhatsCleaner, R.id.cvDirectChat, R.id.cvRemoveAds};
        Class<?>[] screens = {WebViewActivity.class, StatusSaverActivity.class, CleanerMainActivity.class, DirectChatActivity.class, PurchasePremiumActivity.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), next(shadowOf(activity)));
        }
    }

    @Test
    public void whatsDeletedNeedsWhatsAppAndShowsItsIntroTheFirstTime() {
        WhatsWebMainActivity activity = Robolectric.buildActivity(WhatsWebMainActivity.class).setup().get();
        // Without WhatsApp installed the card starts nothing.
        activity.findViewById(R.id.cvWhatsDeleted).performClick();
        assertNull(next(shadowOf(activity)));

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        activity.findViewById(R.id.cvWhatsDeleted).performClick();
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(WhatsDeletedIntroActivity.class.getName(), intro.getComponent().getClassName());

        // Builds the intro with the intent the card sent, so the intro sees the same extras.
        WhatsDeletedIntroActivity introActivity = Robolectric.buildActivity(WhatsDeletedIntroActivity.class, intro).setup().get();
        // Passing the intro starts WhatsDeletedActivity and records that the intro was seen, so
        // the next card click skips it.
        introActivity.buttonNext.performClick();
        assertEquals(WhatsDeletedActivity.class.getName(), next(shadowOf(introActivity)));

        activity.findViewById(R.id.cvWhatsDeleted).performClick();
        // From now on the card goes straight to WhatsDeletedActivity for a result, using the
        // WHATS_DELETED request code.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WhatsDeletedActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(AdsRegistry.WHATS_DELETED.requestCode, started.requestCode);
    }
}
