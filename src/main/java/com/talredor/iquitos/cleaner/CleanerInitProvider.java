/*
 * Android content provider used only as a startup hook. It exposes no data, and its onCreate
 * points cleanerdata.WhatsAppMediaFolder.INSTANCE at shared storage, the field the cleaner
 * singletons read when Kodein builds them. It also owns cleanerSpec, the Kodein module named
 * "cleaner" whose bindings come from CleanerDependencyModule.
 */
package com.talredor.iquitos.cleaner;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.Objects;

import org.kodein.di.Kodein;

import kotlin.jvm.internal.Intrinsics;

public final class CleanerInitProvider extends ContentProvider {
    public static final CleanerInitProvider emptyInstance = null;
    /**
     * The module's body runs only when a Kodein container imports this module.
     */
    public static final Kodein.Module cleanerSpec = new Kodein.Module("cleaner", false, "", (kotlin.jvm.functions.Function1) CleanerDependencyModule.INSTANCE);

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        Objects.requireNonNull(info, "CleanerInitProvider ProviderInfo cannot be null.");
        // Rejects the manifest when the authority is exactly this fixed package-based string
        // rather than one derived from the application id; a null info has already thrown above.
        if (Intrinsics.areEqual("com.talredor.iquitos.cleaner.cleanerinitprovider", info.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.");
        }
        super.attachInfo(context, info);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Every data method is a stub: a null uri is rejected, otherwise nothing is read or
        // written and 0 or null comes back.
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
        // getContext can be null, in which case the media folder field is left as it was.
        Context context = getContext();
        Context applicationContext = context == null ? null : context.getApplicationContext();
        if (applicationContext != null) {
            applicationContext.getFilesDir();
            // The cleaner reads WhatsApp's Media folder on the shared storage.
            cleanerdata.WhatsAppMediaFolder.INSTANCE = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "WhatsApp/Media");
        }
        // true tells Android the provider loaded, even when no context was available.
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
