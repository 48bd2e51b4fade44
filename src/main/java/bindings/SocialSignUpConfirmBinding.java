/*
 * Binds the social sign-up confirmation form. Its views, and the bindings of its included field
 * layouts, are final fields that the constructor sets once. Three bindable values, the
 * AuthViewModel, the AuthAction and a message string, feed the layout's expressions. The concrete
 * subclass implements their three setters, and the getters return whatever was last stored, or
 * null. Instances come from the inflate overloads, which create the layout and the binding
 * together, or from bind on a view already inflated from social_sign_up_confirm_fragment.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.binding5.InputFieldBinding;
import app.binding5.AuthSignUpSpinnerFieldBinding;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.widgets.spannabletextview.AgreementSpannableTextView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the social_sign_up_confirm_fragment layout: the social sign-up confirmation form (name, birth date, gender and zip code fields, the agreements and the sign-up buttons).
 */
public abstract class SocialSignUpConfirmBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final AgreementSpannableTextView agreementText;

    @NonNull
    public final TextView alreadyHaveAccountText;

    /**
     * An included layout is exposed as its own binding object rather than as a view; reach its
     * inner views through that binding. genderField works the same way.
     */
    @NonNull
    public final AuthSignUpSpinnerFieldBinding birthDateField;

    @NonNull
    public final TextView formErrorText;

    @NonNull
    public final TextView errorHeaderText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LinearLayout errorSummary;

    /**
     * Same kind of included text field as lastNameField and zipCodeField: an InputFieldBinding,
     * not a view.
     */
    @NonNull
    public final InputFieldBinding firstNameField;

    @NonNull
    public final AuthSignUpSpinnerFieldBinding genderField;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final InputFieldBinding lastNameField;

    @NonNull
    public final TextView linkedMessageText;

    @NonNull
    public final TextView requiredText;

    @NonNull
    public final LinearLayout signInText;

    @NonNull
    public final TextView clickableText;

    @NonNull
    public final AppCompatButton buttonText;

    @NonNull
    public final MaterialButton secondSignUpButton;

    @NonNull
    public final AgreementSpannableTextView secondAgreementText;

    @NonNull
    public final CheckBox onePdCheckBox;

    @NonNull
    public final TextView errorFooterText;

    @NonNull
    public final InputFieldBinding zipCodeField;

    /**
     * The three bindable fields are protected so the concrete binding's setters can store into
     * them; each starts out null.
     */
    @Bindable
    @Nullable
    protected AuthViewModel viewModel;

    @Bindable
    @Nullable
    protected AuthAction action;

    @Bindable
    @Nullable
    protected String message;

    /**
     * Receives each view and included binding in the order the concrete subclass passes them;
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields.
     */
    protected SocialSignUpConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox termsCheckBox
        , AgreementSpannableTextView agreementText
        , TextView alreadyHaveAccountText
        , AuthSignUpSpinnerFieldBinding birthDateField
        , TextView formErrorText
        , TextView errorHeaderText
        , TextView messageText
        , LinearLayout errorSummary
        , InputFieldBinding firstNameField
        , AuthSignUpSpinnerFieldBinding genderField
        , ConstraintLayout contentLayout
        , InputFieldBinding lastNameField
        , TextView linkedMessageText
        , TextView requiredText
        , LinearLayout signInText
        , TextView clickableText
        , AppCompatButton buttonText
        , MaterialButton secondSignUpButton
        , AgreementSpannableTextView secondAgreementText
        , CheckBox onePdCheckBox
        , TextView errorFooterText
        , InputFieldBinding zipCodeField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsCheckBox = termsCheckBox;
        this.agreementText = agreementText;
        this.alreadyHaveAccountText = alreadyHaveAccountText;
        this.birthDateField = birthDateField;
        this.formErrorText = formErrorText;
        this.errorHeaderText = errorHeaderText;
        this.messageText = messageText;
        this.errorSummary = errorSummary;
        this.firstNameField = firstNameField;
        this.genderField = genderField;
        this.contentLayout = contentLayout;
        this.lastNameField = lastNameField;
        this.linkedMessageText = linkedMessageText;
        this.requiredText = requiredText;
        this.signInText = signInText;
        this.clickableText = clickableText;
        this.buttonText = buttonText;
        this.secondSignUpButton = secondSignUpButton;
        this.secondAgreementText = secondAgreementText;
        this.onePdCheckBox = onePdCheckBox;
        this.errorFooterText = errorFooterText;
        this.zipCodeField = zipCodeField;
    }

    /**
     * The three setters are abstract, so the concrete binding supplies them, and each accepts
     * null.
     */
    public abstract void setViewModel(@Nullable AuthViewModel viewModel);

    @Nullable
    public AuthViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setAction(@Nullable AuthAction action);

    @Nullable
    public AuthAction getAction() {
        return action;
    }

    /**
     * A null message is allowed, and getMessage returns null until a value has been set.
     */
    public abstract void setMessage(@Nullable String message);

    @Nullable
    public String getMessage() {
        return message;
    }

    @NonNull
    public static SocialSignUpConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component from DataBindingUtil, so only the deprecated
        // overload below can supply another one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SocialSignUpConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SocialSignUpConfirmBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.social_sign_up_confirm_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SocialSignUpConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add the root view to its
        // container.
        return inflate(inflater, null, false);
    }

    public static SocialSignUpConfirmBinding bind(@NonNull View view) {
        // For a view already inflated from social_sign_up_confirm_fragment; the cast assumes the
        // binding found for that view is of this type.
        return (SocialSignUpConfirmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.social_sign_up_confirm_fragment);
    }
}
