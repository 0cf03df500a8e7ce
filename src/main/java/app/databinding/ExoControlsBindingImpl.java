/*
 * Binds the player control layout whose play, pause and progress views are found by their
 * ExoPlayer UI ids. No values are bound, so the flags only record that a pass is pending:
 * invalidateAll sets them to 1 and executeBindings resets them to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public class ExoControlsBindingImpl extends ExoControlsBindingBase {

  /**
   * These ids come from the ExoPlayer UI's R, while the dataBinding tag uses the app's own R class.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.exo_play, 1);
    viewIdMap.put(R.id.exo_pause, 2);
    viewIdMap.put(R.id.exo_progress, 3);
  }

  public long dirtyFlags = -1;

  public ExoControlsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 for the root layout, found by its binding tag, and 1 to 3 from viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private ExoControlsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor: pause from slot 2, play from slot 1, time bar
    // from slot 3, matching viewIdMap.
    super(bindingComponent, root, 0, (ImageButton) bindings[2], (ImageButton) bindings[1],
        (DefaultTimeBar) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.talredor.iquitos.whatswebscan.R.id.dataBinding, this);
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
