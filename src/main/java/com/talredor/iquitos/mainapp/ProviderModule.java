package com.talredor.iquitos.mainapp;

import data.AppRepository;

import pb.l_2;

import qb.g_2;

import support.AppRepositoryTypeToken;

import viewmodels.AppViewModelFactory;

import wc.d0_2;
import wc.h0_2;
import wc.h_2;
import wc.i;

/**
 * Single shared instance used as the provider for the view model factory binding.
 */
public final class ProviderModule extends g_2 implements l_2 {
    public static final ProviderModule INSTANCE = new ProviderModule();

    // Resolves the repository instance and wraps it in the view model factory.
    @Override
    public Object a(Object o) {
        i provider = (zc.i) o;
        h_2 dkodein = provider.b();
        d0_2 typeToken = new AppRepositoryTypeToken();
        // Resolves the repository by type with a null tag; a new factory is built on every call.
        AppRepository repository = (AppRepository) dkodein.a(h0_2.a(typeToken.a), null);
        return new AppViewModelFactory(repository);
    }

    public ProviderModule() {
        super(1);
    }
}
