/*
 * Binds a TouchImageView to an image path. setImagePath stores the path, ORs in the 1 bit and
 * requests a rebind, while invalidateAll, called from the constructor, sets the flags to 2.
 * executeBindings takes and clears the bits under the lock and, when either is set and a path
 * exists, passes the view and path to BindingAdaptersKt.setImagePath.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kotlin.jvm.internal.Intrinsics;

import com.talredor.iquitos.core_ui.BindingAdaptersKt;

import com.ortiz.touchview.TouchImageView;
import com.talredor.iquitos.whatswebscan.R;

public class TouchImageBindingImpl extends TouchImageBindingBase {

  public long dirtyFlags = -1;

  private String imagePath;

  /** The path of the image file shown; the page sets it before the bindings run. */
  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public TouchImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // With no id map, both slots come from binding tags: 0 for the root layout, 1 for the image
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private TouchImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TouchImageView) bindings[1]
    );
    this.touchImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    // Example: the constructor leaves 2; setImagePath makes it 3, and 3 & 3 is nonzero with a path
    // present, so the adapter runs; a pass before any path is set only clears the flags.
    if ((dirtyFlags & 0x3L) != 0 && imagePath != null) {
      // The image adapter, with its parameter checks, once the page has set a path.
      Intrinsics.checkNotNullParameter(this.touchImage, "view");
      Intrinsics.checkNotNullParameter(imagePath, "imagePath");
      BindingAdaptersKt.setImagePath(this.touchImage, imagePath);
    }
  }
}
