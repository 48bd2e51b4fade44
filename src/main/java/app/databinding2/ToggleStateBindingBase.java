/*
 * Abstract base for a binding with no views of its own, only two bindable flags, enabled and
 * selected, which subclasses set through the abstract setters.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleStateBindingBase extends ViewDataBinding {

  protected ToggleStateBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEnabled(boolean isEnabled);

  public abstract void setSelected(boolean isSelected);

  @Bindable
  protected boolean isEnabled;
  @Bindable
  protected boolean isSelected;
}
