package com.talredor.iquitos.mainapp.ui;

import m.a.a.f0;

import viewmodels.AppViewModelFactory;

/**
 * Subclassing with a fixed type argument keeps MonitoredAppNotificationViewModelFactory in the
 * generic superclass, where it stays readable at runtime despite erasure.
 */
public final class MonitoredAppNotificationViewModelType extends f0<AppViewModelFactory> {
}
