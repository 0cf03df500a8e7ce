package com.talredor.iquitos.mainapp.ui;

import m.a.a.f0;

import suite.apps.common.main.ui.warm.viewmodels.MonitoredAppNotificationViewModelFactory;

/**
 * Subclassing with a fixed type argument keeps MonitoredAppNotificationViewModelFactory in the
 * generic superclass, where it stays readable at runtime despite erasure.
 */
public final class MonitoredAppNotificationViewModelType extends f0<MonitoredAppNotificationViewModelFactory> {
}
