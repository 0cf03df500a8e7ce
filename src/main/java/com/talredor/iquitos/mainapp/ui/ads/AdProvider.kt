/*
 * Builds the screens' interstitial and banner ads. Each placement is named by its enum constant's
 * name, and the result is null whenever the full version is enabled. Interstitials start loading
 * at once, so they can be ready when showAd is called. Banners come back unloaded for the caller
 * to add to a view and load.
 */
package com.talredor.iquitos.mainapp.ui.ads

import android.app.Activity
import app.settings2.AppSettings
import com.talredor.iquitos.common.AppBannerAd
import com.talredor.iquitos.common.AppInterstitialAd

enum class InterstitialPlacement { ACTIVITY_KEYWORD_CHAT, ACTIVITY_CHAT, ACTIVITY_RECOVERED_MEDIA_PREVIEW }

enum class BannerPlacement { ACTIVITY_KEYWORD_CHAT, ACTIVITY_RECOVERED_MEDIA_PREVIEW }

/** Makes the screens' Audience Network ads; none once premium is bought. */
object AdProvider {
    @JvmStatic
    fun createInterstitialAd(activity: Activity, placement: InterstitialPlacement): AppInterstitialAd? {
        if (AppSettings.INSTANCE.isFullVersionEnabled) return null
        return AppInterstitialAd(activity, placement.name).apply { loadAd() }
    }

    /**
     * Does the same for the older screens' AdPlacement values.
     */
    @JvmStatic
    fun createInterstitialAd(activity: Activity, placement: AdPlacement): AppInterstitialAd? {
        if (AppSettings.INSTANCE.isFullVersionEnabled) return null
        return AppInterstitialAd(activity, placement.name).apply { loadAd() }
    }

    @JvmStatic
    fun createBannerAd(activity: Activity, placement: BannerPlacement): AppBannerAd? {
        if (AppSettings.INSTANCE.isFullVersionEnabled) return null
        return AppBannerAd(activity, placement.name)
    }
}
