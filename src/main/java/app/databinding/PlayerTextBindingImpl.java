/*
 * Binds a layout of a PlayerView, a heading and a bound title text to TextPanelBindingBase, with
 * the player view as controlView. The constructor maps the views, clears tags, registers on the
 * root and calls invalidateAll. executeBindings resets dirtyFlags under the lock and, when the 1
 * or 2 bit was set, gives titleText null text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.talredor.iquitos.whatswebscan.R;

public class PlayerTextBindingImpl extends TextPanelBindingBase {

  /**
   * Here the player view is slot 2 and the heading slot 3, the reverse of the button layouts; slot
   * 1, the title, comes from its binding tag.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.playerView, 2);
    viewIdMap.put(R.id.textViewHeading, 3);
  }

  public long dirtyFlags = -1;

  public PlayerTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private PlayerTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (PlayerView) bindings[2], (TextView) bindings[1],
        (TextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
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
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, null);
    }
  }
}
