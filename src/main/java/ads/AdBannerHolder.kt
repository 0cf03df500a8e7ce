package ads

import android.view.View
import android.widget.FrameLayout

/** The banner include of a screen: the container to show or hide, and the frame the ad goes in. */
class AdBannerHolder(val containerView: View, val adContainer: FrameLayout)
