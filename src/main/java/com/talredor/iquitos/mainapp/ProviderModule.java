/*
 * Provider body that App binds for the AppViewModelFactory type. Each call resolves the
 * AppRepository from the container and wraps it in a new factory.
 */
package com.talredor.iquitos.mainapp;

import data.AppRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import support.AppRepositoryTypeToken;

import viewmodels.AppViewModelFactory;

import org.kodein.di.DKodein;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgBindingKodein;

public final class ProviderModule extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * The lambda keeps no state, so one shared instance serves every provider call.
     */
    public static final ProviderModule INSTANCE = new ProviderModule();

    // Resolves the repository instance and wraps it in the view model factory.
    @Override
    public Object invoke(Object o) {
        NoArgBindingKodein<?> provider = (NoArgBindingKodein<?>) o;
        DKodein dkodein = provider.getDkodein();
        TypeReference<AppRepository> typeToken = new AppRepositoryTypeToken();
        // If no AppRepository binding existed, Kodein would throw here. App binds a single
        // instance, so each factory gets the same repository.
        AppRepository repository = (AppRepository) dkodein.Instance(TypesKt.TT(typeToken), null);
        return new AppViewModelFactory(repository);
    }

    public ProviderModule() {
        // Arity 1: the lambda receives the binding context as its only argument.
        super(1);
    }
}
