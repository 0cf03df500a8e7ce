/*
 * Builds the home screen's binding; its root is a drawer that holds the main content and the
 * navigation view. mapBindings fills nine slots from the static tables, and the private
 * constructor casts them into the base class's fields. The overrides forward invalidation, pending
 * checks, the lifecycle owner and execution to the included banner binding. No variables are
 * bound, so a rebind only resets the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.talredor.iquitos.whatswebscan.R;

public class ActivityWhatsWebScanBindingImpl extends ActivityWhatsWebScanBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Unlike the other screens, the banner is included in the view at slot 1, not in the root.
    // Slot 0 is the DrawerLayout root, 1 is mainLayout, 2 is the banner and 3 to 8 are the id'd
    // views.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, new String[] {"banner_ad_view"}, new int[] {2},
        new int[] {R.layout.banner_ad_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.cvDirectChat, 4);
    sViewsWithIds.put(R.id.cvWhatsCleaner, 5);
    sViewsWithIds.put(R.id.cvShareApp, 6);
    sViewsWithIds.put(R.id.cvPremium, 7);
    sViewsWithIds.put(R.id.navView, 8);
  }

  public long mDirtyFlags = -1;

  public ActivityWhatsWebScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityWhatsWebScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (BannerAdViewBinding) bindings[2], (MaterialCardView) bindings[4], (MaterialCardView) bindings[7], (MaterialCardView) bindings[6], (MaterialCardView) bindings[5], (DrawerLayout) bindings[0], (ConstraintLayout) bindings[1], (NavigationView) bindings[8], (MaterialToolbar) bindings[3]);
    // Both views mapped without an id entry, the root and mainLayout, have their tags cleared once
    // mapped.
    this.drawerLayout.setTag(null);
    this.mainLayout.setTag(null);
    setContainedBinding(this.bannerInclude);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    bannerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (bannerInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bannerInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    // Clears the flag before running the banner's bindings, so an invalidation made during that
    // run sets it again and is not lost.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(bannerInclude);
  }
}
