package com.talredor.iquitos.mainapp.ui.warm.activities;

import viewmodels.AppViewModelFactory;

import m.a.a.f0;

// Type token used to look up the view model factory
public final class ViewModelFactoryTypeToken extends f0<AppViewModelFactory> {
}
