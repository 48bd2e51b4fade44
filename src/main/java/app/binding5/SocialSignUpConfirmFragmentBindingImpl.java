/*
 * Binds a social sign-up confirmation form to an AuthViewModel, an AuthAction and a message
 * string. The form has two consent checkboxes, five included field layouts, error header, summary
 * and footer, a message text and two buttons. Setters and observed-value callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes those bits, reads only the values
 * they cover and pushes them into views and included bindings. Checkbox toggles flow back into
 * AuthValidator observables through inverse listeners, and clicks reach the view model through
 * handleClick. The constructor's invalidateAll sets bit 0x10000, which the first pass needs to
 * attach all listeners.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.cylara.commonui.components.ui.authentication.adapter.CheckboxBackgroundBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.ErrorBindingAdapter;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.spannabletextview.AgreementSpannableTextView;

import app.clicks.ClickListener;
import bindings.SocialSignUpConfirmBinding;
import app.resources3.BR;
import app.resources3.ColorIds;
import resources.ResourceIds;
import app.resources3.ResourceIds2;
import app.resources3.StringResources;

import java.util.List;

public class SocialSignUpConfirmFragmentBindingImpl extends SocialSignUpConfirmBinding implements ClickListener.ClickHandler {

    /**
     * Describes the included layouts inside contentLayout (slot 1); built once in the static block
     * and passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots 19–23 of the mapped-view array, so
     * they can still be handed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Outermost view (slot 0), held here because the superclass constructor has no parameter for
     * it.
     */
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Included loading-content layout (slot 18). It is invalidated, rebound and given the
     * lifecycle owner along with the five field bindings.
     */
    @Nullable
    private final AuthButtonLoadingContentBinding loadingContentBinding;
    /**
     * Click handler with id 2, attached to clickableText; handleClick case 2 switches the scene to
     * email sign-in.
     */
    @Nullable
    private final View.OnClickListener buttonClickListener;
    /**
     * Click handler with id 1, attached to buttonText; handleClick case 1 forwards the button's
     * label and the current action to the view model.
     */
    @Nullable
    private final View.OnClickListener secondClickListener;
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = termsCheckBox.isChecked();
            AuthViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                AuthValidator validator = viewModel1.getAuthValidator();
                if (validator != null) {
                    ObservableBoolean observable = validator.getTermsAccepted();
                    if (observable != null) {
                        observable.set(checked);
                    }
                }
            }
        }
    };
    /**
     * Same inverse path as checkedListener but for onePdCheckBox, writing into
     * validator.getOnePdEnabled(); it is attached in the same one-time 0x10000 block.
     */
    private InverseBindingListener secondCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = onePdCheckBox.isChecked();
            AuthViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                AuthValidator validator = viewModel1.getAuthValidator();
                if (validator != null) {
                    ObservableBoolean observable = validator.getOnePdEnabled();
                    if (observable != null) {
                        observable.set(checked);
                    }
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Size 24 is the total number of mapped slots (0–23) and must match the count passed to
        // mapBindings in the public constructor.
        sIncludes = new IncludedLayouts(24);
        // Places six layouts inside slot 1 at slots 13–18: three input fields, two spinner fields
        // and the loading content, in the order the private constructor casts them.
        sIncludes.setIncludes(1, new String[]{"auth_sign_up_input_field", "auth_sign_up_input_field", "auth_sign_up_spinner_field",
                        "auth_sign_up_spinner_field", "auth_sign_up_input_field", "auth_button_loading_content"},
                new int[]{13, 14, 15, 16, 17, 18},
                new int[]{ResourceIds2.auth_sign_up_input_field, ResourceIds2.auth_sign_up_input_field,
                        ResourceIds2.auth_sign_up_spinner_field, ResourceIds2.auth_sign_up_spinner_field,
                        ResourceIds2.auth_sign_up_input_field, ResourceIds2.auth_button_loading_content});
        // These five views get slots 19–23, which follow the included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.linked_message, 19);
        sViewsWithIds.put(ResourceIds.required_text, 20);
        sViewsWithIds.put(ResourceIds.agreement_text, 21);
        sViewsWithIds.put(ResourceIds.sign_in_text, 22);
        sViewsWithIds.put(ResourceIds.already_have_account_text, 23);
    }

    /**
     * Walks the view tree once to fill a 24-entry array in which each slot holds a view or an
     * included binding. The private constructor then casts the entries by slot index.
     */
    public SocialSignUpConfirmFragmentBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 24, sIncludes, sViewsWithIds));
    }

    /**
     * The 14 passed to super is the number of observable local field ids; onFieldChange handles
     * ids 0–13. Each cast must match the slot numbers set up in the static block.
     */
    private SocialSignUpConfirmFragmentBindingImpl(DataBindingComponent component, View view, Object[] object) {
        super(component, view, 14
                , (CheckBox) object[7]   // termsCheckBox
                , (AgreementSpannableTextView) object[21]  // agreementText
                , (TextView) object[23]  // alreadyHaveAccountText
                , (AuthSignUpSpinnerFieldBinding) object[15]  // birthDateField
                , (TextView) object[6]   // formErrorText
                , (TextView) object[4]   // errorHeaderText
                , (TextView) object[3]   // messageText
                , (LinearLayout) object[2]   // errorSummary
                , (InputFieldBinding) object[13]   // firstNameField
                , (AuthSignUpSpinnerFieldBinding) object[16]  // genderField
                , (ConstraintLayout) object[1]   // contentLayout
                , (InputFieldBinding) object[14]   // lastNameField
                , (TextView) object[19]    // linkedMessageText
                , (TextView) object[20]    // requiredText
                , (LinearLayout) object[22]    // signInText
                , (TextView) object[12]    // clickableText
                , (AppCompatButton) object[10]    // buttonText
                , (MaterialButton) object[11]    // secondSignUpButton
                , (AgreementSpannableTextView) object[9]   // secondAgreementText
                , (CheckBox) object[8]   // onePdCheckBox
                , (TextView) object[5]   // errorFooterText
                , (InputFieldBinding) object[17]);  // zipCodeField

        // termsCheckBox, errorHeaderText, messageText, secondAgreementText and onePdCheckBox get
        // the fade_out_tag string as their tag. The other mapped views have their tag cleared to
        // null.
        termsCheckBox.setTag(termsCheckBox.getResources().getString(StringResources.fade_out_tag));
        // Registers each included binding as a child of this one, so its pending state and rebinds
        // are tied to this binding.
        setContainedBinding(birthDateField);
        formErrorText.setTag(null);
        errorHeaderText.setTag(errorHeaderText.getResources().getString(StringResources.fade_out_tag));
        messageText.setTag(messageText.getResources().getString(StringResources.fade_out_tag));
        errorSummary.setTag(null);
        setContainedBinding(firstNameField);
        setContainedBinding(genderField);
        contentLayout.setTag(null);
        setContainedBinding(lastNameField);
        // rootFrame is cast from slot 0 here and not in super, because the superclass fields stop
        // at the named child views.
        rootFrame = (FrameLayout) object[0];
        rootFrame.setTag(null);
        loadingContentBinding = (AuthButtonLoadingContentBinding) object[18];
        setContainedBinding(loadingContentBinding);
        clickableText.setTag(null);
        buttonText.setTag(null);
        secondSignUpButton.setTag(null);
        secondAgreementText.setTag(secondAgreementText.getResources().getString(StringResources.fade_out_tag));
        onePdCheckBox.setTag(onePdCheckBox.getResources().getString(StringResources.fade_out_tag));
        errorFooterText.setTag(null);
        setContainedBinding(zipCodeField);

        // Tags the root view so this binding can later be found from it.
        setRootTag(view);

        // The integer given to each ClickListener is the id that handleClick switches on, so
        // changing it here means changing the matching case below.
        buttonClickListener = new ClickListener(this, 2);
        secondClickListener = new ClickListener(this, 1);
        // Runs last so that the listeners above exist before the first pass. It sets bit 0x10000,
        // which attaches them in executeBindings.
        invalidateAll();
    }

    /**
     * Reports pending work if any dirty bit is set or any of the six included bindings has pending
     * work. The flag read is under the lock, and the child checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstNameField.hasPendingBindings()) {
            return true;
        }
        if (lastNameField.hasPendingBindings()) {
            return true;
        }
        if (birthDateField.hasPendingBindings()) {
            return true;
        }
        if (genderField.hasPendingBindings()) {
            return true;
        }
        if (zipCodeField.hasPendingBindings()) {
            return true;
        }
        if (loadingContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with exactly 0x10000. That bit falls inside every mask that
            // executeBindings tests, so the next pass recomputes every value and re-attaches the
            // listeners.
            mDirtyFlags = 65536;
        }
        // Children are invalidated as well because their configs and loading state are set by this
        // binding and must be redrawn with it.
        firstNameField.invalidateAll();
        lastNameField.invalidateAll();
        birthDateField.invalidateAll();
        genderField.invalidateAll();
        zipCodeField.invalidateAll();
        loadingContentBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a variable by its BR id to the typed setter. It returns false for any id other than
     * action, message or viewModel, so callers can tell an unknown variable apart.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.action == variableId) {
            setAction((AuthAction) variable);
        } else if (BR.message == variableId) {
            setMessage((String) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Forwards the owner to each included binding. This binding's own LiveData registrations (ids
     * 9, 11 and 12) depend on an owner for updates to reach them.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstNameField.setLifecycleOwner(lifecycleOwner);
        lastNameField.setLifecycleOwner(lifecycleOwner);
        birthDateField.setLifecycleOwner(lifecycleOwner);
        genderField.setLifecycleOwner(lifecycleOwner);
        zipCodeField.setLifecycleOwner(lifecycleOwner);
        loadingContentBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Registers the view model as observable id 13 before storing it, so later property changes on
     * it arrive as onFieldChange(13) and set bit 0x2000. The setter itself also sets 0x2000, which
     * falls inside the viewModel-dependent masks such as 0x12000, 0x12004 and 0x16080.
     */
    public void setViewModel(@Nullable AuthViewModel viewModel) {
        this.updateRegistration(13, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setAction(@Nullable AuthAction action) {
        this.action = action;
        synchronized (this) {
            mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthAction action = this.action;
        String message = this.message;
        AuthViewModel viewModel = this.viewModel;
        int buttonBackgroundTintColor = 0;

        int checkBoxColor = 0;
        int buttonBackgroundColor = 0;
        List<String> errorList = null;
        AuthData authData = null;
        boolean termsChecked = false;
        boolean onePdChecked = false;
        boolean actionEnabled = false;
        boolean errorStateValue = false;
        boolean loading = false;
        boolean notInProgress = false;
        int errorVisibility = 0;
        ObservableBoolean emailValid = null;
        ObservableBoolean termsValid = null;

        ObservableBoolean secondCheckedState = null;
        ObservableBoolean loadingState = null;
        AuthValidator authValidator = null;
        InputFieldConfig firstFieldConfig = null;
        InputFieldConfig lastFieldConfig = null;
        InputFieldConfig birthdateFieldConfig = null;
        InputFieldConfig genderFieldConfig = null;
        InputFieldConfig zipCodeFieldConfig = null;

        // 0x17b87 is the union of every value mask except the message one; if none of these bits
        // is set, all view-model reads are skipped.
        if ((dirtyFlags & 0x17b87L) != 0) {
            // 0x12007 is the view model, invalidate and the two checkbox observables plus the
            // validator. The accent color is re-read whenever either checkbox needs redrawing.
            if ((dirtyFlags & 0x12007L) != 0) {
                if(viewModel != null) {
                    authData = viewModel.getAuthData();
                }
                if(authData != null) {
                    checkBoxColor = authData.getAccentColor();
                }
                if((dirtyFlags & 0x12000L) != 0 && authData != null) {
                    buttonBackgroundColor = authData.getButtonColor();
                }
            }
            // 0x12b07 covers every value that comes from the validator. A change of the validator
            // itself (bit 0x4) is in all the submasks below, so one validator change recomputes
            // them all.
            if((dirtyFlags & 0x12b07L) != 0) {
                if(viewModel != null){
                    authValidator = viewModel.getAuthValidator();
                }
                // Observes the validator as id 2. Registering null drops any previous registration
                // when the view model or validator is gone.
                updateRegistration(2, authValidator);
                if((dirtyFlags & 0x12005L) != 0) {
                    if(authValidator != null) {
                        secondCheckedState = authValidator.getOnePdEnabled();
                    }
                    // Id 0 is the onePd observable; its changes set bit 0x1, which is only in mask
                    // 0x12005, so only the onePd checkbox is redrawn.
                    updateRegistration(0, secondCheckedState);
                    if(secondCheckedState != null) {
                        onePdChecked = secondCheckedState.get();
                    }
                }
                if((dirtyFlags & 0x12006L) != 0) {
                    if(authValidator != null) {
                        termsValid = authValidator.getTermsAccepted();
                    }
                    // Id 1 is the terms observable; its bit 0x2 is only in 0x12006, so only
                    // termsCheckBox's checked state and background are redrawn.
                    updateRegistration(1, termsValid);
                    if(termsValid != null) {
                        termsChecked = termsValid.get();
                    }

                }
                // All five field configs and the error visibility are refreshed together. For
                // example, hasInputErrors() true gives View.VISIBLE for the error header and
                // footer, and false or a null validator gives View.GONE.
                if ((dirtyFlags & 0x12004L) != 0) {
                    boolean hasErrors = false;
                    if(authValidator != null) {
                        birthdateFieldConfig = authValidator.getBirthDateConfig();
                        hasErrors = authValidator.hasInputErrors();
                        zipCodeFieldConfig = authValidator.getZipCodeConfig();
                        genderFieldConfig = authValidator.getGenderConfig();
                        firstFieldConfig = authValidator.getFirstNameConfig();
                        lastFieldConfig = authValidator.getLastNameConfig();
                    }

                    if ((dirtyFlags & 0x12004L) != 0) {
                        dirtyFlags |= hasErrors ? 0x40000L : 0x20000L;
                    }
                    errorVisibility = hasErrors ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x12104L) != 0) {
                    if(authValidator != null) {
                        emailValid = authValidator.getActionEnabled();
                    }
                    updateRegistration(8, emailValid);
                    if(emailValid != null) {
                        actionEnabled = emailValid.get();
                    }

                    if ((dirtyFlags & 0x12104L) != 0) {
                        if(actionEnabled) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                }
                // Id 9 is the form-error LiveData. A null LiveData or a null value unboxes to
                // false, which hides formErrorText and clears the error backgrounds.
                if ((dirtyFlags & 0x12204L) != 0) {
                    LiveData<Boolean> authValidatorFormErrorVisible = null;
                    if(authValidator != null) {
                        authValidatorFormErrorVisible = authValidator.getFormErrorVisible();
                    }
                    updateLiveDataRegistration(9, authValidatorFormErrorVisible);
                    errorStateValue = safeUnbox(authValidatorFormErrorVisible != null ? authValidatorFormErrorVisible.getValue() : null);
                }
                // Id 11 is the error-list LiveData. A null list is passed on as is to
                // showErrorSummary.
                if ((dirtyFlags & 0x12804L) != 0) {
                    LiveData<List<String>> authValidatorErrorList = null;
                    if(authValidator != null) {
                        authValidatorErrorList = authValidator.getErrorList();
                    }
                    updateLiveDataRegistration(11, authValidatorErrorList);
                    if(authValidatorErrorList != null) {
                        errorList = authValidatorErrorList.getValue();
                    }
                }

            }
            // 0x16080 covers invalidate, view model, action and id 7. The observable returned for
            // the current action drives the loading content; a null observable leaves loading
            // false.
            if ((dirtyFlags & 0x16080L) != 0) {
                if(viewModel != null) {
                    loadingState = viewModel.getActionEnabled(action);
                }
                updateRegistration(7, loadingState);
                if(loadingState != null) {
                    loading = loadingState.get();
                }
            }
            // Id 12 is the view model's loading LiveData, inverted here. For example, a value of
            // true gives notInProgress false and hides the second agreement text and onePd
            // checkbox; null unboxes to false, so they stay visible.
            if ((dirtyFlags & 0x13000L) != 0) {
                LiveData<Boolean> authViewModelProgressLiveData = null;
                if(viewModel != null) {
                    authViewModelProgressLiveData = viewModel.getLoadingLiveData();
                }
                updateLiveDataRegistration(12, authViewModelProgressLiveData);
                boolean progLiveData = safeUnbox(authViewModelProgressLiveData != null ? authViewModelProgressLiveData.getValue() : null);
                boolean progressLiveData = !progLiveData;
                notInProgress = safeUnbox(progressLiveData);
            }
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            if(viewModel != null) {
                authData = viewModel.getAuthData();
            }
            if(authData != null) {
                buttonBackgroundColor = authData.getButtonColor();
            }
        }
        if ((dirtyFlags & 0x12104L) != 0) {
            // Enabled state picks the configured button color, while disabled state picks the
            // lightGrayButton color resource. For example, actionEnabled false always gives gray,
            // whatever AuthData holds.
            buttonBackgroundTintColor = actionEnabled ? buttonBackgroundColor : ViewDataBinding.getColorFromResource(buttonText, ColorIds.lightGrayButton);
        }

        if ((dirtyFlags & 0x12006L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, termsChecked);
            CheckboxBackgroundBindingAdapter.setCheckboxBackground(termsCheckBox, termsChecked, checkBoxColor);
        }
        if ((dirtyFlags & 0x12204L) != 0) {
            // One error flag drives both checkbox backgrounds and the form error text, so they
            // always switch together.
            ErrorBindingAdapter.setErrorBackground(termsCheckBox, errorStateValue);
            ViewBindingAdapterKt.setVisible(formErrorText, errorStateValue);
            ErrorBindingAdapter.setErrorBackground(onePdCheckBox, errorStateValue);
        }


        // Only invalidateAll sets 0x10000, so listeners are attached on the first pass and after
        // each full invalidation, not on every rebind.
        if ((dirtyFlags & 0x10000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, this.checkedListener);
            clickableText.setOnClickListener(this.buttonClickListener);
            buttonText.setOnClickListener(this.secondClickListener);
            CompoundButtonBindingAdapter.setListeners(this.onePdCheckBox, null, this.secondCheckedListener);
        }
        if ((dirtyFlags & 0x12004L) != 0) {
            birthDateField.setConfig(birthdateFieldConfig);
            errorHeaderText.setVisibility(errorVisibility);
            firstNameField.setConfig(firstFieldConfig);
            genderField.setConfig(genderFieldConfig);
            lastNameField.setConfig(lastFieldConfig);
            errorFooterText.setVisibility(errorVisibility);
            zipCodeField.setConfig(zipCodeFieldConfig);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }

        if ((dirtyFlags & 0x12804L) != 0) {
            ErrorBindingAdapter.showErrorSummary(this.errorSummary, errorList);
        }

        if ((dirtyFlags & 0x16080L) != 0) {
            loadingContentBinding.setLoading(loading);
        }
        // setBackgroundTintList on a View exists from API 21, so on older builds the buttons keep
        // their default tint.
        if ((dirtyFlags & 0x12104L) != 0 && getBuildSdkInt() >= 21) {
            this.buttonText.setBackgroundTintList(Converters.convertColorToColorStateList(buttonBackgroundTintColor));
        }
        // The second sign-up button always uses the configured button color, with no disabled
        // gray, and only updates on invalidate or view-model change.
        if ((dirtyFlags & 0x12000L) != 0 && getBuildSdkInt() >= 21) {
            this.secondSignUpButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonBackgroundColor));
        }
        if ((dirtyFlags & 0x13000L) != 0) {
            ViewBindingAdapterKt.setVisible(secondAgreementText, notInProgress);
            ViewBindingAdapterKt.setVisible(onePdCheckBox, notInProgress);
        }
        if ((dirtyFlags & 0x12005L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.onePdCheckBox, onePdChecked);
            CheckboxBackgroundBindingAdapter.setCheckboxBackground(this.onePdCheckBox, onePdChecked, checkBoxColor);
        }
        // Child bindings run after the parent has set their inputs; running them first would
        // render stale configs or loading state until the next pass.
        executeBindingsOn(firstNameField);
        executeBindingsOn(lastNameField);
        executeBindingsOn(birthDateField);
        executeBindingsOn(genderField);
        executeBindingsOn(zipCodeField);
        executeBindingsOn(loadingContentBinding);
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int potentialId, View view) {
        // Dispatches on the id given to each ClickListener in the constructor. Both cases read the
        // current fields at click time and do nothing when the view model is null.
        switch (potentialId) {
            case 1: {
                AuthAction action = this.action;
                AuthViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Button button = (Button)view;
                    if (button != null) {
                        CharSequence text = button.getText();
                        if (text != null) {
                            // Sends the clicked button's visible label together with the current
                            // action, so the view model receives whatever text the button shows.
                            viewModel.onActionClick(button.getText().toString(), action);
                        }
                    }
                }
                break;
            }
            case 2: {
                AuthViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Switches the screen to email sign-in; this is the handler for clickableText.
                    viewModel.setAuthScene(AuthScene.SIGN_IN_WITH_EMAIL);
                }
                break;
            }
        }
    }
    // dirty flag values
    private static final int DIRTY_EMAIL_VALID_FLAG = 0x1;
    /**
     * Each constant is the dirty bit set when the observable with the matching local field id
     * changes. The bits must stay aligned with the masks tested in executeBindings, for example
     * 0x4 for id 2 and 0x100 for id 8.
     */
    private static final int DIRTY_VM_FLAG = 0x4;
    private static final int DIRTY_ERROR_STATE_FLAG = 0x200;
    private static final int DIRTY_ERROR_MESSAGES_FLAG = 0x800;
    private static final int DIRTY_CHECKED_STATE_FLAG = 0x100;
    private static final int DIRTY_TERMS_CHECKED_FLAG = 0x2;
    private static final int DIRTY_1ST_NAME_FLAG = 0x8;
    private static final int DIRTY_2ND_NAME_FLAG = 0x10;
    private static final int DIRTY_3RD_NAME_FLAG = 0x400;
    private static final int DIRTY_4TH_NAME_FLAG = 0x20;
    private static final int DIRTY_5TH_NAME_FLAG = 0x40;
    /**
     * 0x2000 is the same bit setViewModel sets, so a property change on the view model and a new
     * view model cause the same recomputation.
     */
    private static final int DIRTY_VIEW_MODEL_FLAG = 0x2000;
    private static final int DIRTY_LS_CHECKED_FLAG = 0x80;
    private static final int DIRTY_ENABLED_STATE_FLAG = 0x1000;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id given to updateRegistration or updateLiveDataRegistration to the
        // handler that sets its dirty bit. Any id outside 0–13 returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmailValid((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTermsChecked((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeValidator((AuthValidator) object, fieldId);
            case 3 :
                return onChangeFirstSpinnerField((InputFieldBinding) object, fieldId);
            case 4 :
                return onChangeSecondSpinnerField((InputFieldBinding) object, fieldId);
            case 5 :
                return onChangeFirstInputField((AuthSignUpSpinnerFieldBinding) object, fieldId);
            case 6 :
                return onChangeSecondInputField((AuthSignUpSpinnerFieldBinding) object, fieldId);
            case 7 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeCheckedState((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeErrorState((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeSpinnerField((InputFieldBinding) object, fieldId);
            case 11 :
                return onChangeErrorMessages((MutableLiveData<List<String>>) object, fieldId);
            case 12 :
                return onChangeEnabledState((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModel((AuthViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below reacts only to BR._all, meaning the whole observable changed. It ORs its
     * one bit under the lock and returns true so a rebind is scheduled; any other field id returns
     * false.
     */
    private boolean onChangeEmailValid(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= DIRTY_EMAIL_VALID_FLAG;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTermsChecked(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= DIRTY_TERMS_CHECKED_FLAG;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeValidator(AuthValidator object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= DIRTY_VM_FLAG;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstSpinnerField(InputFieldBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= DIRTY_1ST_NAME_FLAG;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondSpinnerField(InputFieldBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= DIRTY_2ND_NAME_FLAG;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstInputField(AuthSignUpSpinnerFieldBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= DIRTY_4TH_NAME_FLAG;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondInputField(AuthSignUpSpinnerFieldBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= DIRTY_5TH_NAME_FLAG;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 7 holds the observable returned by getActionEnabled(action); its bit 0x80 is only in mask
     * 0x16080, which updates the loading content.
     */
    private boolean onChangeLoadingState(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= DIRTY_LS_CHECKED_FLAG;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckedState(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= DIRTY_CHECKED_STATE_FLAG;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 9 is the form-error LiveData; bit 0x200 redraws formErrorText and both checkbox error
     * backgrounds.
     */
    private boolean onChangeErrorState(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= DIRTY_ERROR_STATE_FLAG;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpinnerField(InputFieldBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= DIRTY_3RD_NAME_FLAG;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorMessages(MutableLiveData<List<String>> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= DIRTY_ERROR_MESSAGES_FLAG;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 12 is the loading LiveData; bit 0x1000 is only in mask 0x13000, which toggles the second
     * agreement text and onePd checkbox.
     */
    private boolean onChangeEnabledState(LiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= DIRTY_ENABLED_STATE_FLAG;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 13 is the view model itself, registered in setViewModel, so any of its property changes
     * rebuild everything that depends on the view model.
     */
    private boolean onChangeViewModel(AuthViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= DIRTY_VIEW_MODEL_FLAG;
            }
            return true;
        }
        return false;
    }

}
