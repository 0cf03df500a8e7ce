package com.talredor.iquitos.common

import android.content.Context
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

/** An Audience Network interstitial that is shown only once it has loaded. */
class AppInterstitialAd(context: Context, placementId: String) : InterstitialAd(context, placementId) {
    /** Told when the interstitial opens and closes. */
    @JvmField
    var adListener: InterstitialAdListener? = null

    fun showAd() {
        if (isAdLoaded()) {
            setAdListener(adListener)
            show()
        }
    }
}
