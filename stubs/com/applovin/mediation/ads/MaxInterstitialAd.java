// Stand-in for the AppLovin MAX SDK (not served): an interstitial that never becomes ready.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // Fails at once on the calling thread, unlike the SDK's asynchronous load.
            listener.onAdLoadFailed(adUnitId, MaxAdView.NO_FILL);
        }
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {}

    public void destroy() {}
}
