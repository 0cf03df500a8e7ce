package prefstore;

import android.content.Context;

import java.util.Map;

/** The app-wide preference configuration that App sets up at start. */
public final class PreferenceConfig {
    public static PreferenceConfig instance;
    public final Context context;
    public final Map<String, Object> values;

    public PreferenceConfig(Context context, Map<String, Object> values) {
        this.context = context;
        this.values = values;
    }

    public static PreferenceConfig getInstance() {
        return instance;
    }
}
