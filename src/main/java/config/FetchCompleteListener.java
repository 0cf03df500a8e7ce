/*
 * Logs, under the tag "RemoteConfig", whether a remote config task succeeded, along with its
 * Boolean result; the listener holds no state, so one shared INSTANCE serves every call.
 */
package config;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs how a remote-config fetch and activation ended. */
public final class FetchCompleteListener implements OnCompleteListener<Boolean> {
    public static final FetchCompleteListener INSTANCE = new FetchCompleteListener();

    private FetchCompleteListener() {}

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("RemoteConfig", "Config params updated: " + task.getResult());
        } else {
            // A failure logs only this fixed text, and the task's exception is not read.
            Log.d("RemoteConfig", "Fetch failed");
        }
    }
}
