/*
 * Builds the direct-chat screen's binding from an inflated view tree. mapBindings fills a
 * nine-slot array using the static tables, and the private constructor casts each slot into the
 * base class's view fields. The dirty-flag methods keep the included banner binding in step with
 * this one. The screen binds no variables, so a rebind only clears flags and runs the banner's
 * pending bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.talredor.iquitos.whatswebscan.R;

public class ActivityDirectChatBindingImpl extends ActivityDirectChatBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The root is slot 0, the banner include is slot 1 and the seven id'd views are slots 2 to 8.
    // The include is declared on the root, index 0, and lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"banner_ad_view"}, new int[] {1},
        new int[] {R.layout.banner_ad_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.countryCodePicker, 3);
    sViewsWithIds.put(R.id.etWhatsAppNumber, 4);
    sViewsWithIds.put(R.id.etWhatsAppMessage, 5);
    sViewsWithIds.put(R.id.btnSend, 6);
    sViewsWithIds.put(R.id.btnOpen, 7);
    sViewsWithIds.put(R.id.btnShare, 8);
  }

  public long mDirtyFlags = -1;

  public ActivityDirectChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityDirectChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order, so each cast must
    // match the slot given in sViewsWithIds; for example btnOpen is slot 7 and etWhatsAppNumber is
    // slot 4.
    super(bindingComponent, root, 1, (BannerAdViewBinding) bindings[1], (MaterialButton) bindings[7], (MaterialButton) bindings[6], (MaterialButton) bindings[8], (CountryCodePicker) bindings[3], (EditText) bindings[5], (EditText) bindings[4], (MaterialToolbar) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setContainedBinding(this.bannerInclude);
    // Lets the binding be found again from its root view.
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
