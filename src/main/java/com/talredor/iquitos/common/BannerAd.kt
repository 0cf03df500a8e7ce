package com.talredor.iquitos.common

/** The preview screens' name for a screen's banner ad. */
typealias BannerAd = AppBannerAd
