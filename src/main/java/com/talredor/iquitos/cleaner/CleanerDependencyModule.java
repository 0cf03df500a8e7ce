package com.talredor.iquitos.cleaner;

import cleanerdata.PrimaryCreatedTypeReference;
import cleanerdata.SecondaryBoundTypeReference;
import cleanerdata.SecondaryCreatedTypeReference;

import fb.k_2;

import pb.l_2;

import qb.g_2;

import wc.d0_2;
import wc.e0_2;
import wc.h0_2;

import x.d_2;

import zc.p_2;
import zc.w_2;

public final class CleanerDependencyModule extends g_2 implements l_2 {
    public static final CleanerDependencyModule INSTANCE = new CleanerDependencyModule();

    // Registers the cleaner module's two singleton bindings.
    @Override
    public Object a(Object o) {
        wc.l_2.b_2 builder = (wc.l_2.b_2) o;
        d_2.k(builder, "$this$$receiver");
        // The primary binding goes through the binder obtained for "default". The secondary one
        // uses a binder keyed by its bound type.
        wc.l_2.b_2.b_3 defaultBinder = builder.e("default", null);
        CleanerPrimarySingleton cleanerPrimarySingleton = CleanerPrimarySingleton.INSTANCE;
        p_2 primaryScope = builder.b();
        e0_2 primaryContextType = builder.a();
        d0_2 primaryTypeReference = new PrimaryCreatedTypeReference();
        fb.d_2 typeTokenHolder = h0_2.a_5;
        // The created type comes from the type reference's field, not the reference object itself.
        e0_2 primaryCreatedType = h0_2.a(primaryTypeReference.a);
        // Both bindings pass null and true in the same positions; keep them in step when adding a
        // binding.
        defaultBinder.a(new w_2<>(primaryScope, primaryContextType, primaryCreatedType, null, true, cleanerPrimarySingleton));
        wc.l_2.b_2.c_2 secondaryBinder = builder.f(h0_2.a(new SecondaryBoundTypeReference().a), null, null);
        CleanerSecondarySingleton cleanerSecondarySingleton = CleanerSecondarySingleton.INSTANCE;
        p_2 secondaryScope = builder.b();
        e0_2 secondaryContextType = builder.a();
        e0_2 secondaryCreatedType = h0_2.a(new SecondaryCreatedTypeReference().a);
        secondaryBinder.a(new w_2<>(secondaryScope, secondaryContextType, secondaryCreatedType, null, true, cleanerSecondarySingleton));
        return k_2.a;
    }

    public CleanerDependencyModule() {
        super(1);
    }
}
