package com.talredor.iquitos.common;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.NativeAd;

/** An Audience Network native ad, requested at once and shown in a dialog once it has loaded. */
public final class NativeAdItem {
    public final NativeAd nativeAd;

    public NativeAdItem(Activity activity, String placementId) {
        nativeAd = new NativeAd(activity, placementId);
        nativeAd.loadAd();
    }

    public void show(Activity activity) {
        if (nativeAd.isAdLoaded()) {
            new AlertDialog.Builder(activity).setTitle(nativeAd.getAdHeadline()).setMessage(nativeAd.getAdBodyText()).show();
        }
    }
}
