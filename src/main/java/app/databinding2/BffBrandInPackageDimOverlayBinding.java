/*
 * Abstract data binding that holds one bindable boolean, isFocused, and no view fields; concrete
 * subclasses must implement setFocused to change it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BffBrandInPackageDimOverlayBinding extends ViewDataBinding {
  @Bindable
  protected boolean isFocused;

  protected BffBrandInPackageDimOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFocused(boolean modelData);
}
