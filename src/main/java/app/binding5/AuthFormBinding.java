/*
 * Binds a sign-up form layout to an AuthViewModel, an AuthView and two strings. It records what
 * changed as bits in dirtyFlags and applies only the matching view updates when executeBindings
 * runs. Setters and observable callbacks OR bits into dirtyFlags under the object lock and then
 * request a rebind. executeBindings takes and clears the flags, re-reads the view-model chain,
 * re-registers the observables it found, and pushes values to the views and to the two included
 * bindings. Button clicks come back through handleClick, and checkbox changes flow back into the
 * validator's terms flag.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import accessibility.AccessibilityAnnouncer;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.ColorIds;
import resources.ResourceIds;
import app.resources3.ResourceIds2;

import com.cylara.commonui.components.ui.authentication.adapter.CheckboxBackgroundBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.ErrorBindingAdapter;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.view.AuthView;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.spannabletextview.PeacockAgreementSpannableTextView;

public class AuthFormBinding extends PeacockSignUpFragmentBinding implements ClickListener.ClickHandler {
    /**
     * Layout plan for mapBindings: 16 binding slots, with two layouts included inside slot 1 (the
     * ConstraintLayout) and placed in slots 9 and 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids of views that have no binding expression to slots 11 to 15, so mapBindings
     * can still find them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;

    /**
     * Binding of the included layout in slot 10; it is invalidated, rebound and given the
     * lifecycle owner together with the header binding.
     */
    @Nullable
    private final AuthButtonLoadingContentBinding authButtonLoadingContent;

    /**
     * Both click listeners are built once in the constructor and attached only when the
     * full-invalidate bit 0x200 is set.
     */
    @Nullable
    private final View.OnClickListener loginClickListener;
    @Nullable
    private final View.OnClickListener continueClickListener;

    /**
     * Inverse binding for the agreement checkbox, installed in executeBindings, that copies the
     * checkbox state into the validator's termsAccepted flag. If the view model, its validator or
     * the flag is null, the change is dropped and nothing is written.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of authViewModel.getAuthValidator().getTermsAccepted()
            boolean checked = agreementCheckBox.isChecked();

            AuthViewModel authViewModel = AuthFormBinding.this.authViewModel;
            // authViewModel != null
            boolean authViewModelNotNull = false;
            // authViewModel.getAuthValidator()
            AuthValidator authValidator = null;
            // authViewModel.getAuthValidator() != null
            boolean authValidatorNotNull = false;
            ObservableBoolean authValidatorTermsAccepted = null;
            // authViewModel.getAuthValidator().getTermsAccepted() != null
            boolean termsAcceptedNotNull = false;

            authViewModelNotNull = (authViewModel) != (null);
            if (authViewModelNotNull) {
                authValidator = authViewModel.getAuthValidator();

                authValidatorNotNull = (authValidator) != (null);
                if (authValidatorNotNull) {
                    authValidatorTermsAccepted = authValidator.getTermsAccepted();

                    termsAcceptedNotNull = (authValidatorTermsAccepted) != (null);
                    if (termsAcceptedNotNull) {
                        // Setting the flag notifies its observers; this binding's registration at
                        // local field 0 then marks 0x1, and the next pass re-applies the checked
                        // state and the checkbox background.
                        authValidatorTermsAccepted.set(checked);
                    }
                }
            }
        }
    };

    /**
     * One bit per source: 0x1 terms flag, 0x2 header binding, 0x4 form-error LiveData, 0x8
     * validator, 0x10 local field 4, 0x20 view model, 0x40 password, 0x80 auth view, 0x100 email,
     * 0x200 full invalidate. It starts with every bit set, and the constructor's invalidateAll
     * replaces this with 0x200.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[]{"password_validator_input", "auth_button_loading_content"},
                new int[]{9, 10}, new int[]{ResourceIds2.password_validator_input, ResourceIds2.auth_button_loading_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.icon_success, 11);
        sViewsWithIds.put(ResourceIds.divider, 12);
        sViewsWithIds.put(ResourceIds.logo, 13);
        sViewsWithIds.put(ResourceIds.required_text, 14);
        sViewsWithIds.put(ResourceIds.terms_policy_checkbox_textview, 15);
    }

    public AuthFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 16 views and included bindings in
        // slot order for the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public void setEmail(@Nullable String email) {
        // Stored in passwordText, which executeBindings writes to subtitleText when 0x100 or 0x200
        // is set.
        this.passwordText = email;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }

    @Override
    public void setPassword(@Nullable String password) {
        // Stored in emailText, which executeBindings writes to forgotPasswordText when 0x40 or
        // 0x200 is set.
        this.emailText = password;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }

    @Override
    public void setAuthView(@Nullable AuthView authView) {
        // Only handleClick reads this, for source id 2; no block in executeBindings tests bit
        // 0x80, so setting it changes no view.
        this.authView = authView;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.authView);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AuthViewModel viewModel) {
        // Registers the view model as local field 5 so that its own property changes mark 0x20;
        // the registration replaces the listener on any previous model.
        updateRegistration(5, viewModel);
        this.authViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings can have pending work even when this binding's flags are clear, so
        // they are asked as well.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (authButtonLoadingContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration indexes: 0 terms flag, 1 header binding, 2
        // form-error LiveData, 3 validator, 4 onLoadingChanged, 5 view model. Returning true means
        // a flag was set and a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onPasswordValidatorChanged((AuthHeaderBinding) object, fieldId);
            case 2:
                return onErrorChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onValidatorChanged((AuthValidator) object, fieldId);
            case 4:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onViewModelChanged((AuthViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onCheckedChanged(ObservableBoolean checked, int fieldId) {
        // Only the whole-object change id is handled; any other field id leaves the flags alone
        // and returns false, and the handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPasswordValidatorChanged(AuthHeaderBinding passwordValidator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorChanged(MutableLiveData<Boolean> formErrorShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onValidatorChanged(AuthValidator validator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(AuthViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 0x200 is part of every mask in executeBindings, so this
            // one bit re-runs every block, including the one-time listener setup.
            dirtyFlags = 0x200L;
        }
        headerBinding.invalidateAll();
        authButtonLoadingContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken.
        if (BR.password == variableId) {
            setPassword((String) variable);
        } else if (BR.authView == variableId) {
            setAuthView((AuthView) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
        } else if (BR.email == variableId) {
            setEmail((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so their LiveData observation follows the same
        // lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
        authButtonLoadingContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String emailText = this.emailText;
        AuthViewModel authViewModel = this.authViewModel;
        String passwordText = this.passwordText;
        // 0x240 means the password bit (0x40) or a full invalidate.
        long emailTextFlags = 0x240L & dirtyFlags;
        boolean termsAcceptedGet;
        boolean formErrorShowValue;
        // 0x23d covers every bit that needs a read through the view model: terms flag, form error,
        // validator, local field 4, view model and invalidate. When none of these is set, both
        // derived booleans default to false and the blocks that would use them are skipped.
        if ((0x23dL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x230L) != 0L) {
                if (authViewModel != null) {
                    authViewModel.getAuthHandler();
                }
                updateRegistration(4, (Observable) null);
            }
            if ((0x22dL & dirtyFlags) != 0L) {
                AuthValidator authValidator;
                if (authViewModel != null) {
                    authValidator = authViewModel.getAuthValidator();
                } else {
                    authValidator = null;
                }
                // Re-registering on each pass follows a replaced validator: the old one is
                // unregistered and changes on the new one set 0x8.
                updateRegistration(3, authValidator);
                // 0x229 means terms flag, validator, view model or invalidate. For example, after
                // the checkbox writes true only 0x1 is set, so this branch reads true while the
                // form-error branch (0x22c) is skipped.
                if ((dirtyFlags & 0x229L) != 0L) {
                    ObservableBoolean termsAccepted;
                    if (authValidator != null) {
                        termsAccepted = authValidator.getTermsAccepted();
                    } else {
                        termsAccepted = null;
                    }
                    updateRegistration(0, termsAccepted);
                    if (termsAccepted != null) {
                        termsAcceptedGet = termsAccepted.get();
                    } else {
                        termsAcceptedGet = false;
                    }
                } else {
                    termsAcceptedGet = false;
                }
                if ((dirtyFlags & 0x22cL) != 0L) {
                    LiveData formErrorShow;
                    if (authValidator != null) {
                        formErrorShow = authValidator.getFormErrorVisible();
                    } else {
                        formErrorShow = null;
                    }
                    updateLiveDataRegistration(2, formErrorShow);
                    // safeUnbox turns a missing LiveData or a null value into false.
                    formErrorShowValue = ViewDataBinding.safeUnbox(formErrorShow != null ? (Boolean) formErrorShow.getValue() : null);
                } else {
                    formErrorShowValue = false;
                }
            } else {
                formErrorShowValue = false;
                termsAcceptedGet = false;
            }
        } else {
            formErrorShowValue = false;
            termsAcceptedGet = false;
        }
        long passwordTextFlags = 0x300L & dirtyFlags;
        // The form-error value drives both the title text visibility and the checkbox error
        // background.
        if ((0x22cL & dirtyFlags) != 0L) {
            ViewBindingAdapterKt.setVisible(titleText, formErrorShowValue);
            ErrorBindingAdapter.setErrorBackground(this.agreementCheckBox, formErrorShowValue);
        }
        if (passwordTextFlags != 0L) {
            TextViewBindingAdapter.setText(subtitleText, passwordText);
        }
        // 0x230 means local field 4, view model or invalidate.
        if ((dirtyFlags & 0x230L) != 0L) {
            authButtonLoadingContent.setLoading(false);
        }
        if ((0x220L & dirtyFlags) != 0L) {
            headerBinding.setViewModel(authViewModel);
        }
        // Runs only on full invalidation: the click listeners, the accessibility announcement and
        // the inverse checkbox listener are set up once.
        if ((0x200L & dirtyFlags) != 0L) {
            signInButton.setOnClickListener(loginClickListener);
            continueButton.setOnClickListener(continueClickListener);
            AccessibilityAnnouncer.announce(signUpLabel, Boolean.TRUE, 0);
            CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, null, checkedListener);
        }
        if (emailTextFlags != 0L) {
            TextViewBindingAdapter.setText(forgotPasswordText, emailText);
        }
        if ((dirtyFlags & 0x229L) != 0L) {
            // The checkbox state comes from the terms flag, and its background comes from the same
            // value plus a default color resource.
            CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, termsAcceptedGet);
            CheckBox checkBox = this.agreementCheckBox;
            CheckboxBackgroundBindingAdapter.setCheckboxBackground(checkBox, termsAcceptedGet,
                    ViewDataBinding.getColorFromResource(checkBox, ColorIds.peacock_identity_creation_color_default));
        }
        // The included bindings run their own pending work after this layout's values are applied,
        // including a new view model passed to the header.
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(authButtonLoadingContent);
    }

    // Listener Stub Implementations

    @Override
    public final void handleClick(int sourceId, View view) {
        // The ids match those given to the ClickListener instances in the constructor: 1 for
        // signInButton and 2 for continueButton.
        switch (sourceId) {
            case 1: {
                AuthViewModel authViewModel = this.authViewModel;
                boolean authViewModelNotNull = (authViewModel) != (null);
                if (authViewModelNotNull) {
                    // The clicked button's label is passed to onActionClick together with the
                    // account-create action; with no view model the click is ignored.
                    TextView clickedView = (Button) view;
                    if (clickedView != null) {
                        clickedView.getText();
                        if (clickedView.getText() != null) {
                            clickedView.getText().toString();
                            authViewModel.onActionClick(clickedView.getText().toString(), AuthAction.PEACOCK_ACCOUNT_CREATE);
                        }
                    }
                }
                break;
            }
            case 2: {
                AuthView authView = this.authView;
                boolean authViewNotNull = (authView) != (null);
                if (authViewNotNull) {
                    // Without an AuthView the click is ignored.
                    authView.onSkipClicked();
                }
                break;
            }
        }
    }

    private AuthFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches ids 0 to 5 used by updateRegistration; the slot casts
        // follow the index plan set up in the static block.
        super(bindingComponent, root, 6
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (View) bindings[12]
                , (ImageView) bindings[11]
                , (ImageView) bindings[13]
                , (AuthHeaderBinding) bindings[9]
                , (TextView) bindings[14]
                , (AppCompatButton) bindings[7]
                , (TextView) bindings[3]
                , (AppCompatButton) bindings[8]
                , (TextView) bindings[2]
                , (CheckBox) bindings[6]
                , (PeacockAgreementSpannableTextView) bindings[15]
        );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.authButtonLoadingContent = (AuthButtonLoadingContentBinding) bindings[10];
        // Marks both included bindings as children of this one.
        setContainedBinding(this.authButtonLoadingContent);
        setContainedBinding(this.headerBinding);
        this.signInButton.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.continueButton.setTag(null);
        this.signUpLabel.setTag(null);
        this.agreementCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        loginClickListener = new ClickListener(this, 1);
        continueClickListener = new ClickListener(this, 2);
        // Schedules the first full binding pass through bit 0x200.
        invalidateAll();
    }
}
