/*
 * Keeps typed references to a title view and two buttons of an authentication layout, plus a
 * bindable view model slot, for a concrete ViewDataBinding subclass to fill and bind.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;

public abstract class AuthButtonsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;
  @NonNull
  public final AppCompatButton primaryButton;
  @NonNull
  public final AppCompatButton secondaryButton;
  @Bindable
  protected AuthViewModel mAuthViewModel;

  protected AuthButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, AppCompatButton primaryButton, AppCompatButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
