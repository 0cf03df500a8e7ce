package ads

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.talredor.iquitos.whatswebscan.R
import util.FileIntents
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import z4.BannerErrorRunnable

/**
 * Base activity that provides AppLovin MAX banner and interstitial ads.
 *
 * - The banner ad is shown in the container returned by [getBannerContainer].
 * - The interstitial ad is shown on every other [finish] call when it is ready.
 *   Once it has been displayed, the activity finishes when it is resumed.
 */
abstract class AdBaseActivity : AppCompatActivity() {

    // ---------------------------------------------------------------------------
    // Ad configuration
    // ---------------------------------------------------------------------------

    /** MAX banner ad-unit ID */
    protected open val bannerAdUnitId: String = ""

    /** MAX Interstitial ad-unit ID */
    protected open val interstitialAdUnitId: String = ""

    /** Override to return `true` in subclasses that show ads. */
    protected open val isAdsEnabled: Boolean = false

    /** Return the [AdBannerHolder] that contains the ad [FrameLayout], or `null`
     *  when this activity does not display a banner ad. */
    protected open fun getBannerContainer(): AdBannerHolder? = null

    // ---------------------------------------------------------------------------
    // Internal state
    // ---------------------------------------------------------------------------

    protected var bannerView: MaxAdView? = null

    /** AppLovin MAX interstitial ad instance. */
    private var interstitialAd: MaxInterstitialAd? = null

    /** Number of banner ad load retries so far. */
    var bannerRetryCount = 0

    /** Number of interstitial ad load retries so far. */
    private var interstitialRetryCount = 0

    /** Lazily initialized Firebase Analytics instance. */
    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * Set once the interstitial ad has been displayed, hidden or failed to display.
     * When `true`, the next [finish] call proceeds without showing another ad.
     */
    private var adDismissed: Boolean = false

    // ---------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * onPostCreate runs after onCreate has returned, so a layout a subclass sets up there is in
     * place before getBannerContainer is called.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (isAdsEnabled) {
            AppLovinSdk.getInstance(this).settings.setVerboseLogging(true)
            AppLovinSdk.getInstance(this).mediationProvider = AppLovinMediationProvider.MAX
            // Both loads wait for SDK initialization to complete.
            AppLovinSdk.getInstance(this).initializeSdk {
                loadBannerAd()
                loadInterstitialAd()
            }
        } else {
            // Hide the banner container when ads are disabled
            getBannerContainer()?.containerView?.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Once the interstitial has been shown (or failed to show), close the screen.
        if (adDismissed) {
            finish()
        }
    }

    override fun onDestroy() {
        // The auto-refreshing banner and the interstitial with its listener end with the screen.
        bannerView?.destroy()
        interstitialAd?.destroy()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    // ---------------------------------------------------------------------------
    // Ad loading
    // ---------------------------------------------------------------------------

    fun loadBannerAd() {
        // The defaults are false and blank, so nothing loads unless a subclass overrides both the
        // flag and the ad-unit ID.
        if (!isAdsEnabled || bannerAdUnitId.isBlank()) return
        bannerView = MaxAdView(bannerAdUnitId, this@AdBaseActivity)
        val holder = getBannerContainer() ?: return
        val banner = bannerView ?: run {
            holder.containerView.visibility = View.GONE
            return
        }
        banner.visibility = View.VISIBLE
        banner.startAutoRefresh()
        // The banner takes full width, with its height fixed by R.dimen.banner_height.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.banner_height),
        )
        holder.containerView.visibility = View.VISIBLE
        holder.adContainer.addView(banner, params)
        banner.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // Banner loaded – container is already visible
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdExpanded(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // The error handler is given the banner view and its holder, so it is run on the
                // UI thread.
                runOnUiThread { BannerErrorRunnable(banner, holder, this@AdBaseActivity, 6).run() }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                // Ad displayed - no action needed
            }

            override fun onAdHidden(ad: MaxAd) {
                // Ad hidden - no action needed
            }
        })
        banner.loadAd()
    }

    fun loadInterstitialAd() {
        if (!isAdsEnabled || interstitialAdUnitId.isBlank()) return
        interstitialAd = MaxInterstitialAd(interstitialAdUnitId, this@AdBaseActivity)
        interstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // Interstitial loaded – ready to show when needed
            }

            override fun onAdDisplayed(ad: MaxAd) {
                    // This is set on display, not only on hide, so the onResume after the ad
                    // closes finishes the activity instead of offering the ad again.
                    adDismissed = true
                }
                override fun onAdHidden(ad: MaxAd) {
                    adDismissed = true
                }

                override fun onAdClicked(ad: MaxAd) {
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    // Retry interstitial ad loading after a short delay.
                    // Limited to 4 retries.
                    if (interstitialRetryCount < 4) {
                        // The retry runs in lifecycleScope, so a pending retry is dropped when the
                        // activity is destroyed. Each retry builds a new MaxInterstitialAd and
                        // passes the alternation check again.
                        lifecycleScope.launch {
                            delay(2_000)
                            // The counter rises only after the delay. Retries therefore stop after
                            // four failed reloads past the first attempt.
                            interstitialRetryCount++
                            loadInterstitialAd()
                        }
                    }
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    // Mark as dismissed so the next finish() proceeds without another ad attempt.
                    adDismissed = true
                }
            }
        )
        val interstitial = interstitialAd
        if (interstitial != null) {
            // Alternate the interstitial: load only on every other trigger.
            val key = "MaxInterstitialAd.${interstitial.adUnitId}"
            val count = FileIntents.getKeyValueStore().getInt(key, 0)
            // This is the same arithmetic as finish(), but it only reads. A load starts only when
            // the stored count is 1, meaning the next finish() is the one that may show the ad.
            val newCount = (count + 1) % 2
            if (newCount == 0) {
                interstitial.loadAd()
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Ad display
    // ---------------------------------------------------------------------------

    override fun finish() {
        // Once an ad has been shown or has failed to show, this falls straight through to a normal
        // finish.
        if (!adDismissed && isAdsEnabled) {
            val interstitial = interstitialAd
            if (interstitial != null) {
                // Alternate the interstitial: show on every other trigger.
                val key = "MaxInterstitialAd.${interstitial.adUnitId}"
                val count = FileIntents.getKeyValueStore().getInt(key, 0)
                val newCount = (count + 1) % 2
                // A stored count of 1 makes this the alternate call. If the ad is ready it is
                // shown and finishing is deferred; the count goes back to 0, and onResume finishes
                // once adDismissed is set. If the ad is not ready, nothing is stored, so the next
                // finish() tries again.
                if (newCount == 0) {
                    if (interstitial.isReady) {
                        interstitial.showAd()
                        // Persist the updated count.
                        FileIntents.getKeyValueStore().setInt(key, newCount)
                        return
                    }
                } else {
                    // No stored value counts as 0. Record 1 and finish normally, so the sequence
                    // runs 0 → 1 here and 1 → 0 when the ad is shown.
                    FileIntents.getKeyValueStore().setInt(key, newCount)
                }
            }
        }
        super.finish()
    }
}
