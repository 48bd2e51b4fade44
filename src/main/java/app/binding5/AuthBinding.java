/*
 * Declares an abstract data-binding class with final references to every view of a form layout,
 * plus one bindable view-model field. The form has email and password inputs, buttons, a checkbox
 * and an included nested binding. A concrete subclass locates the views and passes them to the
 * protected constructor in its fixed parameter order. That subclass also owns the logic that reads
 * the view model and writes to these views. Callers reach the views through the public fields,
 * which are assigned once and never change after construction.
 */
package app.binding5;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.widgets.spannabletextview.AgreementSpannableTextView;

public abstract class AuthBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final Flow flowHelper;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final ConstraintLayout buttonContainer;

    @NonNull
    public final LinearLayout passwordContainer;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    /**
     * The password input is typed as AppCompatEditText while the email input is a
     * TextInputEditText, so code that treats both fields alike must use the shared EditText API.
     */
    @NonNull
    public final AppCompatEditText passwordInput;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final TextView signUpText;

    @NonNull
    public final LinearLayout socialContainer;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final TextView footerText;

    /**
     * Two submit buttons of different widget types are exposed; this class decides nothing about
     * which one is used.
     */
    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final MaterialButton materialSubmitButton;

    @NonNull
    public final TextView agreementLabel;

    @NonNull
    public final TextView legalText;

    /**
     * A nested binding of an included layout rather than a view; the included views are reached
     * through it.
     */
    @NonNull
    public final AuthSocialButtonsBinding includedOtp;

    @NonNull
    public final AgreementSpannableTextView agreementText;

    @NonNull
    public final CheckBox rememberCheckBox;

    /**
     * Bindable and protected with no setter declared here, so it is filled and observed only
     * through the concrete subclass.
     */
    @Bindable
    protected AuthViewModel viewModel;

    /**
     * Arguments are assigned one to one to the fields of the same name, so swapping two arguments
     * of the same type, such as the many TextView or LinearLayout parameters, still compiles but
     * wires the wrong views.
     */
    protected AuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          TextView titleText, TextView subtitleText, ConstraintLayout rootLayout,
                          TextInputLayout emailInputLayout, TextInputEditText emailInput,
                          LinearLayout formContainer, Flow flowHelper, TextView errorText,
                          AppCompatImageView leftIcon, AppCompatImageView rightIcon,
                          ConstraintLayout buttonContainer, LinearLayout passwordContainer,
                          TextInputLayout passwordInputLayout, AppCompatEditText passwordInput,
                          TextView forgotText, TextView signUpText, LinearLayout socialContainer,
                          LinearLayout footerContainer, TextView footerText,
                          AppCompatButton submitButton, MaterialButton materialSubmitButton,
                          TextView agreementLabel, TextView legalText,
                          AuthSocialButtonsBinding includedOtp,
                          AgreementSpannableTextView agreementText, CheckBox rememberCheckBox) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register for change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.emailInputLayout = emailInputLayout;
        this.emailInput = emailInput;
        this.formContainer = formContainer;
        this.flowHelper = flowHelper;
        this.errorText = errorText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.buttonContainer = buttonContainer;
        this.passwordContainer = passwordContainer;
        this.passwordInputLayout = passwordInputLayout;
        this.passwordInput = passwordInput;
        this.forgotText = forgotText;
        this.signUpText = signUpText;
        this.socialContainer = socialContainer;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
        this.submitButton = submitButton;
        this.materialSubmitButton = materialSubmitButton;
        this.agreementLabel = agreementLabel;
        this.legalText = legalText;
        this.includedOtp = includedOtp;
        this.agreementText = agreementText;
        this.rememberCheckBox = rememberCheckBox;
    }
}
