/*
 * Base binding that exposes one action button and keeps a bindable ErrorViewModel; a subclass maps
 * the button from its layout and reads the model when binding.
 */
package app.databinding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vod2.ErrorViewModel;

public abstract class ButtonBindingBase extends ViewDataBinding {

  // variables
  @NonNull
  public final AppCompatButton actionButton;

  // init
  protected ButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  /**
   * Assigned through a subclass setter and may be null.
   */
  @Bindable
  protected ErrorViewModel viewModel;
}
