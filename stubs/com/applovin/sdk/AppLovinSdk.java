// Stand-in for the AppLovin SDK (not served): it initializes at once and serves no ads.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private final Settings settings = new Settings();
    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public Settings getSettings() {
        return settings;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        // Calls back at once on the caller's thread, where the SDK calls back only after
        // initializing.
        listener.onSdkInitialized();
    }

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    public static final class Settings {
        private boolean verboseLogging;

        public void setVerboseLogging(boolean enabled) {
            verboseLogging = enabled;
        }
    }
}
