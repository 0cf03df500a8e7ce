package com.talredor.iquitos.common;

import android.content.Context;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/** An Audience Network banner of the standard height that tells a listener how its load ended. */
public class BannerAdView extends AdView {
    public BannerAdView(Context context, String placementId) {
        super(context, placementId, AdSize.BANNER_HEIGHT_50);
    }

    public void setLoadListener(AdListener listener) {
        setAdListener(listener);
    }
}
