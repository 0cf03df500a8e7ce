// Stand-in: the obfuscated name of Play Core's AppUpdateManager, whose b() is getAppUpdateInfo and
// c(listener) registerListener; it carries the real manager.
package g.j.a.e.a.a;

import com.google.android.play.core.appupdate.AppUpdateManager;

import g.j.a.e.a.h.o_2;

public class b {
    public final AppUpdateManager manager;

    public b(AppUpdateManager manager) {
        this.manager = manager;
    }

    public o_2<a> b() {
        return new o_2<>(manager.getAppUpdateInfo());
    }

    public void c(g.j.a.e.a.d.c listener) {
        manager.registerListener(state -> listener.p(new g.j.a.e.a.d.d(state)));
    }
}
