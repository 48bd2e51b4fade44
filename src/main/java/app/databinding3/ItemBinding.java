/*
 * Declares a binding that holds an ErrorState item and a selected flag; subclasses must implement
 * setItem, and selected has no abstract setter here.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.retry.ErrorState;

public abstract class ItemBinding extends ViewDataBinding {
  @Bindable
  protected ErrorState item;

  @Bindable
  protected boolean selected;

  protected ItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable final ErrorState item);
}
