package com.talredor.iquitos.common

/** The preview screens' name for a screen's interstitial ad. */
typealias AdRequest = AppInterstitialAd
