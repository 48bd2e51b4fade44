/*
 * Abstract data binding base for a layout with an action button and a text label. It exposes both
 * views as final fields and leaves setItem to a concrete subclass that binds a VodAuthViewModel to
 * them.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.auth.flow.VodAuthViewModel;

public abstract class ButtonTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView label;

  @Bindable
  protected VodAuthViewModel item;

  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.label = label;
  }

  public abstract void setItem(@Nullable VodAuthViewModel item);
}
