package util;

import prefstore.KeyValueStore;
import prefstore.PreferenceConfig;
import prefstore.PreferenceStore;

/** File and store helpers shared by the screens. */
public final class FileIntents {
    private FileIntents() {}

    /** The app's key-value store (the one AppSettings keeps its values in). */
    public static PreferenceStore getKeyValueStore() {
        PreferenceConfig config = PreferenceConfig.getInstance();
        return new KeyValueStore(config.context, config.values);
    }
}
