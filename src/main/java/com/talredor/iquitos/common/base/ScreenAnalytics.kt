package com.talredor.iquitos.common.base

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** A screen's analytics events, with the media type when one is given. */
class ScreenAnalytics(private val firebase: FirebaseAnalytics) {
    fun onEvent(name: String, mediaType: String? = null) =
        firebase.logEvent(name, Bundle().apply { if (mediaType != null) putString("media_type", mediaType) })
}
