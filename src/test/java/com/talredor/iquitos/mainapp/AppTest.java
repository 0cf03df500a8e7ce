/*
 * Checks app start and stored settings under Robolectric. The running application is both
 * App.instance and the object the app's Kodein container returns for Application. A saved dark
 * mode of "dark" is applied as night mode when onCreate runs. Settings written through AppSettings
 * read back with the new value.
 */
package com.talredor.iquitos.mainapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import org.robolectric.RuntimeEnvironment;

import app.settings2.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startsWithItsContainerAndTheSavedDarkMode() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        assertSame(app, KodeinAwareKt.getDirect(app).Instance(TypesKt.TT(Application.class), null));

        // The value is written before onCreate is called again, so the start path reads it and
        // sets MODE_NIGHT_YES.
        AppSettings.darkMode.setValue(AppSettings.properties[4], "dark");
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void settingsKeepTheirValues() {
        // Before any write in this test, the full version reads false and the session count reads
        // 1.
        assertFalse(AppSettings.INSTANCE.isFullVersionEnabled());
        AppSettings.INSTANCE.setFullVersionEnabled(true);
        assertTrue(AppSettings.INSTANCE.isFullVersionEnabled());
        assertEquals(1, AppSettings.userSessionCount.getValue(AppSettings.properties[7]));
        AppSettings.userSessionCount.setValue(AppSettings.properties[7], 5);
        assertEquals(5, AppSettings.userSessionCount.getValue(AppSettings.properties[7]));
    }
}
