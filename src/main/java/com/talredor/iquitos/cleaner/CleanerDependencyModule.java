/*
 * Supplies the body of the cleaner Kodein module. It is run with a Kodein.Builder as its argument
 * and binds, under the tag "default", a singleton whose value comes from CleanerPrimarySingleton.
 * It then binds a second type to a singleton from CleanerSecondarySingleton, and lets
 * CleanerViewModelFactory add its own bindings to the same builder. Both singletons take the scope
 * and context type the builder holds at the time of the call. Both creators read the media folder
 * that CleanerInitProvider sets.
 */
package com.talredor.iquitos.cleaner;

import cleanerdata.PrimaryCreatedTypeReference;
import cleanerdata.SecondaryBoundTypeReference;
import cleanerdata.SecondaryCreatedTypeReference;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;
import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;

import kotlin.jvm.internal.Intrinsics;

import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

import viewmodels.CleanerViewModelFactory;

/**
 * Stateless function object; the one shared INSTANCE is what CleanerInitProvider hands to its
 * Kodein.Module.
 */
public final class CleanerDependencyModule extends Lambda<Object> implements Function1<Object, Object> {
    public static final CleanerDependencyModule INSTANCE = new CleanerDependencyModule();

    // Registers the cleaner module's two singleton bindings.
    @Override
    public Object invoke(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        Intrinsics.checkNotNullParameter(builder, "$this$$receiver");
        // This binding names only a tag, so the from call below takes the bound type from the
        // singleton's created type.
        Kodein.Builder.DirectBinder defaultBinder = builder.Bind("default", null);
        CleanerPrimarySingleton cleanerPrimarySingleton = CleanerPrimarySingleton.INSTANCE;
        Scope primaryScope = builder.getScope();
        TypeToken primaryContextType = builder.getContextType();
        TypeReference primaryTypeReference = new PrimaryCreatedTypeReference();
        // Reading the generic superclass of the TypeReference subclass keeps the full generic type
        // that a plain Class would lose.
        TypeToken primaryCreatedType = TypesKt.TT(primaryTypeReference.getSuperType());
        defaultBinder.from(new Singleton<>(primaryScope, primaryContextType, primaryCreatedType, null, true, cleanerPrimarySingleton));
        // Unlike the first binding, this one names its bound type explicitly and carries no tag.
        Kodein.Builder.TypeBinder secondaryBinder = builder.Bind(TypesKt.TT(new SecondaryBoundTypeReference().getSuperType()), null, null);
        CleanerSecondarySingleton cleanerSecondarySingleton = CleanerSecondarySingleton.INSTANCE;
        Scope secondaryScope = builder.getScope();
        TypeToken secondaryContextType = builder.getContextType();
        TypeToken secondaryCreatedType = TypesKt.TT(new SecondaryCreatedTypeReference().getSuperType());
        secondaryBinder.with(new Singleton<>(secondaryScope, secondaryContextType, secondaryCreatedType, null, true, cleanerSecondarySingleton));
        // The view model factory the cleaner screens read, over the repository bound above.
        CleanerViewModelFactory.bindIn(builder);
        // Function1 must return a value, so Unit stands for none.
        return Unit.INSTANCE;
    }

    public CleanerDependencyModule() {
        // Arity 1 for the Kotlin Lambda base: the one argument is the builder.
        super(1);
    }
}
