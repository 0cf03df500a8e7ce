package com.talredor.iquitos.cleaner;

import cleanerdata.FileTypeLabels;

import app.media.WhatsAppMediaRepository;

import pb.l_2;

import qb.g_2;

import x.d_2;

import org.kodein.di.bindings.NoArgSimpleBindingKodein;

public final class CleanerSecondarySingleton extends g_2 implements l_2 {
    public static final CleanerSecondarySingleton INSTANCE = new CleanerSecondarySingleton();

    @Override
    public Object a(Object obj) {
        d_2.k((NoArgSimpleBindingKodein) obj, "$this$singleton");
        // Each call builds a new WhatsAppMediaRepository over the shared FileTypeLabels.INSTANCE.
        return new WhatsAppMediaRepository(FileTypeLabels.INSTANCE);
    }

    public CleanerSecondarySingleton() {
        super(1);
    }
}
