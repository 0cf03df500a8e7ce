/*
 * Drives MainActivity through its start paths. On first launch it opens AppIntroActivity and
 * finishes, and the intro's next button clears the first-launch flag and returns to MainActivity.
 * Otherwise the stored selected package picks the home or monitored-app fragment. The app selector
 * adds monitored apps to the repository and removes them from it.
 */
package com.talredor.iquitos.mainapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.settings2.AppSettings;

import com.talredor.iquitos.mainapp.ui.intro.AppIntroActivity;

import data.AppRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import suite.apps.common.data.db.local.entities.MonitoredApp;
import suite.apps.common.main.ui.HomeFragment;
import suite.apps.common.main.ui.warm.selector.AppSelectorItem;
import suite.apps.common.main.ui.warm.selector.MonitoredAppFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Clearing the first-launch flag before the build skips the intro redirect that the first test
     * depends on.
     */
    private static MainActivity start() {
        AppSettings.INSTANCE.setFirstLaunch(false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstLaunchShowsTheIntroWhoseEndOpensTheMainScreen() {
        // No flag is set here, so the default first-launch state sends the activity to the intro.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        AppIntroActivity introActivity = Robolectric.buildActivity(AppIntroActivity.class, intro).setup().get();
        introActivity.buttonNext.performClick();
        assertFalse(AppSettings.INSTANCE.isFirstLaunch());
        assertEquals(MainActivity.class.getName(), shadowOf(introActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(introActivity.isFinishing());
    }

    @Test
    public void theSelectedAppPicksTheFragment() {
        AppSettings.selectedAppPackage.setValue(null, "com.whatsapp");
        MainActivity activity = start();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG));

        activity.onMonitoredAppSelected(new MonitoredApp("org.telegram.messenger", "Telegram"));
        // The fragment swap is committed asynchronously, so the main looper runs before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MonitoredAppFragment.TAG));
        assertEquals("org.telegram.messenger", AppSettings.selectedAppPackage.getValue(null));
    }

    @Test
    public void selectingAndUnselectingAnAppTurnsItsMonitoringOnAndOff() {
        MainActivity activity = start();
        // Resolved from the activity's Kodein container; the checks below read its monitored apps.
        AppRepository repository = (AppRepository) KodeinAwareKt.getDirect(activity).Instance(TypesKt.TT(AppRepository.class), null);
        AppSelectorItem telegram = new AppSelectorItem("org.telegram.messenger", "Telegram");

        // A checked item is stored as a monitored app and an unchecked one is removed; the
        // position is 0 in both calls.
        activity.onAppSelectorItemChanged(telegram, 0, true);
        assertEquals("org.telegram.messenger", repository.getMonitoredApps().get(0).packageName);

        activity.onAppSelectorItemChanged(telegram, 0, false);
        assertTrue(repository.getMonitoredApps().isEmpty());
    }
}
