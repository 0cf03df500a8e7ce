/*
 * Checks WhatsWebScanActivity: the session counter and first-start flag it updates on start, the
 * drawer header and menu, where each card leads, how premium hides its entries, and the in-app
 * update flow through Play Core's FakeAppUpdateManager. The settings are static and shared between
 * tests. The first test therefore compares the session count with the value read before start, and
 * the premium test switches full version off again at its end. The last test checks that a
 * destroyed screen unregisters from the update manager.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.talredor.iquitos.mainapp.ui.common.PurchasePremiumActivity;
import com.talredor.iquitos.whatswebscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.directchat.ScanUpdateListener;
import app.settings2.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class WhatsWebScanActivityTest {
    private WhatsWebScanActivity start() {
        return Robolectric.buildActivity(WhatsWebScanActivity.class).setup().get();
    }

    @Test
    public void showsItsCardsAndDrawerAndEachCardOpensItsScreen() {
        // Reads the count before the activity starts, so the check holds whatever earlier tests
        // left.
        int sessions = AppSettings.userSessionCount.getValue(AppSettings.properties[7]);
        WhatsWebScanActivity activity = start();
        assertEquals(sessions + 1, AppSettings.userSessionCount.getValue(AppSettings.properties[7]));
        assertFalse(AppSettings.firstStart.getValue(AppSettings.properties[0]));
        View header = activity.binding.navView.getHeaderView(0);
        // The header shows the version name, "1.0" in this build.
        assertEquals("1.0", ((TextView) header.findViewById(R.id.tvVersion)).getText().toString());
        // The premium menu entry is visible while full version is off.
        assertTrue(activity.binding.navView.getMenu().findItem(R.id.nav_menu_premium).isVisible());

        // Each click is checked against the next started intent, which also removes that intent
        // before the next check.
        activity.binding.cvDirectChat.performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.cvShareApp.performClick();
        assertEquals(DirectChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.cvPremium.performClick();
        assertEquals(PurchasePremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The drawer's premium item leads to the same purchase screen as the premium card.
        activity.binding.navView.getMenu().performIdentifierAction(R.id.nav_menu_premium, 0);
        assertEquals(PurchasePremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cleanerCardOpensNothingWithoutWhatsApp() {
        WhatsWebScanActivity activity = start();
        // hidden from API 30 on
        assertEquals(View.GONE, activity.binding.cvWhatsCleaner.getVisibility());
        // Clicking the hidden card still runs its handler; without WhatsApp installed it starts
        // nothing and shows a toast.
        activity.binding.cvWhatsCleaner.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumHidesThePremiumEntries() {
        // Full version is set before start because the entries are hidden during setup; it is
        // switched off at the end so later tests see the free version.
        AppSettings.INSTANCE.setFullVersionEnabled(true);
        WhatsWebScanActivity activity = start();
        assertEquals(View.GONE, activity.binding.cvPremium.getVisibility());
        assertFalse(activity.binding.navView.getMenu().findItem(R.id.nav_menu_premium).isVisible());
        assertEquals(View.GONE, activity.binding.navView.getHeaderView(0).findViewById(R.id.btnPremium).getVisibility());
        AppSettings.INSTANCE.setFullVersionEnabled(false);
    }

    @Test
    public void downloadedUpdateShowsRestartAndCompletesTheUpdate() {
        ActivityController<WhatsWebScanActivity> controller = Robolectric.buildActivity(WhatsWebScanActivity.class).setup();
        WhatsWebScanActivity activity = controller.get();
        // Replaces the activity's update manager with the fake and registers the activity as its
        // listener, so the fake's download events reach the activity.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(activity);
        activity.appUpdateManager = updates;
        updates.registerListener(activity);
        updates.setUpdateAvailable(2);
        // ScanUpdateListener receives the update info and starts the update flow, after which the
        // fake shows its confirmation dialog.
        updates.getAppUpdateInfo().addOnSuccessListener(new ScanUpdateListener(activity, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(updates.isConfirmationDialogVisible());

        // Walks the fake through acceptance, download start and completion; once the download
        // completes, the activity shows a snackbar with a RESTART action.
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        Button restart = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", restart.getText().toString());
        // back on the screen, the restart dialog
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The snackbar's action completes the update, which the fake shows as its install splash
        // screen.
        restart.performClick();
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void anEndedScreenStopsListeningToTheProcessWideUpdateManager() {
        // Destroying the activity must unregister it from the update manager; the manager logs
        // that call under the PlayCore tag, which the check searches for.
        Robolectric.buildActivity(WhatsWebScanActivity.class).setup().destroy();
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.endsWith(": unregisterListener")));
    }
}
