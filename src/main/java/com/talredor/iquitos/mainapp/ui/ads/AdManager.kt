package com.talredor.iquitos.mainapp.ui.ads

import android.app.Activity
import app.settings2.AppSettings
import com.talredor.iquitos.common.AdRequest
import com.talredor.iquitos.common.AppInterstitialAd
import com.talredor.iquitos.common.BannerAd

/** The preview screens' names for AdProvider's placements. */
typealias AdRequestPlacement = InterstitialPlacement
typealias BannerAdPlacement = BannerPlacement

/** The preview screens' names for AdProvider's ads; its caller loads the interstitial. None once premium. */
object AdManager {
    fun getAdRequest(activity: Activity, placement: AdRequestPlacement): AdRequest? =
        if (AppSettings.INSTANCE.isFullVersionEnabled) null else AppInterstitialAd(activity, placement.name)

    fun getBannerAd(activity: Activity, placement: BannerAdPlacement): BannerAd? = AdProvider.createBannerAd(activity, placement)
}
