/*
 * Reads and writes typed values in the SharedPreferences file named after the package with
 * "_preferences" appended, the file Android's default shared preferences use. A read falls back to
 * the set-up default for the key when one of the right type exists, else to the caller's default.
 * A stored value of another type is logged and the caller's default returned. Writes use apply(),
 * which updates memory at once and saves in the background.
 */
package prefstore;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;

/** A PreferenceStore on the app's default shared preferences; values given at set-up are defaults. */
public final class KeyValueStore implements PreferenceStore {
    public final SharedPreferences preference;
    private final Map<String, Object> defaults;

    public KeyValueStore(Context context, Map<String, Object> defaults) {
        this.preference = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.defaults = defaults;
    }

    public void onTypeMismatch(String key, String type, ClassCastException e) {
        Log.w("KeyValueStore", "Preference " + key + " is not a " + type, e);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Object fallback = defaults.get(key);
        try {
            return preference.getBoolean(key, fallback instanceof Boolean ? (Boolean) fallback : defaultValue);
        } catch (ClassCastException e) {
            onTypeMismatch(key, "Boolean", e);
            return defaultValue;
        }
    }

    @Override
    public void setBoolean(String key, boolean value) {
        preference.edit().putBoolean(key, value).apply();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // With defaults {"count": 5}, getInt("count", 0) gives 5 when nothing is stored and the
        // stored number when one is. It gives 0, with a log line, when "count" holds a string.
        Object fallback = defaults.get(key);
        try {
            return preference.getInt(key, fallback instanceof Integer ? (Integer) fallback : defaultValue);
        } catch (ClassCastException e) {
            onTypeMismatch(key, "Int", e);
            return defaultValue;
        }
    }

    @Override
    public void setInt(String key, int value) {
        preference.edit().putInt(key, value).apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        Object fallback = defaults.get(key);
        try {
            return preference.getString(key, fallback instanceof String ? (String) fallback : defaultValue);
        } catch (ClassCastException e) {
            onTypeMismatch(key, "String", e);
            return defaultValue;
        }
    }

    @Override
    public void setString(String key, String value) {
        preference.edit().putString(key, value).apply();
    }
}
