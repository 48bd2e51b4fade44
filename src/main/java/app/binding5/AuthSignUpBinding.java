/*
 * Binds a sign-up screen's views to an AuthViewModel and the AuthValidator it exposes, on top of
 * the fields declared by AuthSignUpWithEmailFrameBinding. Observed sources report changes through
 * onFieldChange, whose per-slot handlers each set one bit in dirtyFlags. setViewModel and
 * invalidateAll set bits 18 and 19, and requestRebind leads to executeBindings. That method
 * snapshots the mask, reads only the values whose slots are dirty, writes them to the views, then
 * flushes the seven included bindings. Edits travel back through three InverseBindingListener
 * fields into the validator, and three ClickListener instances route clicks to handleClick by
 * source id. Outside the constructor, the mask is read and written only under the instance lock.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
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
import com.cylara.commonui.components.ui.authentication.adapter.EditTextBindingAdapterKt;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.spannabletextview.AgreementSpannableTextView;

import accessibility.AccessibilityAnnouncer;
import app.binding4.ViewBindings;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.DimenIds;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;
import app.resources3.StringResources;

/**
 * Implements ClickListener.ClickHandler so the three click listeners built in the constructor call
 * back into handleClick. The superclass supplies the view fields and mViewModel used throughout.
 */
public class AuthSignUpBinding extends AuthSignUpWithEmailFrameBinding implements ClickListener.ClickHandler {
    /**
     * Describes where the seven included layouts sit among the 24 binding slots. It is shared by
     * every instance and read by mapBindings in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps three view ids that carry no binding expression to slots 21 to 23, so mapBindings can
     * find them by id.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Source id 3: handleClick switches the view model to the SIGN_IN_WITH_EMAIL scene. It is
     * attached to helperText.
     */
    @Nullable
    private final View.OnClickListener signInEmailClickListener;

    /**
     * Source id 2: handleClick passes the clicked button's text to onSignUpEmailClick. It is
     * attached to primaryButton.
     */
    @Nullable
    private final View.OnClickListener socialClickListener;

    /**
     * Source id 1: handleClick clears the validator's email data. It is handed to
     * applyEndIconState for passwordLayout's end icon.
     */
    @Nullable
    private final View.OnClickListener validateClickListener;

    static {
        // 24 is the total slot count. The public constructor passes the same number to
        // mapBindings, so the two must change together.
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        IncludedLayouts includedLayouts = INCLUDES;
        // The names here and the resource ids below are parallel arrays, and entry i of each
        // describes the same include. Reordering one without the other would pair a name with the
        // wrong layout.
        String[] strArr = new String[7];
        strArr[0] = "auth_sign_up_input_field";
        strArr[1] = "auth_sign_up_input_field";
        strArr[2] = "auth_sign_up_spinner_field";
        strArr[3] = "auth_sign_up_spinner_field";
        strArr[4] = "auth_sign_up_input_field";
        strArr[5] = "password_validator_input";
        strArr[6] = "auth_button_loading_content";
        int[] iArr = new int[7];
        iArr[0] = ResourceIds2.auth_sign_up_input_field;
        iArr[1] = ResourceIds2.auth_sign_up_input_field;
        iArr[2] = ResourceIds2.auth_sign_up_spinner_field;
        iArr[3] = ResourceIds2.auth_sign_up_spinner_field;
        iArr[4] = ResourceIds2.auth_sign_up_input_field;
        iArr[5] = ResourceIds2.password_validator_input;
        iArr[6] = ResourceIds2.auth_button_loading_content;
        // The included layouts sit at binding indexes 14 to 20 inside the layout at index 1.
        includedLayouts.setIncludes(1, strArr, new int[]{14, 15, 16, 17, 18, 19, 20}, iArr);
        // Slots 21 to 23 continue after the include slots and match the casts in the private
        // constructor: 21 and 23 as TextView, 22 as ConstraintLayout.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.required_text, 21);
        VIEWS_WITH_IDS.put(ResourceIds.sign_in_text, 22);
        VIEWS_WITH_IDS.put(ResourceIds.already_have_account_text, 23);
    }

    /**
     * Slot 0, the root LinearLayout, is held here only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout rootLayout7;

    /**
     * Slot 20, the last include, is not passed to the superclass. This class invalidates it,
     * flushes it and gives it a lifecycle owner like the other includes, and executeBindings sets
     * its loading flag.
     */
    @Nullable
    private final AuthButtonLoadingContentBinding passwordValidatorBinding;

    private InverseBindingListener checkedListener;

    /**
     * Pushes passwordInput's text into validator.getEmail(), the same LiveData that
     * executeBindings writes back into passwordInput, so the field round-trips through one value.
     * A null view model, validator or LiveData drops the edit.
     */
    private InverseBindingListener textListener;

    private InverseBindingListener termsCheckedListener;

    /**
     * Bit n (0 to 18) marks local observable slot n as changed, and setViewModel also sets bit 18.
     * Bit 19 comes from invalidateAll and requests a full pass that also installs listeners.
     * Higher bits appear only in executeBindings' local copy, where they record which way a
     * condition went.
     */
    private long dirtyFlags;

    /**
     * mapBindings walks root and fills a 24-entry array using INCLUDES and VIEWS_WITH_IDS. The
     * private constructor then casts each entry into a field.
     */
    public AuthSignUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, VIEWS_WITH_IDS));
    }

    private AuthSignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 19 as the number of observable slots, matching local ids 0 to 18 in
        // onFieldChange. Each cast must agree with the view found at that index, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 19, (CheckBox) bindings[7], (AgreementSpannableTextView) bindings[8], (TextView) bindings[23], (AuthSignUpSpinnerFieldBinding) bindings[16], (TextView) bindings[6], (TextInputLayout) bindings[3], (TextInputEditText) bindings[4], (InputFieldBinding) bindings[14], (AuthSignUpSpinnerFieldBinding) bindings[17], (ConstraintLayout) bindings[1], (InputFieldBinding) bindings[15], (AuthHeaderBinding) bindings[19], (TextView) bindings[21], (ConstraintLayout) bindings[22], (TextView) bindings[13], (AppCompatButton) bindings[11], (TextView) bindings[2], (MaterialButton) bindings[12], (AgreementSpannableTextView) bindings[10], (CheckBox) bindings[9], (TextView) bindings[5], (InputFieldBinding) bindings[18]);
        // Two-way binding for termsCheckBox back into validator.getTermsAccepted(). A null view
        // model, validator or observable drops the change silently.
        this.checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = termsCheckBox.isChecked();
                AuthViewModel viewmodel = mViewModel;
                boolean viewmodelNotNull = viewmodel != null;
                if (viewmodelNotNull) {
                    AuthValidator validator = viewmodel.getAuthValidator();
                    boolean validatorNotNull = validator != null;
                    if (validatorNotNull) {
                        ObservableBoolean checkedState = validator.getTermsAccepted();
                        boolean checkedStateNotNull = checkedState != null;
                        if (checkedStateNotNull) {
                            checkedState.set(checked);
                        }
                    }
                }
            }
        };
        // The text listener reads the box's contents as a String through getTextString, so an
        // empty field yields an empty string rather than the editable object.
        this.textListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String passwordText = TextViewBindingAdapter.getTextString(passwordInput);
                AuthViewModel viewmodel = mViewModel;
                boolean viewmodelNotNull = viewmodel != null;
                if (viewmodelNotNull) {
                    AuthValidator validator = viewmodel.getAuthValidator();
                    boolean validatorNotNull = validator != null;
                    if (validatorNotNull) {
                        MutableLiveData<String> emailText = validator.getEmail();
                        boolean emailTextNotNull = emailText != null;
                        if (emailTextNotNull) {
                            // MutableLiveData.setValue must run on the main thread, which is where
                            // text watcher callbacks arrive.
                            emailText.setValue(passwordText);
                        }
                    }
                }
            }
        };
        // Two-way binding for rememberCheckBox back into validator.getOnePdEnabled(). Null
        // links along the chain drop the change.
        this.termsCheckedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = rememberCheckBox.isChecked();
                AuthViewModel viewmodel = mViewModel;
                boolean viewmodelNotNull = viewmodel != null;
                if (viewmodelNotNull) {
                    AuthValidator validator = viewmodel.getAuthValidator();
                    boolean validatorNotNull = validator != null;
                    if (validatorNotNull) {
                        ObservableBoolean checkedState = validator.getOnePdEnabled();
                        boolean checkedStateNotNull = checkedState != null;
                        if (checkedStateNotNull) {
                            checkedState.set(checked);
                        }
                    }
                }
            }
        };
        // Marks everything dirty until invalidateAll, at the end of this constructor, replaces the
        // mask with the single bit 19.
        this.dirtyFlags = -1;
        // Seven views get the fade_out_tag string as their tag: this one, termsAgreement,
        // emailError, passwordLayout, linkText, legalText and rememberCheckBox. The other bound
        // views get null.
        this.termsCheckBox.setTag(this.termsCheckBox.getResources().getString(StringResources.fade_out_tag));
        this.termsAgreement.setTag(this.termsAgreement.getResources().getString(StringResources.fade_out_tag));
        // setContainedBinding registers each include as a child of this binding, alongside the
        // invalidate, lifecycle and flush calls made for it below.
        setContainedBinding(this.emailField);
        this.emailError.setTag(this.emailError.getResources().getString(StringResources.fade_out_tag));
        this.passwordLayout.setTag(this.passwordLayout.getResources().getString(StringResources.fade_out_tag));
        this.passwordInput.setTag(null);
        setContainedBinding(this.confirmField);
        setContainedBinding(this.nameField);
        this.rootLayout.setTag(null);
        setContainedBinding(this.phoneField);
        this.rootLayout7 = (LinearLayout) bindings[0];
        this.rootLayout7.setTag(null);
        // Slot 20 is cast here rather than passed up, so it must stay the include whose layout is
        // auth_button_loading_content in the arrays above.
        this.passwordValidatorBinding = (AuthButtonLoadingContentBinding) bindings[20];
        setContainedBinding(this.passwordValidatorBinding);
        setContainedBinding(this.errorField);
        this.helperText.setTag(null);
        this.primaryButton.setTag(null);
        this.linkText.setTag(this.linkText.getResources().getString(StringResources.fade_out_tag));
        this.actionButton.setTag(null);
        this.legalText.setTag(this.legalText.getResources().getString(StringResources.fade_out_tag));
        this.rememberCheckBox.setTag(this.rememberCheckBox.getResources().getString(StringResources.fade_out_tag));
        this.footerText.setTag(null);
        setContainedBinding(this.footerField);
        // setRootTag ties root to this binding, so looking up the binding for that view returns
        // this instance.
        setRootTag(root);
        // The source ids match handleClick's cases. The listeners are created here but attached to
        // views only when bit 19 is dirty in executeBindings.
        this.signInEmailClickListener = new ClickListener(this, 3);
        this.socialClickListener = new ClickListener(this, 2);
        this.validateClickListener = new ClickListener(this, 1);
        // Schedules the first full pass. Without it, no listeners would be attached and no values
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns bit 19 rather than OR-ing it in, dropping any finer bits. This loses nothing,
        // because every view-writing mask in executeBindings contains bit 19. The seven includes
        // are invalidated before requestRebind.
        synchronized (this) {
            this.dirtyFlags = 524288;
        }
        this.confirmField.invalidateAll();
        this.phoneField.invalidateAll();
        this.emailField.invalidateAll();
        this.nameField.invalidateAll();
        this.footerField.invalidateAll();
        this.errorField.invalidateAll();
        this.passwordValidatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.confirmField.hasPendingBindings()) {
            return true;
        }
        if (this.phoneField.hasPendingBindings()) {
            return true;
        }
        if (this.emailField.hasPendingBindings()) {
            return true;
        }
        if (this.nameField.hasPendingBindings()) {
            return true;
        }
        if (this.footerField.hasPendingBindings()) {
            return true;
        }
        if (this.errorField.hasPendingBindings()) {
            return true;
        }
        if (this.passwordValidatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new model on slot 18 before storing it, so its later BR._all notifications set
     * bit 18 through onChangeViewModel. Setting bit 18 here reruns every model-dependent block,
     * since all masks in executeBindings include 0x40000.
     */
    public void setViewModel(@Nullable AuthViewModel Variable) {
        updateRegistration(18, (Observable) Variable);
        this.mViewModel = Variable;
        synchronized (this) {
            this.dirtyFlags |= 262144;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Every onChange handler follows one pattern. Only a whole-object notification (BR._all) sets
     * the slot's bit and returns true, so a rebind follows. Any other field id returns false and
     * leaves the mask alone. This handler sets bit 14 (16384) for slot 14.
     */
    private boolean onChangeIncludedInputField1(AuthSignUpSpinnerFieldBinding change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 sets bit 17 (131072).
     */
    private boolean onChangeIncludedSpinner(InputFieldBinding change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 sets bit 16 (65536).
     */
    private boolean onChangeIncludedInputField2(AuthSignUpSpinnerFieldBinding change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 sets bit 11 (2048).
     */
    private boolean onChangeIncludedInputField3(InputFieldBinding change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 sets bit 5 (32).
     */
    private boolean onChangeIncludedLoading(AuthHeaderBinding change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 holds the view model registered by setViewModel, and it sets the same bit 18
     * (262144) that setViewModel sets.
     */
    private boolean onChangeViewModel(AuthViewModel change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 262144;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 is registered on viewModel.getLoadingLiveData(). Bit 12 (4096) sits in masks 0xc1204
     * and 0xc1000, so a change recomputes and pushes the loading flag.
     */
    private boolean onChangeLoadingData(LiveData<Boolean> change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is the validator itself. Bit 2 is in nearly every mask in executeBindings, so a
     * validator-wide notification rereads almost all of its values.
     */
    private boolean onChangeValidator(AuthValidator change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is registered on getFormErrorVisible(), and bit 7 (128) drives the error backgrounds
     * and emailError's visibility.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 is registered on getEmailErrorText(), and bit 15 (32768) refreshes passwordLayout's
     * error text.
     */
    private boolean onChangeError(MutableLiveData<String> change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is registered on getAnnouncerStatusForHint(), and bit 4 (16) refreshes
     * passwordLayout's hint.
     */
    private boolean onChangeHint(MutableLiveData<String> change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is registered on getEmail(). Bit 3 (8) refreshes passwordInput's text and the
     * clear-icon check.
     */
    private boolean onChangeEmail(MutableLiveData<String> change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 is registered on the LiveData from buildCtaText(false). Bit 9 (512) refreshes
     * primaryButton's text.
     */
    private boolean onChangeSpinnerHint(MutableLiveData<String> change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is registered on getActionEnabled(). Bit 6 (64) refreshes primaryButton's enabled
     * state and tint.
     */
    private boolean onChangeEnabledButton(ObservableBoolean change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered on getTermsAccepted(), and bit 1 (2) refreshes termsCheckBox.
     */
    private boolean onChangeChecked(ObservableBoolean change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is registered on getEmailValid(), and bit 10 (1024) refreshes the end-icon state.
     */
    private boolean onChangeEnabledTerms(LiveData<Boolean> change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is registered on getShowSecondPage(). Bit 0 (1) refreshes four views' visibility and
     * the clear icon.
     */
    private boolean onChangeTitle(MutableLiveData<Boolean> change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is registered on getOnePdEnabled(), and bit 8 (256) refreshes rememberCheckBox.
     */
    private boolean onChangeCheckedTerms(ObservableBoolean change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 sets bit 13 (8192).
     */
    private boolean onChangeIncludedSpinner2(InputFieldBinding change, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeChecked((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeValidator((AuthValidator) object, fieldId);
            case 3:
                return onChangeEmail((MutableLiveData) object, fieldId);
            case 4:
                return onChangeHint((MutableLiveData) object, fieldId);
            case 5:
                return onChangeIncludedLoading((AuthHeaderBinding) object, fieldId);
            case 6:
                return onChangeEnabledButton((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeLoading((MutableLiveData) object, fieldId);
            case 8:
                return onChangeCheckedTerms((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeSpinnerHint((MutableLiveData) object, fieldId);
            case 10:
                return onChangeEnabledTerms((LiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeIncludedInputField3((InputFieldBinding) object, fieldId);
            case 12:
                return onChangeLoadingData((LiveData<Boolean>) object, fieldId);
            case 13:
                return onChangeIncludedSpinner2((InputFieldBinding) object, fieldId);
            case 14:
                return onChangeIncludedInputField1((AuthSignUpSpinnerFieldBinding) object, fieldId);
            case 15:
                return onChangeError((MutableLiveData) object, fieldId);
            case 16:
                return onChangeIncludedInputField2((AuthSignUpSpinnerFieldBinding) object, fieldId);
            case 17:
                return onChangeIncludedSpinner((InputFieldBinding) object, fieldId);
            case 18:
                return onChangeViewModel((AuthViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.confirmField.setLifecycleOwner(lifecycleOwner);
        this.phoneField.setLifecycleOwner(lifecycleOwner);
        this.emailField.setLifecycleOwner(lifecycleOwner);
        this.nameField.setLifecycleOwner(lifecycleOwner);
        this.footerField.setLifecycleOwner(lifecycleOwner);
        this.errorField.setLifecycleOwner(lifecycleOwner);
        this.passwordValidatorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass works with one view model even if setViewModel runs
        // meanwhile.
        AuthViewModel viewModel = this.mViewModel;
        LiveData<Boolean> formHiddenData = null;
        float emailMarginTop = 0.0F;
        boolean loading = false;
        boolean termsChecked;
        String emailError;
        String emailHint;
        int formVisibility;
        AuthData authData;
        int accentColor;
        boolean emailValid;
        int footerTextVisibility;
        boolean showError;
        boolean emailInvalid;
        InputFieldConfig confirmFieldConfig;
        AuthValidator validator;
        View.OnFocusChangeListener focusChangeListener;
        InputFieldConfig emailFieldConfig;
        String buttonText;
        InputFieldConfig footerFieldConfig;
        LiveData<String> emailData;
        Boolean formHidden;
        InputFieldConfig phoneFieldConfig;
        InputFieldConfig nameFieldConfig;
        String email;
        int buttonColor;
        boolean submitEnabled;
        int legalVisibility;
        boolean rememberChecked;
        // Each bit of the dirty mask marks one observed field that changed since the last pass.
        if ((0xc97dfL & dirtyFlags) != 0L) {
            // Slot 12 observes the view model's loading state, which feeds the loading indicator.
            if ((dirtyFlags & 0xc1204L) != 0L) {
                LiveData<Boolean> loadingData = null;
                if (viewModel != null) {
                    loadingData = viewModel.getLoadingLiveData();
                }
                updateLiveDataRegistration(12, loadingData);
                // safeUnbox turns a null value into false, so an unset loading state reads as not
                // loading.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            }
            // The validator is re-fetched and re-registered on slot 2 whenever any top-level slot
            // is dirty, so a model that swaps validators is followed on the next pass.
            if (viewModel != null) {
                validator = viewModel.getAuthValidator();
            } else {
                validator = null;
            }
            updateRegistration(2, validator);
            // Mask 0xc0005 is bits 0 (the second-page flag) and 2 (the validator), plus bits 18
            // and 19. Every mask in this method carries 0xc0000, so setViewModel or invalidateAll
            // refreshes all of them.
            long dirtyFormHidden = dirtyFlags & 0xc0005L;
            if (dirtyFormHidden != 0L) {
                if (validator != null) {
                    formHiddenData = validator.getShowSecondPage();
                }
                updateLiveDataRegistration(0, formHiddenData);
                if (formHiddenData != null) {
                    formHidden = formHiddenData.getValue();
                } else {
                    formHidden = null;
                }
                // A null second-page value unboxes to false, which leaves the form visible.
                boolean hidden = ViewDataBinding.safeUnbox(formHidden);
                if (dirtyFormHidden != 0L) {
                    if (hidden) {
                        // Bits 23 and 22 record which way the flag went. They exist only in this
                        // local copy.
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE. When showSecondPage is true,
                // termsCheckBox, termsAgreement, passwordLayout and errorField's root are hidden.
                if (hidden) {
                    formVisibility = 8;
                } else {
                    formVisibility = 0;
                }
            } else {
                formHiddenData = null;
                formHidden = null;
                formVisibility = 0;
            }
            if ((dirtyFlags & 0xc0006L) != 0L) {
                ObservableBoolean checked;
                if (validator != null) {
                    checked = validator.getTermsAccepted();
                } else {
                    checked = null;
                }
                updateRegistration(1, checked);
                if (checked != null) {
                    termsChecked = checked.get();
                } else {
                    termsChecked = false;
                }
            } else {
                termsChecked = false;
            }
            // The five include configs, the focus listener and the two layout switches are plain
            // validator getters with no slot of their own. Only bit 2, 18 or 19 recomputes them.
            long dirtyValidator = dirtyFlags & 0xc0004L;
            if (dirtyValidator != 0L) {
                boolean footerTextVisible;
                boolean marginVariation;
                if (validator != null) {
                    focusChangeListener = validator.getEmailFocusChangeListener();
                    footerFieldConfig = validator.getZipCodeConfig();
                    nameFieldConfig = validator.getGenderConfig();
                    confirmFieldConfig = validator.getFirstNameConfig();
                    emailFieldConfig = validator.getBirthDateConfig();
                    footerTextVisible = validator.isSignUpEmailAllMandatory();
                    marginVariation = validator.isVariation();
                    phoneFieldConfig = validator.getLastNameConfig();
                } else {
                    focusChangeListener = null;
                    footerFieldConfig = null;
                    nameFieldConfig = null;
                    confirmFieldConfig = null;
                    emailFieldConfig = null;
                    footerTextVisible = false;
                    marginVariation = false;
                    phoneFieldConfig = null;
                }
                if (dirtyValidator != 0L) {
                    // Bits 21 and 20 record the footer switch, and bits 29 and 28 record the
                    // margin switch.
                    dirtyFlags |= footerTextVisible ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0xc0004L) != 0L) {
                    dirtyFlags |= marginVariation ? 536870912L : 268435456L;
                }
                // footerText is shown only when isSignUpEmailAllMandatory() returns true. With no
                // validator it is GONE.
                if (footerTextVisible) {
                    footerTextVisibility = 0;
                } else {
                    footerTextVisibility = 8;
                }
                // Picks one of two dimension resources depending on isVariation(). getDimension
                // returns the value in pixels.
                emailMarginTop = this.passwordLayout.getResources()
                        .getDimension(marginVariation ? DimenIds.email_margin_top_with_variation : DimenIds.email_margin_top);
            } else {
                focusChangeListener = null;
                footerTextVisibility = 0;
                footerFieldConfig = null;
                nameFieldConfig = null;
                confirmFieldConfig = null;
                emailFieldConfig = null;
                phoneFieldConfig = null;
            }
            if ((dirtyFlags & 0xc000cL) != 0L) {
                if (validator != null) {
                    emailData = validator.getEmail();
                } else {
                    emailData = null;
                }
                updateLiveDataRegistration(3, emailData);
                if (emailData != null) {
                    email = emailData.getValue();
                } else {
                    email = null;
                }
            } else {
                emailData = null;
                email = null;
            }
            if ((dirtyFlags & 0xc0014L) != 0L) {
                LiveData<String> hintData;
                if (validator != null) {
                    hintData = validator.getAnnouncerStatusForHint();
                } else {
                    hintData = null;
                }
                updateLiveDataRegistration(4, hintData);
                if (hintData != null) {
                    emailHint = hintData.getValue();
                } else {
                    emailHint = null;
                }
            } else {
                emailHint = null;
            }
            // Mask 0xc0044 is bits 2 and 6: the validator and its enabled flag.
            long dirtySubmitEnabled = dirtyFlags & 0xc0044L;
            if (dirtySubmitEnabled != 0L) {
                ObservableBoolean enabled;
                if (validator != null) {
                    enabled = validator.getActionEnabled();
                } else {
                    enabled = null;
                }
                updateRegistration(6, enabled);
                if (enabled != null) {
                    submitEnabled = enabled.get();
                } else {
                    submitEnabled = false;
                }
                if (dirtySubmitEnabled != 0L) {
                    if (submitEnabled) {
                        // Bit 33 (enabled) later triggers loading the button color, and bit 32
                        // marks disabled.
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                submitEnabled = false;
            }
            if ((dirtyFlags & 0xc0084L) != 0L) {
                LiveData<Boolean> errorData;
                if (validator != null) {
                    errorData = validator.getFormErrorVisible();
                } else {
                    errorData = null;
                }
                updateLiveDataRegistration(7, errorData);
                showError = ViewDataBinding.safeUnbox(errorData != null ? errorData.getValue() : null);
            } else {
                showError = false;
            }
            if ((dirtyFlags & 0xc0104L) != 0L) {
                ObservableBoolean checked;
                if (validator != null) {
                    checked = validator.getOnePdEnabled();
                } else {
                    checked = null;
                }
                updateRegistration(8, checked);
                if (checked != null) {
                    rememberChecked = checked.get();
                } else {
                    rememberChecked = false;
                }
            } else {
                rememberChecked = false;
            }
            // Mask 0xc1204 also holds bit 12, the loading slot, so a loading change recomputes the
            // CTA text too. buildCtaText(false) is called afresh on each such pass, and its result
            // is registered on slot 9.
            if ((dirtyFlags & 0xc1204L) != 0L) {
                LiveData<String> buttonTextData;
                if (validator != null) {
                    buttonTextData = validator.buildCtaText(false);
                } else {
                    buttonTextData = null;
                }
                updateLiveDataRegistration(9, buttonTextData);
                if (buttonTextData != null) {
                    buttonText = buttonTextData.getValue();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            // Mask 0xc040d is bits 0, 2, 3 and 10 (second page, validator, email, email-valid).
            // These are every input to the end-icon state, so a change in any of them recomputes
            // validity and what follows from it.
            long dirtyEmailValid = dirtyFlags & 0xc040dL;
            if (dirtyEmailValid != 0L) {
                LiveData<Boolean> valid;
                if (validator != null) {
                    valid = validator.getEmailValid();
                } else {
                    valid = null;
                }
                updateLiveDataRegistration(10, valid);
                emailValid = ViewDataBinding.safeUnbox(valid != null ? valid.getValue() : null);
                emailInvalid = !emailValid;
                if (dirtyEmailValid != 0L) {
                    // Bit 31 (email invalid) gates reading the email text, and bit 30 marks it
                    // valid.
                    if (emailInvalid) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                emailValid = false;
                emailInvalid = false;
            }
            if ((dirtyFlags & 0xc8004L) != 0L) {
                LiveData<String> errorTextData;
                if (validator != null) {
                    errorTextData = validator.getEmailErrorText();
                } else {
                    errorTextData = null;
                }
                updateLiveDataRegistration(15, errorTextData);
                if (errorTextData != null) {
                    emailError = errorTextData.getValue();
                } else {
                    emailError = null;
                }
            } else {
                emailError = null;
            }
            // Only bits 18 and 19 drive the legal section. isLegalSectionHidden() is not
            // registered on any slot, so it refreshes only on setViewModel or invalidateAll.
            long dirtyViewModel = dirtyFlags & 0xc0000L;
            if (dirtyViewModel != 0L) {
                boolean legalHidden;
                if (viewModel != null) {
                    legalHidden = viewModel.isLegalSectionHidden();
                } else {
                    legalHidden = false;
                }
                if (dirtyViewModel != 0L) {
                    dirtyFlags |= legalHidden ? 134217728L : 67108864L;
                }
                if (legalHidden) {
                    legalVisibility = 8;
                } else {
                    legalVisibility = 0;
                }
            } else {
                legalVisibility = 0;
            }
            // Mask 0xc050f covers every slot whose views use accentColor (0, 1, 2, 3, 8, 10).
            // Example: with only bit 1 dirty, 0x2 & 0xc050f is non-zero, so accentColor is reread
            // for the terms checkbox background.
            if ((dirtyFlags & 0xc050fL) != 0L) {
                if (viewModel != null) {
                    authData = viewModel.getAuthData();
                } else {
                    authData = null;
                }
                accentColor = authData != null ? authData.getAccentColor() : 0;
                // The button color is read here only when bit 18 or 19 is dirty. Otherwise it
                // stays 0 unless the enabled branch below reloads it.
                buttonColor = (dirtyFlags & 0xc0000L) != 0L && authData != null ? authData.getButtonColor() : 0;
            } else {
                accentColor = 0;
                buttonColor = 0;
                authData = null;
            }
        } else {
            // Reached when only include bits such as 5 or 11 are dirty. Every local keeps its
            // default, no view is written, and only the include flushes at the end do work.
            submitEnabled = false;
            confirmFieldConfig = null;
            phoneFieldConfig = null;
            validator = null;
            formVisibility = 0;
            emailFieldConfig = null;
            focusChangeListener = null;
            accentColor = 0;
            nameFieldConfig = null;
            emailMarginTop = 0.0F;
            termsChecked = false;
            showError = false;
            emailData = null;
            email = null;
            authData = null;
            formHiddenData = null;
            formHidden = null;
            rememberChecked = false;
            buttonText = null;
            legalVisibility = 0;
            emailError = null;
            emailHint = null;
            footerFieldConfig = null;
            emailInvalid = false;
            footerTextVisibility = 0;
            emailValid = false;
            buttonColor = 0;
        }
        boolean emailClearable;
        // Runs only when bit 31 says the email is invalid: the email LiveData is re-registered and
        // read so its length can be checked. Example: "ab" has length 2 > 0 and is clearable,
        // while null counts as length 0.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            LiveData<String> currentEmailData = validator != null ? validator.getEmail() : emailData;
            updateLiveDataRegistration(3, currentEmailData);
            if (currentEmailData != null) {
                email = currentEmailData.getValue();
            }
            emailClearable = (email != null ? email.length() : 0) > 0;
        } else {
            emailClearable = false;
        }
        // The button color is loaded here only when bit 33 says the action is enabled. With no
        // view model, this falls back to the authData already read.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (viewModel != null) {
                authData = viewModel.getAuthData();
            }
            if (authData != null) {
                buttonColor = authData.getButtonColor();
            }
        }
        // Clearable needs the email to be invalid as well as non-empty. Bit 25 marks it true and
        // gates reading the second-page flag, and bit 24 marks it false.
        long dirtyClearable = dirtyFlags & 0xc040dL;
        if (dirtyClearable != 0L) {
            if (!emailInvalid) {
                emailClearable = false;
            }
            if (dirtyClearable != 0L) {
                if (emailClearable) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            emailClearable = false;
        }
        int submitButtonColor;
        if ((dirtyFlags & 0xc0044L) != 0L) {
            if (submitEnabled) {
                submitButtonColor = buttonColor;
            } else {
                // A disabled action tints the primary button with lightGrayButton. An enabled one
                // uses authData's button color, or 0 when none was found.
                submitButtonColor = ViewDataBinding.getColorFromResource(this.primaryButton, ColorIds.lightGrayButton);
            }
        } else {
            submitButtonColor = 0;
        }
        boolean formShown;
        // Runs only when the email is clearable. The clear icon also needs the form shown, so
        // showSecondPage is reread, falling back to the earlier formHidden value when no validator
        // exists.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            LiveData<Boolean> currentFormHiddenData = validator != null ? validator.getShowSecondPage() : formHiddenData;
            updateLiveDataRegistration(0, currentFormHiddenData);
            boolean hidden = ViewDataBinding.safeUnbox(currentFormHiddenData != null ? currentFormHiddenData.getValue() : formHidden);
            if ((dirtyFlags & 0xc0005L) != 0L) {
                dirtyFlags |= hidden ? 8388608L : 4194304L;
            }
            formShown = !hidden;
        } else {
            formShown = false;
        }
        long dirtyEmailState = dirtyFlags & 0xc040dL;
        // Worked case: an invalid email "x@" with second page false gives bits 31 and 25 and
        // formShown true, so showClearIcon is true. If any of those conditions fails, it is false.
        boolean showClearIcon = dirtyEmailState != 0L && emailClearable && formShown;
        // The checked state and the accent-colored background are written together, so the
        // background always matches the state just set.
        if ((dirtyFlags & 0xc0006L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, termsChecked);
            CheckboxBackgroundBindingAdapter.setCheckboxBackground(this.termsCheckBox, termsChecked, accentColor);
        }
        if ((dirtyFlags & 0xc0005L) != 0L) {
            this.termsCheckBox.setVisibility(formVisibility);
            this.termsAgreement.setVisibility(formVisibility);
            this.passwordLayout.setVisibility(formVisibility);
            this.errorField.getRoot().setVisibility(formVisibility);
        }
        if ((dirtyFlags & 0xc0084L) != 0L) {
            ErrorBindingAdapter.setErrorBackground(this.termsCheckBox, showError);
            ViewBindingAdapterKt.setVisible(this.emailError, showError);
            ErrorBindingAdapter.setErrorBackground(this.rememberCheckBox, showError);
        }
        // Bit 19 appears only after invalidateAll. The inverse listeners, text watcher, click
        // listeners and linkText announcement are therefore installed once per full invalidation,
        // not on every value change.
        if ((0x80000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, this.checkedListener);
            // Only the inverse listener is passed, so each edit reaches the validator through
            // textListener with no other text callbacks.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.textListener);
            this.helperText.setOnClickListener(this.signInEmailClickListener);
            this.primaryButton.setOnClickListener(this.socialClickListener);
            AccessibilityAnnouncer.announce(this.linkText, Boolean.TRUE, 0);
            CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, this.termsCheckedListener);
        }
        if ((dirtyFlags & 0xc0004L) != 0L) {
            this.emailField.setConfig(emailFieldConfig);
            ViewBindings.setMarginTop(this.passwordLayout, emailMarginTop);
            ViewBindings.setOnFocusChange(this.passwordInput, focusChangeListener);
            this.confirmField.setConfig(confirmFieldConfig);
            this.nameField.setConfig(nameFieldConfig);
            this.phoneField.setConfig(phoneFieldConfig);
            this.footerText.setVisibility(footerTextVisibility);
            this.footerField.setConfig(footerFieldConfig);
        }
        if ((dirtyFlags & 0xc0014L) != 0L) {
            this.passwordLayout.setHint(emailHint);
        }
        if ((0xc8004L & dirtyFlags) != 0L) {
            this.passwordLayout.setError(emailError);
        }
        // applyEndIconState receives the validity, the clear-icon decision, the accent color, the
        // clear_email string and the source-id-1 listener, which handleClick turns into
        // clearEmailData().
        if (dirtyEmailState != 0L) {
            TextInputLayout emailLayout = this.passwordLayout;
            EditTextBindingAdapterKt.applyEndIconState(emailLayout, emailValid, showClearIcon, accentColor, emailLayout.getResources().getString(StringResources.clear_email), this.validateClickListener);
        }
        // Writing the email back into passwordInput closes the two-way loop.
        // TextViewBindingAdapter.setText skips the write when the text is already equal.
        if ((dirtyFlags & 0xc000cL) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, email);
        }
        // The loading indicator follows the view model's loading state.
        if ((0xc1000L & dirtyFlags) != 0L) {
            this.passwordValidatorBinding.setLoading(loading);
        }
        // Depends only on bits 18 and 19: errorField gets the current model, the legal views get
        // their visibility, and actionButton gets authData's button color.
        if ((dirtyFlags & 0xc0000L) != 0L) {
            this.errorField.setViewModel(viewModel);
            this.legalText.setVisibility(legalVisibility);
            this.rememberCheckBox.setVisibility(legalVisibility);
            // setBackgroundTintList exists only from API 21, so older builds keep their default
            // background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonColor));
            }
        }
        if ((dirtyFlags & 0xc0044L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.primaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(submitButtonColor));
            }
            this.primaryButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0xc1204L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, buttonText);
        }
        if ((dirtyFlags & 0xc0104L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, rememberChecked);
            CheckboxBackgroundBindingAdapter.setCheckboxBackground(this.rememberCheckBox, rememberChecked, accentColor);
        }
        // Includes are flushed after this binding's own writes, so the configs and loading flag
        // set above take effect in this same pass.
        ViewDataBinding.executeBindingsOn(this.confirmField);
        ViewDataBinding.executeBindingsOn(this.phoneField);
        ViewDataBinding.executeBindingsOn(this.emailField);
        ViewDataBinding.executeBindingsOn(this.nameField);
        ViewDataBinding.executeBindingsOn(this.footerField);
        ViewDataBinding.executeBindingsOn(this.errorField);
        ViewDataBinding.executeBindingsOn(this.passwordValidatorBinding);
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg0) {
        AuthViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    AuthValidator validator = viewModel.getAuthValidator();
                    boolean validator2 = validator != null;
                    if (validator2) {
                        validator.clearEmailData();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                boolean viewModelNotNull2 = viewModel != null;
                if (viewModelNotNull2) {
                    // The cast assumes the clicked view is a Button; primaryButton is an
                    // AppCompatButton, which satisfies it. The button's current text, such as the
                    // CTA text bound above, goes to onSignUpEmailClick as a String.
                    Button button = (Button) callbackArg0;
                    boolean buttonNotNull = button != null;
                    if (buttonNotNull) {
                        button.getText();
                        boolean textNotNull = button.getText() != null;
                        if (textNotNull) {
                            button.getText().toString();
                            String v = button.getText().toString();
                            viewModel.onSignUpEmailClick(v);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                viewModel = this.mViewModel;
                boolean viewModelNotNull3 = viewModel != null;
                if (viewModelNotNull3) {
                    // Switches the screen's scene on the view model; this binding's own views do
                    // not change here.
                    viewModel.setAuthScene(AuthScene.SIGN_IN_WITH_EMAIL);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
