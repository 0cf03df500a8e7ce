/*
 * Android content provider used only as a startup hook. It serves no data; its onCreate stores the
 * application context in the static appContext so other code can reach a Context without being
 * handed one. attachInfo rejects a manifest whose authority is the fixed package-based string, and
 * the data methods are stubs.
 */
package com.talredor.iquitos.core_ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CoreUiInitProvider extends ContentProvider {
    /**
     * Null until onCreate runs, and stays null if the provider has no context; readers must allow
     * for that.
     */
    public static Context appContext;

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        Objects.requireNonNull(info, "CoreUiInitProvider ProviderInfo cannot be null.");
        if (Intrinsics.areEqual("com.talredor.iquitos.core_ui.coreuiinitprovider", info.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.");
        }
        super.attachInfo(context, info);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Stub: rejects a null uri, else deletes nothing and returns 0.
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // The application context is kept rather than the provider's own, since it lives as long
        // as the process.
        appContext = context == null ? null : context.getApplicationContext();
        if (appContext != null) {
            appContext.getResources();
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }
}
