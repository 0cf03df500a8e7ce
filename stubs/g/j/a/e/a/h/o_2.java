// Stand-in: the obfuscated name of Play Core's Task of an AppUpdateInfo (c = addOnSuccessListener);
// the listener gets the info under its obfuscated name.
package g.j.a.e.a.h;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.concurrent.Executor;

public class o_2<T> {
    public final Task<AppUpdateInfo> task;

    public o_2(Task<AppUpdateInfo> task) {
        this.task = task;
    }

    public o_2<T> c(Executor executor, b listener) {
        task.addOnSuccessListener(executor, info -> listener.b(new g.j.a.e.a.a.u_2(info)));
        return this;
    }
}
