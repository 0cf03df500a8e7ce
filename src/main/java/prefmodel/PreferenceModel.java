/*
 * Lets a settings class declare typed preferences that read and write its store on every access.
 * Each inner class pairs a key name with a default and passes gets and sets to the matching typed
 * method of getPreferenceStore(). Nothing is cached, so a value written elsewhere under the same
 * key is seen on the next read.
 */
package prefmodel;

import prefstore.PreferenceStore;

/** A settings object whose properties are typed preferences in its store. */
public abstract class PreferenceModel {
    /**
     * Called on each get and set, so it must return a usable store before any preference is read.
     */
    public abstract PreferenceStore getPreferenceStore();

    /**
     * An inner, non-static class, so it can only be created from a PreferenceModel instance and
     * uses that instance's store.
     */
    public final class BooleanPreference {
        public final String name;
        public final boolean defaultValue;

        public BooleanPreference(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public boolean getValue(Object property) {
            return getPreferenceStore().getBoolean(name, defaultValue);
        }

        public void setValue(Object property, boolean value) {
            getPreferenceStore().setBoolean(name, value);
        }
    }

    public final class IntPreference {
        public final String name;
        public final int defaultValue;

        public IntPreference(String name, int defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public int getValue(Object property) {
            return getPreferenceStore().getInt(name, defaultValue);
        }

        public void setValue(Object property, int value) {
            getPreferenceStore().setInt(name, value);
        }
    }

    public final class StringPreference {
        public final String name;
        public final String defaultValue;

        public StringPreference(String name, String defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public String getValue(Object property) {
            return getPreferenceStore().getString(name, defaultValue);
        }

        public void setValue(Object property, String value) {
            getPreferenceStore().setString(name, value);
        }
    }
}
