package z4

import ads.AdBannerHolder
import ads.AdBaseActivity
import android.view.View
import com.applovin.mediation.ads.MaxAdView

/**
 * Runs when a banner fails to load: it loads again while retries remain (limit), else it hides
 * the banner's container.
 */
class BannerErrorRunnable(
    private val banner: MaxAdView,
    private val holder: AdBannerHolder,
    private val activity: AdBaseActivity,
    private val limit: Int,
) : Runnable {
    override fun run() {
        if (activity.bannerRetryCount < limit) {
            activity.bannerRetryCount++
            banner.loadAd()
        } else {
            holder.adContainer.removeView(banner)
            holder.containerView.visibility = View.GONE
        }
    }
}
