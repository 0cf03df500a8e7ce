package com.talredor.iquitos.mainapp.ui.ads

import android.app.Activity
import app.settings2.AppSettings
import com.talredor.iquitos.common.AdRequest
import com.talredor.iquitos.common.BannerAd

/** The screens where an interstitial ad is requested. */
enum class AdRequestPlacement { ACTIVITY_RECOVERED_MEDIA_PREVIEW }

/** The screens that show a banner ad. */
enum class BannerAdPlacement { ACTIVITY_RECOVERED_MEDIA_PREVIEW }

/** Gives a screen its ads by placement (the placement names the ad unit); none once premium. */
object AdManager {
    fun getAdRequest(activity: Activity, placement: AdRequestPlacement): AdRequest? =
        if (AppSettings.INSTANCE.isFullVersionEnabled) null else AdRequest(activity, placement.name)

    fun getBannerAd(activity: Activity, placement: BannerAdPlacement): BannerAd? =
        if (AppSettings.INSTANCE.isFullVersionEnabled) null else BannerAd(activity, placement.name)
}
