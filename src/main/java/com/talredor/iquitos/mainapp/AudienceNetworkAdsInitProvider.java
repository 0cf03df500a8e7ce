/*
 * Starts Audience Network ad initialization when Android creates this content provider, so the SDK
 * is set up without any activity code; the data methods expose nothing.
 */
package com.talredor.iquitos.mainapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.facebook.ads.AudienceNetworkAds;

import suite.apps.common.main.AdsInitListener;

import kotlin.jvm.internal.Intrinsics;

public final class AudienceNetworkAdsInitProvider extends ContentProvider {
    @Override // android.content.ContentProvider
    public boolean onCreate() {
        Context context = getContext();
        // The isInitialized check skips a second start when the SDK is already up, and
        // AdsInitListener receives the outcome of a new one.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(new AdsInitListener())
                    .initialize();
        }
        // True tells Android the provider loaded successfully.
        return true;
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // This and the other data methods only reject a null uri through Kotlin's intrinsics, then
        // return null or 0.
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }
}
