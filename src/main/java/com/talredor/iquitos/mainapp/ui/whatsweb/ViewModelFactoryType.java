/*
 * Captures AppViewModelFactory as a full generic type so Kodein can look up its binding at
 * runtime.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import viewmodels.AppViewModelFactory;

import org.kodein.di.TypeReference;

public final class ViewModelFactoryType extends TypeReference<AppViewModelFactory> {}
