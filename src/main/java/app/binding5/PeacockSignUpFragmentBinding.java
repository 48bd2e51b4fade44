/*
 * Abstract base for the sign-up fragment's binding. It holds twelve views and the header include's
 * binding, all handed in by a generated subclass, plus four bindable inputs that start null. The
 * subclass implements the three abstract setters and applies the bindable values to the views.
 */
package app.binding5;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.authentication.view.AuthView;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.widgets.spannabletextview.PeacockAgreementSpannableTextView;

public abstract class PeacockSignUpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView backImage;

  /**
   * A child binding for the header include, not a view. Its own bindings run separately from this
   * one.
   */
  @NonNull
  public final AuthHeaderBinding headerBinding;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final TextView signUpLabel;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final PeacockAgreementSpannableTextView agreementText;

  @Bindable
  protected AuthViewModel authViewModel;

  @Bindable
  protected AuthView authView;

  @Bindable
  protected String emailText;

  @Bindable
  protected String passwordText;

  /**
   * Arguments are stored by position. Swapping two parameters of the same type still compiles but
   * wires the wrong view to the field.
   */
  protected PeacockSignUpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, View dividerView, ImageView logoImage,
      ImageView backImage, AuthHeaderBinding headerBinding, TextView errorText,
      AppCompatButton signInButton, TextView signUpLabel, AppCompatButton continueButton,
      TextView forgotPasswordText, CheckBox agreementCheckBox,
      PeacockAgreementSpannableTextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.logoImage = logoImage;
    this.backImage = backImage;
    this.headerBinding = headerBinding;
    this.errorText = errorText;
    this.signInButton = signInButton;
    this.signUpLabel = signUpLabel;
    this.continueButton = continueButton;
    this.forgotPasswordText = forgotPasswordText;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementText = agreementText;
  }

  /**
   * The contract allows a null email.
   */
  public abstract void setEmail(@Nullable String email);

  public abstract void setPassword(@Nullable String password);

  public abstract void setAuthView(@Nullable AuthView authView);
}
