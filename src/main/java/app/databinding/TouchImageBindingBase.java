/*
 * Abstract binding for a layout built around one TouchImageView, which it keeps as the non-null
 * touchImage field after forwarding the component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ortiz.touchview.TouchImageView;

public abstract class TouchImageBindingBase extends ViewDataBinding {
  @NonNull
  public final TouchImageView touchImage;

  public TouchImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TouchImageView touchImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.touchImage = touchImage;
  }
}
