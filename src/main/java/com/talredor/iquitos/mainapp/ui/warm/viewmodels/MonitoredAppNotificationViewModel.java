/*
 * Passes on and off choices for an app's notification monitoring straight to AppRepository, which
 * keeps one row per package name and writes on the calling thread.
 */
package com.talredor.iquitos.mainapp.ui.warm.viewmodels;

import androidx.lifecycle.ViewModel;

import data.AppRepository;

import suite.apps.common.data.db.local.entities.MonitoredApp;

/** Turns notification monitoring of an app on or off in the store. */
public final class MonitoredAppNotificationViewModel extends ViewModel {
    private final AppRepository repository;

    public MonitoredAppNotificationViewModel(AppRepository repository) {
        this.repository = repository;
    }

    public void monitorApp(MonitoredApp app) {
        // An app that is already present has its row replaced, which updates its stored name.
        repository.insertMonitoredApp(app);
    }

    public void stopMonitoringApp(String packageName) {
        repository.deleteMonitoredApp(packageName);
    }
}
