package com.talredor.iquitos.common

import android.app.Activity
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView
import com.talredor.iquitos.whatswebscan.R

/** A screen's banner ad on the MAX banner view. */
class BannerAd(private val activity: Activity, adUnitId: String) {
    private val adView = MaxAdView(adUnitId, activity)

    /** Puts the banner, full width and banner high, into the container and loads it. */
    fun attachTo(container: FrameLayout) {
        container.addView(adView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            activity.resources.getDimensionPixelSize(R.dimen.banner_height)))
        adView.loadAd()
    }
}
