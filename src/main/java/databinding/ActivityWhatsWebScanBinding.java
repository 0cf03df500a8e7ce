/*
 * Declares the home screen's view references as final fields: the four menu cards, the drawer and
 * its navigation view, the main content layout, the toolbar and the included banner binding. The
 * subclass constructor fills each field once from its mapped slots. ViewDataBinding receives the
 * root, the binding component and the local field count.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding of the home screen (layout activity_whats_web_scan).
 */
public abstract class ActivityWhatsWebScanBinding extends ViewDataBinding {
  @NonNull
  public final BannerAdViewBinding bannerInclude;

  @NonNull
  public final MaterialCardView cvDirectChat;

  @NonNull
  public final MaterialCardView cvPremium;

  @NonNull
  public final MaterialCardView cvShareApp;

  @NonNull
  public final MaterialCardView cvWhatsCleaner;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters are in alphabetical field order; the subclass casts slot 0 to drawerLayout and slot
   * 1 to mainLayout even though they come sixth and seventh here.
   */
  protected ActivityWhatsWebScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdViewBinding bannerInclude, MaterialCardView cvDirectChat, MaterialCardView cvPremium, MaterialCardView cvShareApp, MaterialCardView cvWhatsCleaner, DrawerLayout drawerLayout, ConstraintLayout mainLayout, NavigationView navView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerInclude = bannerInclude;
    this.cvDirectChat = cvDirectChat;
    this.cvPremium = cvPremium;
    this.cvShareApp = cvShareApp;
    this.cvWhatsCleaner = cvWhatsCleaner;
    this.drawerLayout = drawerLayout;
    this.mainLayout = mainLayout;
    this.navView = navView;
    this.toolbar = toolbar;
  }
}
