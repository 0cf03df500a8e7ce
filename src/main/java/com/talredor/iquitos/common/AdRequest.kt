package com.talredor.iquitos.common

import android.app.Activity
import com.applovin.mediation.ads.MaxInterstitialAd

/** A screen's interstitial ad on the MAX interstitial: loaded when asked, shown when ready. */
class AdRequest(activity: Activity, adUnitId: String) {
    private val interstitialAd = MaxInterstitialAd(adUnitId, activity)

    fun loadAd() = interstitialAd.loadAd()

    fun showIfReady() {
        if (interstitialAd.isReady) interstitialAd.showAd()
    }
}
