package com.talredor.iquitos.mainapp.ui.warm.activities;

import viewmodels.AppViewModelFactory;

import org.kodein.di.TypeReference;

// Type token used to look up the view model factory
public final class ViewModelFactoryTypeToken extends TypeReference<AppViewModelFactory> {
}
