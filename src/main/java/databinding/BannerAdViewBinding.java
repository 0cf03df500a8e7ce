/*
 * Holds the banner slot's two views, its root ConstraintLayout and the FrameLayout inside it, as
 * final fields that the subclass sets once from its mapped slots. The screens reach this object
 * through their bannerInclude field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the banner ad slot (layout banner_ad_view), included by the screens as bannerInclude.
 */
public abstract class BannerAdViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerAdView;

  @NonNull
  public final FrameLayout bannerContainer;

  protected BannerAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerAdView, FrameLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdView = bannerAdView;
    this.bannerContainer = bannerContainer;
  }
}
