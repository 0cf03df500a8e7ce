// Stand-in: the obfuscated name of Play Core's AppUpdateManager, whose b() is getAppUpdateInfo,
// c(listener) registerListener and e(listener) unregisterListener; it carries the real manager.
package g.j.a.e.a.a;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.HashMap;
import java.util.Map;

import g.j.a.e.a.h.o_2;

public class b {
    public final AppUpdateManager manager;
    private final Map<g.j.a.e.a.d.c, InstallStateUpdatedListener> listeners = new HashMap<>();

    public b(AppUpdateManager manager) {
        this.manager = manager;
    }

    public o_2<a> b() {
        return new o_2<>(manager.getAppUpdateInfo());
    }

    public void c(g.j.a.e.a.d.c listener) {
        InstallStateUpdatedListener forwarder = state -> listener.p(new g.j.a.e.a.d.d(state));
        listeners.put(listener, forwarder);
        manager.registerListener(forwarder);
    }

    public void e(g.j.a.e.a.d.c listener) {
        InstallStateUpdatedListener forwarder = listeners.remove(listener);
        if (forwarder != null) {
            manager.unregisterListener(forwarder);
        }
    }
}
