/*
 * Holds the cleaner overview screen's toolbar and a FrameLayout placeholder, together with the
 * binding of the included banner ad layout. The constructor stores what it is given, and
 * ActivityCleanerMainBindingImpl supplies the views.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of the cleaner overview screen (layout activity_cleaner_main).
 */
public abstract class ActivityCleanerMainBinding extends ViewDataBinding {
  /**
   * The banner's views are reached through its own binding rather than as fields here.
   */
  @NonNull
  public final BannerAdViewBinding bannerInclude;

  @NonNull
  public final FrameLayout fragmentPlaceholder;

  @NonNull
  public final MaterialToolbar toolbar;

  protected ActivityCleanerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdViewBinding bannerInclude, FrameLayout fragmentPlaceholder, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerInclude = bannerInclude;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.toolbar = toolbar;
  }
}
