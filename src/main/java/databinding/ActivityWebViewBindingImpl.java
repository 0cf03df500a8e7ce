/*
 * Builds the WhatsApp Web screen's binding: mapBindings fills six slots from the static tables and
 * the private constructor casts them into the base class's fields. The overrides pass each
 * invalidate, pending check, lifecycle owner and execute on to the included banner binding. No
 * variables are bound, so a rebind only resets the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talredor.iquitos.mainapp.ui.whatsweb.webview.WhatsWebView;
import com.talredor.iquitos.whatswebscan.R;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The slots are root 0, banner include 1 (declared on the root), toolbar 2, webViewContainer
    // 3, whatsWebView 4 and fab 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"banner_ad_view"}, new int[] {1},
        new int[] {R.layout.banner_ad_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.webViewContainer, 3);
    sViewsWithIds.put(R.id.whatsWebView, 4);
    sViewsWithIds.put(R.id.fab, 5);
  }

  public long mDirtyFlags = -1;

  public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // fab comes second here though it sits in slot 5, because the arguments follow the base
    // constructor's order. Pairing a field with the wrong slot gives it the wrong view or throws a
    // ClassCastException.
    super(bindingComponent, root, 1, (BannerAdViewBinding) bindings[1], (FloatingActionButton) bindings[5], (MaterialToolbar) bindings[2], (FrameLayout) bindings[3], (WhatsWebView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(bannerInclude);
  }
}
