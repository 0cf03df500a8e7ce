/*
 * Abstract binding for a layout with one TouchImageView, exposed as the non-null zoomImage field;
 * the component, root and field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ortiz.touchview.TouchImageView;

public abstract class ZoomImageBindingBase extends ViewDataBinding {
  @NonNull
  public final TouchImageView zoomImage;

  public ZoomImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TouchImageView zoomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoomImage = zoomImage;
  }
}
