/*
 * Exposes ConfigSource.DEFAULT as a constant on a SettingsListener implementation.
 */
package app.settings;

import app.config.ConfigSource;
import app.listeners.SettingsListener;

public final class ConfigHolder implements SettingsListener {
    public static final ConfigSource DEFAULT_CONFIG = ConfigSource.DEFAULT;
}
