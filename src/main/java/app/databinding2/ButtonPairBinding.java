/*
 * Holds a title, an icon, and primary and secondary buttons for an auth flow screen. They are
 * driven by an AuthFlowViewModel, set through setButtonState, which concrete subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.video.auth.AuthFlowViewModel;

public abstract class ButtonPairBinding extends ViewDataBinding {

  @Bindable
  protected AuthFlowViewModel mButtonState;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatButton secondaryButton;

  protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppCompatButton primaryButton, ImageView iconImage,
      AppCompatButton secondaryButton) {
    // Each view argument is stored unchanged into a final field, so the reference is fixed for the
    // binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Accepts null, so layout expressions reading mButtonState have to handle a missing view model.
   */
  public abstract void setButtonState(@Nullable AuthFlowViewModel buttonState);
}
