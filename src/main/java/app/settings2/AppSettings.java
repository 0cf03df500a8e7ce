/*
 * Holds the app's typed settings as one shared model whose values live in a key-value preference
 * store. The static block builds the property reference table, creates the single instance,
 * resolves preference keys from app resources and wraps the shared preference configuration in the
 * KeyValueStore that getPreferenceStore returns. Each preference object is bound to the instance
 * and reads or writes through that store. App resources and App instance must already be set, or
 * class initialization fails.
 */
package app.settings2;

import android.content.Context;
import android.content.res.Resources;

import com.talredor.iquitos.mainapp.App;
import com.talredor.iquitos.whatswebscan.R;

import prefmodel.PreferenceModel;

import prefstore.KeyValueStore;
import prefstore.PreferenceConfig;
import prefstore.PreferenceStore;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class AppSettings extends PreferenceModel {
    /**
     * The accessors index this table: 0 is first start, 3 full version and 5 developer mode, so
     * each index must match the preference being read.
     */
    public static final KProperty<Object>[] properties;
    public static final AppSettings INSTANCE;

    public static final PreferenceStore preferences;

    public static final PreferenceModel.BooleanPreference firstStart;

    static {
        // Property references in declaration order; the accessors below pick them by index
        KProperty[] props = new KProperty[10];
        props[0] = new MutablePropertyReference1Impl(AppSettings.class, "firstStart", "getFirstStart()Z", 0);
        props[1] = new MutablePropertyReference1Impl(AppSettings.class, "autostartDirectMessageOnStartup", "getAutostartDirectMessageOnStartup()Z", 0);
        props[2] = new MutablePropertyReference1Impl(AppSettings.class, "countKeyword", "getCountKeyword()I", 0);
        props[3] = new MutablePropertyReference1Impl(AppSettings.class, "isFullVersionEnabled", "isFullVersionEnabled()Z", 0);
        props[4] = new MutablePropertyReference1Impl(AppSettings.class, "darkMode", "getDarkMode()Ljava/lang/String;", 0);
        props[5] = new MutablePropertyReference1Impl(AppSettings.class, "isDeveloperModeEnabled", "isDeveloperModeEnabled()Z", 0);
        props[6] = new MutablePropertyReference1Impl(AppSettings.class, "lastSessionAppId", "getLastSessionAppId()Ljava/lang/String;", 0);
        props[7] = new MutablePropertyReference1Impl(AppSettings.class, "userSessionCount", "getUserSessionCount()I", 0);
        props[8] = new MutablePropertyReference1Impl(AppSettings.class, "firstWhatsDeletedStart", "getFirstWhatsDeletedStart()Z", 0);
        props[9] = new MutablePropertyReference1Impl(AppSettings.class, "isKeyboardEnabled", "isKeyboardEnabled()Z", 0);
        properties = props;
        // Created before the preferences are built, because each preference object below is an
        // inner instance of it.
        INSTANCE = new AppSettings();

        Resources res = App.resources;
        // Throws an uninitialized-property exception when App has not set its resources yet, which
        // fails class initialization; the throw null after it is never reached.
        if (res == null) {
            Intrinsics.throwUninitializedPropertyAccessException("res");
            throw null;
        }

        PreferenceConfig config = PreferenceConfig.getInstance();
        Context context = config.context;
        Map<String, Object> values = config.values;
        // Built from the context and value map that PreferenceConfig holds, so settings read here
        // go through that configuration.
        preferences = new KeyValueStore(context, values);

        Context instance = App.instance;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInstance");
            throw null;
        }
        instance.getSharedPreferences(instance.getPackageName() + "_preferences", Context.MODE_PRIVATE);

        String key = res.getString(R.string.preference_first_start);
        // Fails with a null-check error that names the expression if the resource lookup returns
        // null.
        Intrinsics.checkNotNullExpressionValue(key, "res.getString(R.string.preference_first_start)");
        // Defaults to true, so a fresh install reads as a first start until setFirstLaunch(false)
        // stores false.
        firstStart = INSTANCE.new BooleanPreference(key, true);

        res.getString(R.string.key_preference_direct_message_on_startup);
        res.getString(R.string.key_preference_count_keyword);

        fullVersion = INSTANCE.new BooleanPreference(res.getString(R.string.key_preference_full_version), false);

        darkMode = INSTANCE.new StringPreference(res.getString(R.string.key_preference_dark_mode), "system_default");

        developerMode = INSTANCE.new BooleanPreference(res.getString(R.string.key_preference_developer_mode), false);

        // Counting starts at 1 when no value is stored.
        userSessionCount = INSTANCE.new IntPreference(res.getString(R.string.key_user_session_count), 1);

        res.getString(R.string.preference_first_whats_deleted_start);

        keyboardEnabled = INSTANCE.new BooleanPreference(res.getString(R.string.key_preference_keyboard_enabled), false);
    }

    @Override
    public PreferenceStore getPreferenceStore() {
        return preferences;
    }

    /**
     * Declared after the static block but assigned inside it; Java allows the assignment, but code
     * in the block must not read these fields before they are set.
     */
    public static final PreferenceModel.BooleanPreference fullVersion;

    public static final PreferenceModel.StringPreference darkMode;

    public static final PreferenceModel.BooleanPreference developerMode;

    public static final PreferenceModel.IntPreference userSessionCount;

    public static final PreferenceModel.BooleanPreference keyboardEnabled;

    public final boolean isDeveloperModeEnabled() {
        return developerMode.getValue(properties[5]);
    }

    public final void setFullVersionEnabled(boolean value) {
        fullVersion.setValue(properties[3], value);
    }

    public final String getDarkMode() {
        PreferenceStore store = INSTANCE.getPreferenceStore();
        String name = darkMode.name;
        String value = darkMode.defaultValue;
        // The cast holds because the static block builds preferences as a KeyValueStore.
        KeyValueStore keyValueStore = (KeyValueStore) store;
        // Keeps the default when the stored value is not a string
        try {
            // Example: if the key holds an integer, getString throws ClassCastException,
            // onTypeMismatch is given the key and the expected type, and system_default is
            // returned.
            value = keyValueStore.preference.getString(name, value);
        } catch (ClassCastException e) {
            keyValueStore.onTypeMismatch(name, "String", e);
        }
        return value;
    }

    public final boolean isFullVersionEnabled() {
        return fullVersion.getValue(properties[3]);
    }

    // Settings the older screens read, under the names they call them by.
    public static final AppSettings Companion = INSTANCE;

    /**
     * Initialized after the static block in textual order, so INSTANCE is already set; unlike the
     * block, this reads App.resources with no null check.
     */
    public static final PreferenceModel.BooleanPreference firstWhatsDeletedStart = INSTANCE.new BooleanPreference(App.resources.getString(R.string.preference_first_whats_deleted_start), true);

    public static final PreferenceModel.StringPreference selectedAppPackage = INSTANCE.new StringPreference(App.resources.getString(R.string.key_selected_app_package), "");

    public static final PreferenceModel.BooleanPreference disclaimerAccepted = INSTANCE.new BooleanPreference(App.resources.getString(R.string.key_disclaimer_accepted), false);

    public final boolean isFirstLaunch() {
        return firstStart.getValue(properties[0]);
    }

    public final void setFirstLaunch(boolean value) {
        firstStart.setValue(properties[0], value);
    }

    public final boolean isPremium() {
        // Reads the same stored flag as isFullVersionEnabled, through properties[3].
        return isFullVersionEnabled();
    }

    public final boolean shouldShowDisclaimer() {
        // Passes no property reference; because the default is false, the disclaimer shows until
        // the accepted flag is stored as true.
        return !disclaimerAccepted.getValue(null);
    }
}
