/*
 * Shared base for bindings with a control view and a title text: it keeps the control view, typed
 * as Object, and the title as non-null fields and forwards the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPanelBindingBase extends ViewDataBinding {
  @NonNull
  public final Object controlView;

  @NonNull
  public final TextView titleText;

  public TextPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View controlView, TextView titleText, TextView textViewHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlView = controlView;
    this.titleText = titleText;
  }
}
