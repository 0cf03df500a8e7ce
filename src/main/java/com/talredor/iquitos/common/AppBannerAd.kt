package com.talredor.iquitos.common

import android.content.Context
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

/** An Audience Network banner of the standard height. */
class AppBannerAd(context: Context, placementId: String) : AdView(context, placementId, AdSize.BANNER_HEIGHT_50)
