package com.talredor.iquitos.mainapp.ui;

import org.kodein.di.TypeReference;

import viewmodels.AppViewModelFactory;

/**
 * Subclassing with a fixed type argument keeps AppViewModelFactory in the
 * generic superclass, where it stays readable at runtime despite erasure.
 */
public final class MonitoredAppNotificationViewModelType extends TypeReference<AppViewModelFactory> {
}
