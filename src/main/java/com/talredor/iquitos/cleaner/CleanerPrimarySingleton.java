/*
 * Kodein singleton creator for the cleaner's tagged binding, passed to Singleton in
 * CleanerDependencyModule; it returns a CleanerLiveData over the media folder that
 * CleanerInitProvider sets.
 */
package com.talredor.iquitos.cleaner;

import cleanerdata.WhatsAppMediaFolder;

import app.media.CleanerLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import org.kodein.di.bindings.NoArgSimpleBindingKodein;

public final class CleanerPrimarySingleton extends Lambda<Object> implements Function1<Object, Object> {
    public static final CleanerPrimarySingleton INSTANCE = new CleanerPrimarySingleton();

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for any other receiver; the receiver is otherwise
        // unused.
        Intrinsics.checkNotNullParameter((NoArgSimpleBindingKodein) obj, "$this$singleton");
        // Each call builds a new CleanerLiveData over the shared WhatsAppMediaFolder.INSTANCE.
        return new CleanerLiveData(WhatsAppMediaFolder.INSTANCE, false, 2);
    }

    public CleanerPrimarySingleton() {
        super(1);
    }
}
