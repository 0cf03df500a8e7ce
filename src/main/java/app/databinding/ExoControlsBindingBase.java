/*
 * Abstract binding for the player controls layout; subclasses hand it the pause and play buttons
 * and the time bar, and it forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class ExoControlsBindingBase extends ViewDataBinding {
  public ExoControlsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton exoPause, ImageButton exoPlay, DefaultTimeBar exoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
