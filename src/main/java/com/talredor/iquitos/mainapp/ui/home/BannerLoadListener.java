/*
 * Listens to the home screen's banner load and sets adViewBorder to match, so the frame shows only
 * around an ad that has actually arrived.
 */
package com.talredor.iquitos.mainapp.ui.home;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;
import com.talredor.iquitos.whatswebscan.R;

/** Shows the banner's border once an ad has loaded and hides it when none came. */
public final class BannerLoadListener implements AdListener {
    private final WhatsWebMainActivity activity;

    public BannerLoadListener(WhatsWebMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // findCachedViewById looks the border up by id on the home activity.
        activity.findCachedViewById(R.id.adViewBorder).setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        activity.findCachedViewById(R.id.adViewBorder).setVisibility(View.GONE);
    }

    /**
     * Clicks and impressions need no change to the border.
     */
    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
