package com.talredor.iquitos.common

import ads.AdBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** The screens' base: the ad base's analytics, and a coroutine scope on the main thread that ends with the screen. */
abstract class BaseActivity : AdBaseActivity(), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {
    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
