/*
 * Kodein singleton creator for the cleaner's type-bound binding in CleanerDependencyModule; it
 * returns a WhatsAppMediaRepository over the media folder that CleanerInitProvider sets.
 */
package com.talredor.iquitos.cleaner;

import cleanerdata.WhatsAppMediaFolder;

import app.media.WhatsAppMediaRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import org.kodein.di.bindings.NoArgSimpleBindingKodein;

public final class CleanerSecondarySingleton extends Lambda<Object> implements Function1<Object, Object> {
    public static final CleanerSecondarySingleton INSTANCE = new CleanerSecondarySingleton();

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for any other receiver; the receiver is otherwise
        // unused.
        Intrinsics.checkNotNullParameter((NoArgSimpleBindingKodein) obj, "$this$singleton");
        // Each call builds a new WhatsAppMediaRepository over the shared WhatsAppMediaFolder.INSTANCE.
        return new WhatsAppMediaRepository(WhatsAppMediaFolder.INSTANCE);
    }

    public CleanerSecondarySingleton() {
        // Arity 1: the one argument is the binding receiver.
        super(1);
    }
}
