/*
 * Declares paired getters and setters keyed by string for boolean, int and string values; each
 * getter also takes a fallback value.
 */
package prefstore;

/** Where a PreferenceModel keeps its values. */
public interface PreferenceStore {
    boolean getBoolean(String key, boolean defaultValue);

    void setBoolean(String key, boolean value);

    int getInt(String key, int defaultValue);

    void setInt(String key, int value);

    String getString(String key, String defaultValue);

    void setString(String key, String value);
}
