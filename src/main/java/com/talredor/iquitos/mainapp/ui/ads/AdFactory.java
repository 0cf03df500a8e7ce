/*
 * Makes the older home screen's ads: a native ad whose placement comes from an AdConfig, and a
 * standard-height banner whose placement is the name of the AdPlacement constant.
 */
package com.talredor.iquitos.mainapp.ui.ads;

import android.app.Activity;

import app.settings2.AppSettings;

import com.talredor.iquitos.common.BannerAdView;
import com.talredor.iquitos.common.NativeAdItem;

/** Makes the older home screen's Audience Network ads; no banner once premium is bought. */
public final class AdFactory {
    public static final AdFactory INSTANCE = new AdFactory();

    private AdFactory() {}

    public static NativeAdItem createNativeAd(Activity activity, AdConfig adConfig) {
        return new NativeAdItem(activity, adConfig.placementId);
    }

    public static BannerAdView createBanner(Activity activity, AdPlacement placement) {
        // Callers must handle null, which comes back once the premium purchase has been recorded.
        if (AppSettings.INSTANCE.isPremium()) {
            return null;
        }
        return new BannerAdView(activity, placement.name());
    }
}
