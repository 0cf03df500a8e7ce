// Stand-in for the Audience Network SDK (not served): initialization succeeds at once and no ad is
// ever fetched.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static final String TAG = "AudienceNetworkAds";
    private static boolean initialized;

    private AudienceNetworkAds() {}

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            // Marks it initialized and reports success at once on the caller's thread, where the
            // SDK initializes asynchronously.
            initialized = true;
            if (listener != null) {
                listener.onInitialized(new InitResult() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "Initialized (stand-in: no ads are served)";
                    }
                });
            }
        }
    }
}
