/*
 * Holds the views of an email sign-up form for data binding. Each view or nested binding of the
 * layout is a final public field, and the form's AuthViewModel sits in a protected bindable field.
 * The class is abstract, so it is only built through a subclass, which hands every view to the
 * constructor. The constructor forwards the binding component, root view and local field count to
 * ViewDataBinding and then stores each reference once, so the fields never change afterwards.
 */
package app.binding5;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.widgets.spannabletextview.AgreementSpannableTextView;

public abstract class AuthSignUpWithEmailFrameBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final AgreementSpannableTextView termsAgreement;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding rather than a view, so its own views are reached through this object; the
   * same type is used again for nameField.
   */
  @NonNull
  public final AuthSignUpSpinnerFieldBinding emailField;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * InputFieldBinding appears three times, for confirmField, phoneField and footerField, and they
   * are told apart only by their position in the constructor.
   */
  @NonNull
  public final InputFieldBinding confirmField;

  @NonNull
  public final AuthSignUpSpinnerFieldBinding nameField;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final InputFieldBinding phoneField;

  @NonNull
  public final AuthHeaderBinding errorField;

  @NonNull
  public final TextView submitHint;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AgreementSpannableTextView legalText;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final InputFieldBinding footerField;

  /**
   * Bindable but with no setter in this class, so it is only written through subclasses and starts
   * as null.
   */
  @Bindable
  protected AuthViewModel mViewModel;

  /**
   * Arguments are positional and several share a type (two CheckBoxes, two ConstraintLayouts,
   * three InputFieldBindings), so a swapped pair still compiles and silently binds the wrong view.
   */
  protected AuthSignUpWithEmailFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox termsCheckBox, AgreementSpannableTextView termsAgreement, TextView titleText,
      AuthSignUpSpinnerFieldBinding emailField, TextView emailError, TextInputLayout passwordLayout,
      TextInputEditText passwordInput, InputFieldBinding confirmField,
      AuthSignUpSpinnerFieldBinding nameField, ConstraintLayout rootLayout, InputFieldBinding phoneField,
      AuthHeaderBinding errorField, TextView submitHint, ConstraintLayout buttonContainer,
      TextView helperText, AppCompatButton primaryButton, TextView linkText,
      MaterialButton actionButton, AgreementSpannableTextView legalText, CheckBox rememberCheckBox,
      TextView footerText, InputFieldBinding footerField) {
    // Must come first, as Java requires; the count tells ViewDataBinding how many observable slots
    // to prepare for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.termsCheckBox = termsCheckBox;
    this.termsAgreement = termsAgreement;
    this.titleText = titleText;
    this.emailField = emailField;
    this.emailError = emailError;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.confirmField = confirmField;
    this.nameField = nameField;
    this.rootLayout = rootLayout;
    this.phoneField = phoneField;
    this.errorField = errorField;
    this.submitHint = submitHint;
    this.buttonContainer = buttonContainer;
    this.helperText = helperText;
    this.primaryButton = primaryButton;
    this.linkText = linkText;
    this.actionButton = actionButton;
    this.legalText = legalText;
    this.rememberCheckBox = rememberCheckBox;
    this.footerText = footerText;
    this.footerField = footerField;
  }
}
