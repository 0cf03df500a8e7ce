// Stand-in: the name under which the decompiled code reads the Play tasks' main-thread executor;
// it is the served one.
package tasks;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class PlayExecutors {
    public static final Executor MAIN_THREAD = TaskExecutors.MAIN_THREAD;

    private PlayExecutors() {}
}
