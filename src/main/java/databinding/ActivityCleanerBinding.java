/*
 * Holds the cleaner screen's toolbar, TabLayout and ViewPager, together with the binding of the
 * included banner ad layout. The constructor stores the views it is given and passes the remaining
 * values to ViewDataBinding; ActivityCleanerBindingImpl finds and supplies the views.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the cleaner category screen (layout activity_cleaner).
 */
public abstract class ActivityCleanerBinding extends ViewDataBinding {
  /**
   * The included banner layout has its own binding object, so its views are reached through this
   * field.
   */
  @NonNull
  public final BannerAdViewBinding bannerInclude;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityCleanerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdViewBinding bannerInclude, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerInclude = bannerInclude;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
