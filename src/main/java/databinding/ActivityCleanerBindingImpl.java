/*
 * Builds the cleaner screen's binding from an inflated root. mapBindings walks the layout once
 * into a five-slot array, and the constructor casts each slot to its field. It then links the
 * banner binding as a child and tags the root so the binding can be found from it. This layout
 * binds no values of its own, so invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings mostly forward to the banner.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.talredor.iquitos.whatswebscan.R;

public class ActivityCleanerBindingImpl extends ActivityCleanerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, slot 1 is the included banner_ad_view, and the ids toolbar, tabLayout
    // and viewPager take slots 2, 3 and 4; the casts in the private constructor depend on this
    // numbering.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"banner_ad_view"}, new int[] {1},
        new int[] {R.layout.banner_ad_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }

  /**
   * -1 sets every bit until the constructor's invalidateAll sets the flags to 2; executeBindings
   * later sets them to 0.
   */
  public long mDirtyFlags = -1;

  public ActivityCleanerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityCleanerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (BannerAdViewBinding) bindings[1], (TabLayout) bindings[3], (MaterialToolbar) bindings[2], (ViewPager) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setContainedBinding(this.bannerInclude);
    // Tagging the root under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
    // object.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are read and written under this lock, so an invalidation from another thread
    // cannot interleave with executeBindings clearing them.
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
    // A pending change in the banner alone is enough to report pending work here.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(bannerInclude);
  }
}
