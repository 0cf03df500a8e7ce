package firebase;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;

/** What the home screen does when a remote-config fetch ends: it logs whether new values were activated. */
public final class FirebaseCallbacks {
    public static final OnCompleteListener<Boolean> CREATE_FETCH_COMPLETE = task -> log("onCreate", task.isSuccessful() && Boolean.TRUE.equals(task.getResult()));
    public static final OnCompleteListener<Boolean> RESUME_FETCH_COMPLETE = task -> log("onResume", task.isSuccessful() && Boolean.TRUE.equals(task.getResult()));

    private FirebaseCallbacks() {}

    private static void log(String when, boolean updated) {
        Log.d("RemoteConfig", "Fetch in " + when + ": config params updated: " + updated);
    }
}
