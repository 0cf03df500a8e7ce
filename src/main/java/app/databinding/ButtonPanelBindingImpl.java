/*
 * Connects a layout of a heading, a button and a bound title text to the fields of
 * TextPanelBindingBase and tracks pending work in dirtyFlags. The constructor gathers the views,
 * clears their binding tags, registers itself on the root and calls invalidateAll. executeBindings
 * later takes and resets the flags under the object lock and pushes null text into titleText.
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

import com.google.android.material.button.MaterialButton;
import com.talredor.iquitos.whatswebscan.R;

public class ButtonPanelBindingImpl extends TextPanelBindingBase {

  /**
   * Slots for views found by id; slot 0, the root, and slot 1, the title text, come from their
   * binding tags instead.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.textViewHeading, 2);
    viewIdMap.put(R.id.btnOpen, 3);
  }

  public long dirtyFlags = -1;

  public ButtonPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The button in slot 3 goes into the base's Object-typed controlView, and slot 1 becomes
    // titleText.
    super(bindingComponent, root, 0, (MaterialButton) bindings[3], (TextView) bindings[1],
        (TextView) bindings[2]);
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
    // Mask 0x3 checks both low bits: after invalidateAll the flags hold 2, and 2 & 3 = 2, so the
    // text is set.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, null);
    }
  }
}
