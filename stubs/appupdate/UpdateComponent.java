// Stand-in: the in-app update library's component, as the decompiled code builds it; its
// provider hands on to the served AppUpdateManagerFactory.
package appupdate;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import inject.DependencyProvider;

public final class UpdateComponent {
    public final DependencyProvider managerProvider;

    public UpdateComponent(UpdateModule module) {
        managerProvider = () -> AppUpdateManagerFactory.create(module.context);
    }
}
