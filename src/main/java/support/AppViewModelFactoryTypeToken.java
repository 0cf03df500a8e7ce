package support;

import org.kodein.di.TypeReference;

import viewmodels.AppViewModelFactory;

// Type token used to bind the view model factory
public final class AppViewModelFactoryTypeToken extends TypeReference<AppViewModelFactory> {
}
