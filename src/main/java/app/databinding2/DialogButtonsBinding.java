/*
 * Keeps a layout's confirm and cancel buttons as final fields, set once by the constructor,
 * together with a bindable MarketingModule. Each subclass has to implement setDialogModel to
 * supply that model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import marketing.MarketingModule;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @Bindable
  protected MarketingModule mDialogModel;

  protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, AppCompatButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  public abstract void setDialogModel(@Nullable MarketingModule dialogModel);
}
