/*
 * Base for the button-and-text binding: it forwards the binding component, root and local field
 * count to ViewDataBinding and exposes statusText as a non-null field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  public ButtonTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOpen, TextView statusText, TextView textViewHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
  }
}
