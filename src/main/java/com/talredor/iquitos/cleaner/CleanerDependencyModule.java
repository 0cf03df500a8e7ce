package com.talredor.iquitos.cleaner;

import cleanerdata.PrimaryCreatedTypeReference;
import cleanerdata.SecondaryBoundTypeReference;
import cleanerdata.SecondaryCreatedTypeReference;

import fb.k_2;

import pb.l_2;

import qb.g_2;

import org.kodein.di.Kodein;
import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;

import x.d_2;

import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

import viewmodels.CleanerViewModelFactory;

public final class CleanerDependencyModule extends g_2 implements l_2 {
    public static final CleanerDependencyModule INSTANCE = new CleanerDependencyModule();

    // Registers the cleaner module's two singleton bindings.
    @Override
    public Object a(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        d_2.k(builder, "$this$$receiver");
        // The primary binding goes through the binder obtained for "default". The secondary one
        // uses a binder keyed by its bound type.
        Kodein.Builder.DirectBinder defaultBinder = builder.Bind("default", null);
        CleanerPrimarySingleton cleanerPrimarySingleton = CleanerPrimarySingleton.INSTANCE;
        Scope primaryScope = builder.getScope();
        TypeToken primaryContextType = builder.getContextType();
        TypeReference primaryTypeReference = new PrimaryCreatedTypeReference();
        // The created type comes from the type reference's field, not the reference object itself.
        TypeToken primaryCreatedType = TypesKt.TT(primaryTypeReference.getSuperType());
        // Both bindings pass null and true in the same positions; keep them in step when adding a
        // binding.
        defaultBinder.from(new Singleton<>(primaryScope, primaryContextType, primaryCreatedType, null, true, cleanerPrimarySingleton));
        Kodein.Builder.TypeBinder secondaryBinder = builder.Bind(TypesKt.TT(new SecondaryBoundTypeReference().getSuperType()), null, null);
        CleanerSecondarySingleton cleanerSecondarySingleton = CleanerSecondarySingleton.INSTANCE;
        Scope secondaryScope = builder.getScope();
        TypeToken secondaryContextType = builder.getContextType();
        TypeToken secondaryCreatedType = TypesKt.TT(new SecondaryCreatedTypeReference().getSuperType());
        secondaryBinder.with(new Singleton<>(secondaryScope, secondaryContextType, secondaryCreatedType, null, true, cleanerSecondarySingleton));
        // The view model factory the cleaner screens read, over the repository bound above.
        CleanerViewModelFactory.bindIn(builder);
        return k_2.a;
    }

    public CleanerDependencyModule() {
        super(1);
    }
}
