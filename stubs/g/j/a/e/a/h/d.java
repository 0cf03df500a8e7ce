// Stand-in: the obfuscated name of Play Core's TaskExecutors (a = MAIN_THREAD).
package g.j.a.e.a.h;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class d {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private d() {}
}
