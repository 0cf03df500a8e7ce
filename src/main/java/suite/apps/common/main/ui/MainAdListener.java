/*
 * Handles interstitial ad events for the main activity. Only dismissal does any work: it asks the
 * activity to load a fresh interstitial so one is ready next time.
 */
package suite.apps.common.main.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.talredor.iquitos.mainapp.ui.MainActivity;

/** Once the interstitial is closed, the next one is requested. */
public final class MainAdListener implements InterstitialAdListener {
    private final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        MainActivity.reloadInterstitialAd(activity);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {}

    /**
     * Load errors are ignored here, so no new ad is requested after a failure.
     */
    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onAdLoaded(Ad ad) {}

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
