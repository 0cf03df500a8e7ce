/*
 * Binds the media preview layout, where a pager, a background, three action icons and a banner
 * container are found by id. With no bound values, dirtyFlags only marks a pending pass:
 * invalidateAll sets 1, hasPendingBindings reports it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.talredor.iquitos.whatswebscan.R;

public class MediaPreviewBindingImpl extends MediaPreviewBindingBase {

  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.vpMediaPreview, 1);
    viewIdMap.put(R.id.viewBg, 2);
    viewIdMap.put(R.id.ivShare, 3);
    viewIdMap.put(R.id.ivDelete, 4);
    viewIdMap.put(R.id.ivSave, 5);
    viewIdMap.put(R.id.bannerContainer, 6);
  }

  public long dirtyFlags = -1;

  public MediaPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: 0 is the root layout from its binding tag, and 1 to 6 follow viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private MediaPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go in base parameter order, not slot order: banner 6, delete 4, save 5, share 3,
    // background 2, pager 1.
    super(bindingComponent, root, 0, (FrameLayout) bindings[6], (ImageView) bindings[4],
        (ImageView) bindings[5], (ImageView) bindings[3], (View) bindings[2],
        (ViewPager2) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registering under the dataBinding tag lets a lookup from the root view return this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
