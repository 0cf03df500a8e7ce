package helpers;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talredor.iquitos.mainapp.App;

/** The app's analytics, error-record and toast helpers (Kotlin extensions with defaulted parameters). */
public final class AppHelpers {
    private AppHelpers() {}

    /** Logs the event with the given parameters; a null parameter is left out. */
    public static void logEvent(FirebaseAnalytics analytics, String name, String itemId, String itemName, String contentType, int mask) {
        Bundle params = new Bundle();
        if (itemId != null) params.putString("item_id", itemId);
        if (itemName != null) params.putString("item_name", itemName);
        if (contentType != null) params.putString("content_type", contentType);
        analytics.logEvent(name, params);
    }

    /** Records a failure that was caught and not rethrown. */
    public static void recordException(Object source, Object message, int mask) {
        Log.w("AppHelpers", "recorded failure: " + source + (message == null ? "" : ": " + message));
    }

    /** Shows the message as a short toast. */
    public static void showToast(String message) {
        Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show();
    }
}
