package com.talredor.iquitos.cleaner;

import cleanerdata.FileTypeLabels;

import app.media.CleanerLiveData;

import pb.l_2;

import qb.g_2;

import x.d_2;

import org.kodein.di.bindings.NoArgSimpleBindingKodein;

public final class CleanerPrimarySingleton extends g_2 implements l_2 {
    public static final CleanerPrimarySingleton INSTANCE = new CleanerPrimarySingleton();

    @Override
    public Object a(Object obj) {
        d_2.k((NoArgSimpleBindingKodein) obj, "$this$singleton");
        // Each call builds a new CleanerLiveData over the shared FileTypeLabels.INSTANCE.
        return new CleanerLiveData(FileTypeLabels.INSTANCE, false, 2);
    }

    public CleanerPrimarySingleton() {
        super(1);
    }
}
