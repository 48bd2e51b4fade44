/*
 * Connects an email sign-in form to an AuthViewModel and its AuthValidator. Each LiveData or
 * ObservableBoolean the form reads is registered in one of 18 numbered slots. A change in slot n
 * sets bit 1<<n in the dirty mask L, and the next executeBindings pass reruns only the view
 * updates whose masks include that bit. Bit 0x20000 (view model replaced) and bit 0x40000 (full
 * invalidation) appear in nearly every mask, so either of them refreshes the whole form. Text
 * fields and the checkbox feed edits back into the validator through inverse listeners, and five
 * click listeners send taps to handleClick by a fixed integer id.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.commonui.components.ui.authentication.adapter.CheckboxBackgroundBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.ErrorBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.PasswordBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.EditTextBindingAdapterKt;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.spannabletextview.AgreementSpannableTextView;

import accessibility.AccessibilityAnnouncer;
import app.binding4.ViewBindings;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;
import app.resources3.StringResources;

import java.util.List;

/**
 * Implements ClickHandler so that each ClickListener created in the constructor calls back into
 * handleClick with its own id. The ids 1 to 5 must match the cases of the switch there.
 */
public class AuthSignInWithEmailSceneBindingImpl extends AuthBinding implements ClickListener.ClickHandler {

    /**
     * Include table for 28 binding slots. The view at slot 1 hosts two included layouts, placed in
     * slots 15 and 16.
     */
    @Nullable
    private static final IncludedLayouts M;

    /**
     * Views that have ids but no binding expressions, mapped to slots 17 to 27 so that mapBindings
     * can still put them in the objects array.
     */
    @Nullable
    private static final SparseIntArray N;
    /**
     * Root LinearLayout of the layout, taken from slot 0 of the mapped objects.
     */
    @NonNull
    private final LinearLayout B;
    /**
     * Included binding from slot 15. This binding forwards invalidation, pending-state checks and
     * the lifecycle owner to it, and executes it at the end of each pass.
     */
    @Nullable
    private final AuthButtonLoadingContentBinding loadingContentBinding;
    /**
     * Id 5, attached to agreementLabel. A tap switches the view model to the sign-up scene.
     */
    @Nullable
    private final View.OnClickListener signUpClickListener;
    /**
     * Id 3, attached to submitButton. A tap starts an email sign-in using the button's label.
     */
    @Nullable
    private final View.OnClickListener signInEmailClickListener;
    /**
     * Id 4, attached to signUpText. A tap asks the view model for a password reset.
     */
    @Nullable
    private final View.OnClickListener resetPasswordClickListener;
    /**
     * Id 1, handed to the email field's end icon. A tap clears the validator's email data.
     */
    @Nullable
    private final View.OnClickListener clearEmailClickListener;
    /**
     * Id 2, handed to the password field's end icon. A tap clears the validator's sign-in data.
     */
    @Nullable
    private final View.OnClickListener clearPasswordClickListener;
    /**
     * Attached in the full-invalidation pass. It copies the email field's text into the
     * validator's getEmail LiveData.
     */
    private InverseBindingListener emailChangedListener;
    /**
     * Attached in the full-invalidation pass. It copies the password field's text into the
     * validator's getSignInPassword LiveData.
     */
    private InverseBindingListener passwordChangedListener;
    /**
     * Attached in the full-invalidation pass. It copies the checkbox state into the validator's
     * getOnePdEnabled flag.
     */
    private InverseBindingListener rememberChangedListener;
    // Dirty flags: each bit marks a changed observable or variable that needs rebinding.
    private long L = -1L;

    static {
        // 28 is the size of the objects array that mapBindings fills. It must match the count
        // passed in the public constructor.
        IncludedLayouts m = new IncludedLayouts(28);
        M = m;
        // The layout names and the layout ids line up by position with the target slots 15 and 16.
        m.setIncludes(1, new String[]{"auth_button_loading_content", "auth_social_buttons"},
                new int[]{15, 16}, new int[]{ResourceIds2.auth_button_loading_content, ResourceIds2.auth_social_buttons});

        N = new SparseIntArray();
        N.put(ResourceIds.flow, 17);
        N.put(ResourceIds.sign_up_email_text, 18);
        N.put(ResourceIds.required_text, 19);
        N.put(ResourceIds.show_password_textview, 20);
        N.put(ResourceIds.ic_show_password, 21);
        N.put(ResourceIds.ic_dont_show_password, 22);
        N.put(ResourceIds.reset_password_container, 23);
        N.put(ResourceIds.forgot_password, 24);
        N.put(ResourceIds.dont_have_an_nbc_profile_container, 25);
        N.put(ResourceIds.already_have_account_text, 26);
        N.put(ResourceIds.no_facebook_support_container, 27);
    }

    public AuthSignInWithEmailSceneBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree once and returns the views in a 28-element
        // array ordered by slot number.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 28, M, N));
    }

    private AuthSignInWithEmailSceneBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // 18 is the number of observable slots, 0 to 17, that onFieldChange dispatches. Each cast
        // assumes the view at that slot has the stated type, so a layout change that moves a view
        // to another slot fails here with a ClassCastException.
        super(dataBindingComponent, view, 18, (TextView) objects[26], (TextView) objects[8],
                (ConstraintLayout) objects[25], (TextInputLayout) objects[3], (TextInputEditText) objects[4],
                (LinearLayout) objects[2], (Flow) objects[17], (TextView) objects[24],
                (AppCompatImageView) objects[22], (AppCompatImageView) objects[21],
                (ConstraintLayout) objects[1], (LinearLayout) objects[27],
                (TextInputLayout) objects[5], (AppCompatEditText) objects[6], (TextView) objects[19],
                (TextView) objects[13], (LinearLayout) objects[23], (LinearLayout) objects[7],
                (TextView) objects[20], (AppCompatButton) objects[11], (MaterialButton) objects[12],
                (TextView) objects[14], (TextView) objects[18], (AuthSocialButtonsBinding) objects[16],
                (AgreementSpannableTextView) objects[10], (CheckBox) objects[9]);

        // Any null along the chain of view model, validator and LiveData drops the typed email
        // without an error.
        emailChangedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // getTextString turns the field's current text into a String before it is stored.
                String emailInputValue = TextViewBindingAdapter.getTextString(emailInput);
                AuthViewModel viewModel = AuthSignInWithEmailSceneBindingImpl.this.viewModel;
                if (viewModel != null) {
                    AuthValidator authValidator = viewModel.getAuthValidator();
                    if (authValidator != null) {
                        MutableLiveData<String> emailText = authValidator.getEmail();
                        if (emailText != null) {
                            emailText.setValue(emailInputValue);
                        }
                    }
                }
            }
        };
        // Two-way binding for passwordInput. It writes into getSignInPassword, the same LiveData
        // that executeBindings reads back into passwordInput through slot 1. Keep both sides on the
        // same LiveData, or the field and the model drift apart.
        passwordChangedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String passwordInputValue = TextViewBindingAdapter.getTextString(passwordInput);
                AuthViewModel viewModel = AuthSignInWithEmailSceneBindingImpl.this.viewModel;
                if (viewModel != null) {
                    AuthValidator authValidator = viewModel.getAuthValidator();
                    if (authValidator != null) {
                        MutableLiveData<String> emailInputLiveData = authValidator.getSignInPassword();
                        if (emailInputLiveData != null) {
                            emailInputLiveData.setValue(passwordInputValue);
                        }
                    }
                }
            }
        };
        rememberChangedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the checkbox state at the moment of the change. If the view model, the
                // validator or the flag is null, the value is discarded.
                boolean rememberState = rememberCheckBox.isChecked();
                AuthViewModel viewModel = AuthSignInWithEmailSceneBindingImpl.this.viewModel;
                if (viewModel != null) {
                    AuthValidator authValidator = viewModel.getAuthValidator();
                    if (authValidator != null) {
                        ObservableBoolean onePdEnabledField = authValidator.getOnePdEnabled();
                        if (onePdEnabledField != null) {
                            onePdEnabledField.set(rememberState);
                        }
                    }
                }
            }
        };

        // Views with binding expressions have their tags cleared. Otherwise the tags left by
        // mapBindings would stay on them.
        subtitleText.setTag(null);
        // Some views get the fade_out_tag resource string as their tag instead of null. Code that
        // looks views up by that tag will find them.
        emailInputLayout.setTag(emailInputLayout.getResources().getString(StringResources.fade_out_tag));
        emailInput.setTag(null);
        formContainer.setTag(formContainer.getResources().getString(StringResources.fade_out_tag));
        buttonContainer.setTag(null);
        // The root keeps no tag of its own. setRootTag below marks the inflated view as belonging
        // to this binding.
        B = (LinearLayout) objects[0];
        B.setTag(null);
        loadingContentBinding = (AuthButtonLoadingContentBinding) objects[15];
        // Registers the included binding as a child so that it shares this binding's rebinding.
        setContainedBinding(loadingContentBinding);
        passwordInputLayout.setTag(passwordInputLayout.getResources().getString(StringResources.fade_out_tag));
        passwordInput.setTag(null);
        signUpText.setTag(null);
        footerContainer.setTag(footerContainer.getResources().getString(StringResources.fade_out_tag));
        submitButton.setTag(null);
        materialSubmitButton.setTag(null);
        agreementLabel.setTag(null);
        // includedOtp holds slot 16, the social buttons layout, and it is registered as a child in
        // the same way.
        setContainedBinding(includedOtp);
        agreementText.setTag(agreementText.getResources().getString(StringResources.fade_out_tag));
        rememberCheckBox.setTag(rememberCheckBox.getResources().getString(StringResources.fade_out_tag));
        setRootTag(view);
        // Each listener holds this binding and a fixed id. handleClick switches on that id.
        signUpClickListener = new ClickListener(this, 5);
        signInEmailClickListener = new ClickListener(this, 3);
        resetPasswordClickListener = new ClickListener(this, 4);
        clearEmailClickListener = new ClickListener(this, 1);
        clearPasswordClickListener = new ClickListener(this, 2);
        // Sets only bit 0x40000 and schedules a rebind. The first executeBindings pass therefore
        // also runs the one-time listener wiring.
        invalidateAll();
    }

    /**
     * Slot 16, the included social-buttons binding. Like every handler below, it reacts only to
     * whole-object changes (BR._all) and sets bit 1<<slot. Any other field id returns false and
     * leaves L unchanged.
     */
    private boolean onSocialButtonsChanged(AuthSocialButtonsBinding authSocialButtonsBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, the view model itself. Bit 0x20000 is in every section mask except the one-time
     * wiring, so a change here refreshes the whole form.
     */
    private boolean onViewModelChanged(AuthViewModel authViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13. executeBindings registers nothing in this slot. Bit 0x2000 reruns the submit-text
     * and loading-content section.
     */
    private boolean onCheckboxStateChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the AuthValidator. Bit 0x4 is in every validator-derived mask, so replacing the
     * validator rereads all of its values.
     */
    private boolean onValidatorChanged(AuthValidator authValidator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, getFormErrorVisible. It drives the subtitle's visibility and the checkbox's error
     * background.
     */
    private boolean onLoadingChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, getToastMessage. It is shown as the email layout's error.
     */
    private boolean onEmailErrorChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, getEmailErrorText. It is shown as the email layout's hint.
     */
    private boolean onEmailHintChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, getEmail. It refills the email field and recomputes the email end icon.
     */
    private boolean onEmailTextChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, getErrorList. It rebuilds the error summary on formContainer.
     */
    private boolean onErrorsChanged(MutableLiveData<List<String>> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, getHelperText. It is announced for accessibility on formContainer.
     */
    private boolean onErrorMessageChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, getPasswordTouched. It decides whether the email end icon may offer clearing.
     */
    private boolean onShowPasswordChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, getPasswordErrorShown. It recomputes the password end icon state.
     */
    private boolean onSubmitEnabledChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, getOnePdEnabled. It sets the checkbox's checked state and its background.
     */
    private boolean onRememberMeChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, getPasswordError. It is shown as the password layout's error.
     */
    private boolean onPasswordErrorChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, getAnnouncerStatusForHint. It is shown as the password layout's hint.
     */
    private boolean onPasswordHintChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, getSignInPassword. It refills the password field and recomputes the password end
     * icon.
     */
    private boolean onPasswordTextChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, getAnnouncerEnabled. Its value goes to AccessibilityAnnouncer.
     */
    private boolean onFormValidChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, the view model's loading LiveData. It toggles the agreement text and the checkbox.
     */
    private boolean onBusyChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                L |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a tap by the id given to its ClickListener. Each case reads the current view model at
     * tap time and does nothing if it, or the validator where one is needed, is null. An unknown
     * id is ignored.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        AuthViewModel authViewModel;
        switch (sourceId) {
            case 1:
                authViewModel = viewModel;
                if (authViewModel != null) {
                    AuthValidator authValidator = authViewModel.getAuthValidator();
                    if (authValidator != null) {
                        authValidator.clearEmailData();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                AuthViewModel authViewModel2 = viewModel;
                if (authViewModel2 != null) {
                    AuthValidator authValidator2 = authViewModel2.getAuthValidator();
                    if (authValidator2 != null) {
                        authValidator2.clearSignInData();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                authViewModel = viewModel;
                if (authViewModel != null) {
                    // Assumes the tapped view is a Button. submitButton, the only view given id 3,
                    // is an AppCompatButton, which satisfies this.
                    Button signInButton = (Button) view;
                    if (signInButton != null) {
                        signInButton.getText();
                        if (signInButton.getText() != null) {
                            signInButton.getText().toString();
                            // The button's current label is passed along with the action. For
                            // example, a button showing the sign-in string sends that string and
                            // SIGN_IN_EMAIL.
                            authViewModel.onActionClick(signInButton.getText().toString(), AuthAction.SIGN_IN_EMAIL);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                authViewModel = viewModel;
                if (authViewModel != null) {
                    authViewModel.handleAuthAction(AuthAction.RESET_PASSWORD);
                    return;
                }
                return;
            case 5:
                authViewModel = viewModel;
                if (authViewModel != null) {
                    authViewModel.setAuthScene(AuthScene.SIGN_UP);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Applies every pending change in one pass. It reads the dirty bits, fetches each value whose
     * mask matches, updates slot registrations so that later changes are observed, and then pushes
     * the values into the views. Missing objects fall back to null, false or 0. Bits above 0x40000
     * are derived inside this pass only to decide dependent steps.
     */
    @Override
    protected void executeBindings() {
        long flags;
        // Takes the dirty bits and clears them under the lock. A change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = L;
            L = 0L;
        }
        // The view model is read once, so the whole pass uses one consistent instance even if
        // setViewModel runs at the same time.
        AuthViewModel authViewModel = viewModel;
        String submitButtonText = null;
        AuthValidator authValidator = null;
        Boolean announcerEnabled = null;
        View.OnFocusChangeListener firstNameFocusListener = null;
        TextView.OnEditorActionListener editorActionListener = null;
        View.OnFocusChangeListener lastNameFocusListener = null;
        LiveData<String> emailInputLiveData = null;
        String emailInputText = null;
        LiveData<String> emailLiveData = null;
        String emailText = null;
        String emailErrorText = null;
        boolean formErrorVisible = false;
        boolean passwordErrorShown = false;
        boolean passwordErrorHidden = false;
        List<String> errorList = null;
        String hintText = null;
        String passwordError = null;
        boolean onePdEnabled = false;
        boolean passwordTouched = false;
        boolean passwordUntouched = false;
        String toastMessage = null;
        String helperText = null;
        boolean loadingValue = false;
        int accentColor = 0;
        int buttonBackgroundColor = 0;
        if ((0x62000L & flags) != 0) {
            String signInBtnText;
            if (authViewModel != null) {
                authViewModel.getAuthHandler();
            }
            // Registering null in slot 13 drops whatever that slot observed before. After this,
            // bit 0x2000 is only set by a full invalidation or by a new view model.
            updateRegistration(13, (Observable) null);
            if ((flags & 0x62000L) != 0) {
                flags |= 0x100000L;
            }
            // The submit label always comes from a fixed string resource, whatever the view model
            // holds.
            signInBtnText = submitButton.getResources().getString(StringResources.identity_registration_sign_in_email_button);
            submitButtonText = signInBtnText;
        }
        // The validator is fetched when any of its 14 dependent bits is set. The mask omits bit 8
        // (loading comes from the view model) and bit 13.
        if ((0x6deffL & flags) != 0) {
            if (authViewModel != null) {
                authValidator = authViewModel.getAuthValidator();
            }
            // Re-registering slot 2 moves the observation from the old validator to the new one,
            // so a replaced validator stops driving this form.
            updateRegistration(2, authValidator);
            if ((0x60005L & flags) != 0) {
                LiveData<Boolean> announcerLiveData = authValidator != null ? authValidator.getAnnouncerEnabled() : null;
                updateLiveDataRegistration(0, announcerLiveData);
                announcerEnabled = announcerLiveData != null ? announcerLiveData.getValue() : null;
            }
            if ((0x60004L & flags) != 0) {
                if (authValidator != null) {
                    firstNameFocusListener = authValidator.getFirstNameFocusListener();
                    editorActionListener = authValidator.getEditorActionListener();
                    lastNameFocusListener = authValidator.getLastNameFocusListener();
                }
            }
            // Despite the variable names, this step reads the sign-in password LiveData (slot 1),
            // not the email.
            if ((0x60006L & flags) != 0) {
                emailInputLiveData = authValidator != null ? authValidator.getSignInPassword() : null;
                updateLiveDataRegistration(1, emailInputLiveData);
                emailInputText = emailInputLiveData != null ? emailInputLiveData.getValue() : null;
            }
            if ((0x6000cL & flags) != 0) {
                emailLiveData = authValidator != null ? authValidator.getEmail() : null;
                updateLiveDataRegistration(3, emailLiveData);
                emailText = emailLiveData != null ? emailLiveData.getValue() : null;
            }
            if ((0x60014L & flags) != 0) {
                LiveData<String> emailErrorLiveData = authValidator != null ? authValidator.getEmailErrorText() : null;
                updateLiveDataRegistration(4, emailErrorLiveData);
                emailErrorText = emailErrorLiveData != null ? emailErrorLiveData.getValue() : null;
            }
            if ((0x60024L & flags) != 0) {
                LiveData<Boolean> formErrorLiveData = authValidator != null ? authValidator.getFormErrorVisible() : null;
                updateLiveDataRegistration(5, formErrorLiveData);
                // safeUnbox turns a null Boolean into false, so an unset LiveData hides the
                // subtitle.
                formErrorVisible = safeUnbox(formErrorLiveData != null ? formErrorLiveData.getValue() : null);
            }
            if ((0x60046L & flags) != 0) {
                ObservableBoolean observablePasswordErrorShown = authValidator != null ? authValidator.getPasswordErrorShown() : null;
                updateRegistration(6, observablePasswordErrorShown);
                passwordErrorShown = observablePasswordErrorShown != null ? observablePasswordErrorShown.get() : false;
                passwordErrorHidden = !passwordErrorShown;
                // Records the branch as a derived bit. Bit 0x400000 (error hidden) lets the later
                // step compute whether the password text is non-empty. Bit 0x200000 marks the
                // other branch.
                if ((flags & 0x60046L) != 0) {
                    if (passwordErrorHidden) {
                        flags |= 0x400000L;
                    } else {
                        flags |= 0x200000L;
                    }
                }
            }
            if ((0x60084L & flags) != 0) {
                LiveData<List<String>> errorVmLiveData = authValidator != null ? authValidator.getErrorList() : null;
                updateLiveDataRegistration(7, errorVmLiveData);
                errorList = errorVmLiveData != null ? errorVmLiveData.getValue() : null;
            }
            if ((0x60204L & flags) != 0) {
                LiveData<String> hintLiveData = authValidator != null ? authValidator.getAnnouncerStatusForHint() : null;
                updateLiveDataRegistration(9, hintLiveData);
                hintText = hintLiveData != null ? hintLiveData.getValue() : null;
            }
            if ((0x60404L & flags) != 0) {
                LiveData<String> passwordErrorVmLiveData = authValidator != null ? authValidator.getPasswordError() : null;
                updateLiveDataRegistration(10, passwordErrorVmLiveData);
                passwordError = passwordErrorVmLiveData != null ? passwordErrorVmLiveData.getValue() : null;
            }
            if ((0x60804L & flags) != 0) {
                ObservableBoolean observableOnePdEnabled = authValidator != null ? authValidator.getOnePdEnabled() : null;
                updateRegistration(11, observableOnePdEnabled);
                onePdEnabled = observableOnePdEnabled != null ? observableOnePdEnabled.get() : false;
            }
            if ((0x6100cL & flags) != 0) {
                ObservableBoolean observablePasswordTouched = authValidator != null ? authValidator.getPasswordTouched() : null;
                updateRegistration(12, observablePasswordTouched);
                passwordTouched = observablePasswordTouched != null ? observablePasswordTouched.get() : false;
                passwordUntouched = !passwordTouched;
                // Bit 0x1000000 (password not touched) enables the email non-empty check below.
                // Bit 0x800000 marks the touched case.
                if ((flags & 0x6100cL) != 0) {
                    if (passwordUntouched) {
                        flags |= 0x1000000L;
                    } else {
                        flags |= 0x800000L;
                    }
                }
            }
            if ((0x64004L & flags) != 0) {
                LiveData<String> toastLiveData = authValidator != null ? authValidator.getToastMessage() : null;
                updateLiveDataRegistration(14, toastLiveData);
                toastMessage = toastLiveData != null ? toastLiveData.getValue() : null;
            }
            if ((0x68004L & flags) != 0) {
                LiveData<String> helperLiveData = authValidator != null ? authValidator.getHelperText() : null;
                updateLiveDataRegistration(15, helperLiveData);
                helperText = helperLiveData != null ? helperLiveData.getValue() : null;
            }
        }
        if ((0x60100L & flags) != 0) {
            LiveData<Boolean> progressLiveData = authViewModel != null ? authViewModel.getLoadingLiveData() : null;
            updateLiveDataRegistration(8, progressLiveData);
            // Inverted. Views bound to loadingValue show while not loading, and a null value
            // counts as not loading, so they are visible.
            loadingValue = !safeUnbox(progressLiveData != null ? progressLiveData.getValue() : null);
        }
        // The accent colour is read only when a step that uses it will run: the email icon (bits
        // 2, 3, 12), the password icon (bits 1, 2, 6) or the checkbox (bits 2, 11). Without
        // AuthData it is 0.
        if ((0x6184eL & flags) != 0) {
            AuthData authData = authViewModel != null ?
                    authViewModel.getAuthData() : null;
            accentColor = authData != null ? authData.getAccentColor() : 0;
            // The button tint colour is read only for a full invalidation or a new view model,
            // matching the tint step below.
            if ((0x60000L & flags) != 0 && authData != null) {
                buttonBackgroundColor = authData.getButtonColor();
            }
        }
        boolean emailInputNotEmpty = false;
        // Runs only when the password error is hidden. A null or empty password text counts as
        // empty.
        if ((0x400000L & flags) != 0) {
            if (authValidator != null) {
                emailInputLiveData = authValidator.getSignInPassword();
            }
            updateLiveDataRegistration(1, emailInputLiveData);
            if (emailInputLiveData != null) {
                emailInputText = emailInputLiveData.getValue();
            }
            // Example: password "abc" gives length 3 > 0, so true. A null or empty password gives
            // 0, so false.
            emailInputNotEmpty = (emailInputText != null ? emailInputText.length() : 0) > 0;
        }
        boolean emailNotEmpty = false;
        // Runs only when the password-touched flag was false in this pass. Example: email "a@b"
        // gives true, and a null email gives false.
        if ((0x1000000L & flags) != 0) {
            if (authValidator != null) {
                emailLiveData = authValidator.getEmail();
            }
            updateLiveDataRegistration(3, emailLiveData);
            if (emailLiveData != null) {
                emailText = emailLiveData.getValue();
            }
            emailNotEmpty = (emailText != null ? emailText.length() : 0) > 0;
        }
        long passwordFlags = flags & 0x60046L;
        // The password clear control is shown only when this pass touched the password-error slot,
        // the error is hidden, and the password text is non-empty. In every other case it is
        // false.
        boolean passwordClearVisible = passwordFlags != 0 ? (passwordErrorHidden ? emailInputNotEmpty : false) : false;
        long emailFlags = flags & 0x6100cL;
        // The email clear control is true only when this pass touched the email icon's slots, the
        // password-touched flag is false, and the email text is non-empty.
        if (emailFlags == 0 || !passwordUntouched) {
            emailNotEmpty = false;
        }
        if ((0x60024L & flags) != 0) {
            // formErrorVisible drives both the subtitle's visibility and the checkbox's error
            // background.
            ViewBindingAdapterKt.setVisible(subtitleText, formErrorVisible);
            ErrorBindingAdapter.setErrorBackground(rememberCheckBox, formErrorVisible);
        }
        if ((0x60014L & flags) != 0) {
            // The email layout's hint comes from getEmailErrorText, and its error (next step)
            // comes from getToastMessage.
            emailInputLayout.setHint(emailErrorText);
        }
        if ((0x64004L & flags) != 0) {
            emailInputLayout.setError(toastMessage);
        }
        if (emailFlags != 0) {
            // Arguments in order: the layout, the password-touched flag, whether the clear control
            // applies, the accent colour, the clear_email string and the click listener with id 1.
            EditTextBindingAdapterKt.applyEndIconState(emailInputLayout, passwordTouched, emailNotEmpty, accentColor, emailInputLayout.getResources().getString(StringResources.clear_email), clearEmailClickListener);
        }
        if ((0x6000cL & flags) != 0) {
            // TextViewBindingAdapter.setText skips text that has not changed. Echoing back the
            // value that emailChangedListener just wrote therefore does not start an endless loop.
            TextViewBindingAdapter.setText(emailInput, emailText);
        }
        if ((0x60004L & flags) != 0) {
            // The validator's focus listeners and its editor-action listener are rebound whenever
            // the validator changes.
            ViewBindings.setOnFocusChange(emailInput, firstNameFocusListener);
            passwordInput.setOnEditorActionListener(editorActionListener);
            ViewBindings.setOnFocusChange(passwordInput, lastNameFocusListener);
        }
        // Runs only for bit 0x40000, that is, once per invalidateAll. It attaches the inverse
        // listeners, the click listeners and the password toggle.
        if ((0x40000L & flags) != 0) {
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailChangedListener);
            PasswordBindingAdapter.setCustomPasswordStyle(passwordInput, true);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordChangedListener);
            signUpText.setOnClickListener(resetPasswordClickListener);
            // Wires the password show/hide toggle to the footer container, footer text and the two
            // icons, with passwordInput as its target field.
            PasswordBindingAdapter.bindPasswordToggle(footerContainer, passwordInput, footerText, rightIcon, leftIcon);
            submitButton.setOnClickListener(signInEmailClickListener);
            agreementLabel.setOnClickListener(signUpClickListener);
            // Only the inverse listener is passed. No separate checked-change callback is set.
            CompoundButtonBindingAdapter.setListeners(rememberCheckBox, null, rememberChangedListener);
        }
        if ((0x68004L & flags) != 0) {
            accessibility.AccessibilityBindings.announceForAccessibility(formContainer, helperText);
        }
        if ((0x60084L & flags) != 0) {
            ErrorBindingAdapter.showErrorSummary(formContainer, errorList);
        }
        if ((0x60005L & flags) != 0) {
            // Passes the raw announcer Boolean, which may be null, together with the constant 0.
            AccessibilityAnnouncer.announce(formContainer, announcerEnabled, 0);
        }
        if ((0x62000L & flags) != 0) {
            // The included loading content is always set to not loading in this step.
            loadingContentBinding.setLoading(false);
            TextViewBindingAdapter.setText(submitButton, submitButtonText);
        }
        if ((0x60204L & flags) != 0) {
            passwordInputLayout.setHint(hintText);
        }
        if ((0x60404L & flags) != 0) {
            passwordInputLayout.setError(passwordError);
        }
        if (passwordFlags != 0) {
            // Arguments: the layout, the password-error-shown flag, whether the clear control
            // applies, the accent colour, no label, and the click listener with id 2.
            EditTextBindingAdapterKt.applyEndIconState(passwordInputLayout, passwordErrorShown, passwordClearVisible, accentColor, null, clearPasswordClickListener);
        }
        if ((0x60006L & flags) != 0) {
            // Writes the sign-in password value back into the password field, the other half of
            // the two-way binding on slot 1.
            TextViewBindingAdapter.setText(passwordInput, emailInputText);
        }
        if ((0x60000L & flags) != 0) {
            // Background tint lists are applied only on API 21 and higher. Below that, both
            // buttons keep their default background.
            if (getBuildSdkInt() >= 21) {
                submitButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonBackgroundColor));
                materialSubmitButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonBackgroundColor));
            }
            // The included social buttons binding receives the same view model instance as this
            // form.
            includedOtp.setViewModel(authViewModel);
        }
        if ((0x60100L & flags) != 0) {
            ViewBindingAdapterKt.setVisible(agreementText, loadingValue);
            ViewBindingAdapterKt.setVisible(rememberCheckBox, loadingValue);
        }
        if ((0x60804L & flags) != 0) {
            CompoundButtonBindingAdapter.setChecked(rememberCheckBox, onePdEnabled);
            CheckboxBackgroundBindingAdapter.setCheckboxBackground(rememberCheckBox, onePdEnabled, accentColor);
        }
        // Included bindings run after this pass, so their views follow the values bound above.
        executeBindingsOn(loadingContentBinding);
        executeBindingsOn(includedOtp);
    }

    /**
     * True while this binding has dirty bits or either included binding has pending work. Own bits
     * are checked under the lock before the children are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (L != 0) {
                return true;
            }
        }
        if (loadingContentBinding.hasPendingBindings()) {
            return true;
        } else if (includedOtp.hasPendingBindings()) {
            return true;
        } else return false;
    }

    /**
     * Overwrites L with the full-invalidation bit instead of adding to it. This is enough because
     * every section mask contains 0x40000. Both included bindings are also invalidated before the
     * rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            L = 262144L;
        }
        loadingContentBinding.invalidateAll();
        includedOtp.invalidateAll();
        requestRebind();
    }

    /**
     * Maps a slot number to the handler that sets that slot's bit. The cast types follow what
     * executeBindings registers in each slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFormValidChanged((LiveData) object, fieldId);
            case 1:
                return onPasswordTextChanged((MutableLiveData) object, fieldId);
            case 2:
                return onValidatorChanged((AuthValidator) object, fieldId);
            case 3:
                return onEmailTextChanged((MutableLiveData) object, fieldId);
            case 4:
                return onEmailHintChanged((MutableLiveData) object, fieldId);
            case 5:
                return onLoadingChanged((MutableLiveData) object, fieldId);
            case 6:
                return onSubmitEnabledChanged((ObservableBoolean) object, fieldId);
            case 7:
                return onErrorsChanged((MutableLiveData) object, fieldId);
            case 8:
                return onBusyChanged((LiveData) object, fieldId);
            case 9:
                return onPasswordHintChanged((MutableLiveData) object, fieldId);
            case 10:
                return onPasswordErrorChanged((MutableLiveData) object, fieldId);
            case 11:
                return onRememberMeChanged((ObservableBoolean) object, fieldId);
            case 12:
                return onShowPasswordChanged((ObservableBoolean) object, fieldId);
            case 13:
                return onCheckboxStateChanged((ObservableBoolean) object, fieldId);
            case 14:
                return onEmailErrorChanged((MutableLiveData) object, fieldId);
            case 15:
                return onErrorMessageChanged((LiveData) object, fieldId);
            case 16:
                return onSocialButtonsChanged((AuthSocialButtonsBinding) object, fieldId);
            case 17:
                return onViewModelChanged((AuthViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The same owner is passed to both included bindings. Their LiveData is observed only once
     * they have a LifecycleOwner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingContentBinding.setLifecycleOwner(lifecycleOwner);
        includedOtp.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, leaving the variable unset.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Registers the new view model in slot 17, stores it, marks bit 0x20000 and requests a rebind.
     * A null model is allowed and makes the next pass fall back to null, false and 0 defaults.
     */
    public void setViewModel(@Nullable AuthViewModel authViewModel) {
        updateRegistration(17, authViewModel);
        viewModel = authViewModel;
        synchronized (this) {
            L |= 0x20000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
