/*
 * Holds typed references to the password input, seven rule icon and text pairs, the requirements
 * area and the show and hide password icons, plus a nullable bindable AuthViewModel that a
 * subclass reads when it binds. The static inflate overloads all funnel into one that inflates the
 * layout through ViewDataBinding.inflateInternal, while bind attaches to a view that is already
 * inflated. bind uses the default binding component, and inflate does too except in the overload
 * that takes one. Every view field is final and set once in the constructor, so a subclass must
 * supply each view when it calls it.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the password_validator_input layout: the password field, its validator rules and the show-password toggle.
 */
public abstract class AuthHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView secondRuleIcon;

    @NonNull
    public final AppCompatImageView thirdRuleIcon;

    @NonNull
    public final Flow flow;

    @NonNull
    public final AppCompatImageView icDontShowPassword;

    @NonNull
    public final AppCompatImageView icShowPassword;

    @NonNull
    public final AppCompatImageView seventhRuleIcon;

    @NonNull
    public final AppCompatImageView fourthRuleIcon;

    @NonNull
    public final AppCompatImageView fifthRuleIcon;

    @NonNull
    public final AppCompatImageView sixthRuleIcon;

    @NonNull
    public final ConstraintLayout passwordContainer;

    @NonNull
    public final AppCompatImageView firstRuleIcon;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final TextView seventhRuleText;

    @NonNull
    public final TextView secondRuleText;

    @NonNull
    public final TextView thirdRuleText;

    @NonNull
    public final TextView fourthRuleText;

    @NonNull
    public final TextView fifthRuleText;

    @NonNull
    public final AppCompatEditText passwordEditText;

    @NonNull
    public final TextView firstRuleText;

    @NonNull
    public final TextView sixthRuleText;

    @NonNull
    public final TextView requirementsTitle;

    @NonNull
    public final TextView requirementsHint;

    @NonNull
    public final LinearLayout requirementsLayout;

    @NonNull
    public final LinearLayout showPasswordLayout;

    @NonNull
    public final TextView showPasswordTextview;

    /**
     * Marked bindable so a subclass can report changes to it by its BR id; this class only stores
     * and returns it, and getViewModel returns null until a subclass assigns it.
     */
    @Bindable
    @Nullable
    protected AuthViewModel viewModel;

    /**
     * The views are stored in parameter order with no casts or null checks, so the subclass must
     * pass them in exactly this order; the many TextView and AppCompatImageView parameters share
     * types, so a misordered call still compiles and wires the wrong views.
     */
    protected AuthHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView secondRuleIcon
        , AppCompatImageView thirdRuleIcon
        , Flow flow
        , AppCompatImageView icDontShowPassword
        , AppCompatImageView icShowPassword
        , AppCompatImageView seventhRuleIcon
        , AppCompatImageView fourthRuleIcon
        , AppCompatImageView fifthRuleIcon
        , AppCompatImageView sixthRuleIcon
        , ConstraintLayout passwordContainer
        , AppCompatImageView firstRuleIcon
        , TextInputLayout passwordInputLayout
        , TextView seventhRuleText
        , TextView secondRuleText
        , TextView thirdRuleText
        , TextView fourthRuleText
        , TextView fifthRuleText
        , AppCompatEditText passwordEditText
        , TextView firstRuleText
        , TextView sixthRuleText
        , TextView requirementsTitle
        , TextView requirementsHint
        , LinearLayout requirementsLayout
        , LinearLayout showPasswordLayout
        , TextView showPasswordTextview
    ) {
        // _localFieldCount goes straight to ViewDataBinding and fixes how many observable fields a
        // subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.secondRuleIcon = secondRuleIcon;
        this.thirdRuleIcon = thirdRuleIcon;
        this.flow = flow;
        this.icDontShowPassword = icDontShowPassword;
        this.icShowPassword = icShowPassword;
        this.seventhRuleIcon = seventhRuleIcon;
        this.fourthRuleIcon = fourthRuleIcon;
        this.fifthRuleIcon = fifthRuleIcon;
        this.sixthRuleIcon = sixthRuleIcon;
        this.passwordContainer = passwordContainer;
        this.firstRuleIcon = firstRuleIcon;
        this.passwordInputLayout = passwordInputLayout;
        this.seventhRuleText = seventhRuleText;
        this.secondRuleText = secondRuleText;
        this.thirdRuleText = thirdRuleText;
        this.fourthRuleText = fourthRuleText;
        this.fifthRuleText = fifthRuleText;
        this.passwordEditText = passwordEditText;
        this.firstRuleText = firstRuleText;
        this.sixthRuleText = sixthRuleText;
        this.requirementsTitle = requirementsTitle;
        this.requirementsHint = requirementsHint;
        this.requirementsLayout = requirementsLayout;
        this.showPasswordLayout = showPasswordLayout;
        this.showPasswordTextview = showPasswordTextview;
    }

    /**
     * Only the subclass knows which views depend on the model, so storing it and refreshing those
     * views is left to its implementation.
     */
    public abstract void setViewModel(@Nullable AuthViewModel viewModel);

    @Nullable
    public AuthViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static AuthHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers of this overload need not pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AuthHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, adds it to root when attachToRoot is true, and
        // returns the binding created for it, typed here as AuthHeaderBinding.
        return ViewDataBinding.<AuthHeaderBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.password_validator_input, root, attachToRoot, component);
    }

    @NonNull
    public static AuthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated view stays detached and its
        // layout params are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    public static AuthHeaderBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout; the cast assumes the view came from
        // that layout.
        return (AuthHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.password_validator_input);
    }
}
