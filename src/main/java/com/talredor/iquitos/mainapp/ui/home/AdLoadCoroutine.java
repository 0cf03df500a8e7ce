/*
 * Serves as a coroutine body that receives the home activity and a native ad requested earlier. It
 * never suspends: it does its one step and completes with Unit.
 */
package com.talredor.iquitos.mainapp.ui.home;

import com.talredor.iquitos.common.NativeAdItem;
import com.talredor.iquitos.mainapp.ui.whatsweb.WhatsWebMainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Shows the native ad prepared for the screen the user came back from. */
public final class AdLoadCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final NativeAdItem nativeAd;
    private final WhatsWebMainActivity activity;

    public AdLoadCoroutine(NativeAdItem nativeAd, Continuation<?> completion, WhatsWebMainActivity activity, AdsRegistry.AdEntry entry) {
        this.nativeAd = nativeAd;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Skips the ad once the activity is gone, because the dialog needs a live window. show
        // itself also does nothing until the ad has loaded.
        if (!activity.isGone()) {
            nativeAd.show(activity);
        }
        return Unit.INSTANCE;
    }
}
