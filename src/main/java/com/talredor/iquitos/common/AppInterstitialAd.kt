package com.talredor.iquitos.common

import android.content.Context
import com.facebook.ads.InterstitialAd

/** An Audience Network interstitial that is shown only once it has loaded. */
class AppInterstitialAd(context: Context, placementId: String) : InterstitialAd(context, placementId) {
    fun showAd() {
        if (isAdLoaded()) {
            show()
        }
    }
}
