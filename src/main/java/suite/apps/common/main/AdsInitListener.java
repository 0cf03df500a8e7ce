package suite.apps.common.main;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/** Logs how the Audience Network SDK's start-up ended. */
public final class AdsInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d(AudienceNetworkAds.TAG, result.getMessage());
    }
}
