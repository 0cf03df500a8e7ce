/*
 * Checks that with the full version on, DirectChatActivity hides its banner and never tries a
 * load, seen as a retry count of zero.
 */
package com.talredor.iquitos.mainapp.ui.common;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.talredor.iquitos.mainapp.ui.whatsweb.DirectChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings2.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PremiumAdsTest {
    @Test
    public void premiumScreensLoadNoAds() {
        // The flag is set before the build so that the activity's start reads it.
        AppSettings.INSTANCE.setFullVersionEnabled(true);
        DirectChatActivity screen = Robolectric.buildActivity(DirectChatActivity.class).setup().get();
        assertEquals(View.GONE, screen.binding.bannerInclude.bannerAdView.getVisibility());
        // no banner load was tried (a load with no ad to show would have retried)
        assertEquals(0, screen.getBannerRetryCount());
    }
}
