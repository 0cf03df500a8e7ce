package com.talredor.iquitos.mainapp.ui.whatsweb;

import viewmodels.AppViewModelFactory;

import m.a.a.f0;

/**
 * Fixes the factory type in a subclass. The activity constructor passes an instance when building
 * viewModelFactoryDelegate.
 */
public final class ViewModelFactoryType extends f0<AppViewModelFactory> {}
