/*
 * Binds a layout to an AuthViewModel, an AuthAction and a query string, and passes loading state
 * to an included loading-content binding. Setters, and change callbacks from seven observed slots,
 * each set one bit in mDirtyFlags. executeBindings copies those bits, reads only the view model
 * values whose masks match, then updates the views those values feed. The agreement checkbox is
 * two-way: its checked state is written back to the validator's onePdEnabled through an inverse
 * listener and read from it on each rebind. Clicks on the primary button and the hint text go
 * through handleClick to the view model.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources3.BR;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.resources3.StringResources;

import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;

import java.util.List;

public class SocialSignInConfirmFragmentBindingImpl extends AuthLayoutBinding implements app.clicks.ClickListener.ClickHandler {

    /**
     * Holds the layout included in this binding, set up in the static block.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 binding slots; the include sits inside the view at slot 1, and its binding fills slot
        // 10.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(1
            , new String[] {"auth_button_loading_content"}
            , new int[] {10}
            , new int[] {LayoutIds.auth_button_loading_content});
        // Slots 11 to 14 are plain views found by id; the other slots come from binding tags or
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.linked_message, 11);
        sViewsWithIds.put(ResourceIds.required_text, 12);
        sViewsWithIds.put(ResourceIds.sign_in_text, 13);
        sViewsWithIds.put(ResourceIds.already_have_account_text, 14);
    }
    /**
     * mCallback1 handles primaryButton clicks and mCallback2 hintText clicks, as wired in
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mCheckboxListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox state changes; executeBindings attaches it on a full invalidation
        // through CompoundButtonBindingAdapter.setListeners.
        @Override
        public void onChange() {
            // Inverse of viewModel.getAuthValidator().getOnePdEnabled().get()
            boolean instanceAndroidDatabindingObservableBooleanAuthValidatorOnePdEnabledGet = agreeCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAuthValidator()
            com.cylara.commonui.components.ui.authentication.helper.AuthValidator viewModelAuthValidator = null;
            // viewModel.getAuthValidator().getOnePdEnabled() != null
            boolean viewModelAuthValidatorOnePdEnabledJavaLangObjectNull = false;
            // viewModel.getAuthValidator() != null
            boolean viewModelAuthValidatorJavaLangObjectNull = false;
            // viewModel
            com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel = SocialSignInConfirmFragmentBindingImpl.this.viewModel;
            // viewModel.getAuthValidator().getOnePdEnabled()
            androidx.databinding.ObservableBoolean viewModelAuthValidatorOnePdEnabled = null;



            // The checked state is read first; a null at any link of viewModel, authValidator,
            // onePdEnabled leaves it unwritten, with no error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAuthValidator = viewModel.getAuthValidator();

                viewModelAuthValidatorJavaLangObjectNull = (viewModelAuthValidator) != (null);
                if (viewModelAuthValidatorJavaLangObjectNull) {


                    viewModelAuthValidatorOnePdEnabled = viewModelAuthValidator.getOnePdEnabled();

                    viewModelAuthValidatorOnePdEnabledJavaLangObjectNull = (viewModelAuthValidatorOnePdEnabled) != (null);
                    if (viewModelAuthValidatorOnePdEnabledJavaLangObjectNull) {




                        // Setting the flag notifies slot 1, which sets bit 0x2, so the next pass
                        // applies the same value back to the checkbox.
                        viewModelAuthValidatorOnePdEnabled.set(instanceAndroidDatabindingObservableBooleanAuthValidatorOnePdEnabledGet);
                    }
                }
            }
        }
    };

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback1 on primaryButton, 2 from mCallback2 on hintText; any
        // other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // With no view model this click does nothing.
                    viewModel.setAuthScene(com.cylara.commonui.components.ui.authentication.helper.AuthScene.SIGN_IN_WITH_EMAIL);
                }
                break;
            }
            // The action is read from actionHandler and may be null; it is passed to onActionClick
            // unchanged.
            case 1: {
                // localize variables for thread safety
                // action
                com.cylara.commonui.components.ui.authentication.helper.AuthAction action = this.actionHandler;

                // viewModel
                com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Type Button
                    Button button = ((Button) callbackArg_0);
                    // The clicked view is primaryButton, an AppCompatButton and so a Button; its
                    // label text becomes onActionClick's first argument, and a null text skips the
                    // call.
                    if (button != null && button.getText() != null) {
                        viewModel.onActionClick(button.getText().toString(), action);
                    }
                }
                break;
            }
        }
    }
    /**
     * Bits: 0x1 actionEnabled flag, 0x2 onePdEnabled, 0x4 formErrorVisible, 0x8 authValidator,
     * 0x10 errorList, 0x20 loading data, 0x40 view model, 0x80 query, 0x100 action, 0x200 full
     * invalidation. All ones until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Child binding for the included layout; invalidation, pending checks, the lifecycle owner and
     * execution are all forwarded to it.
     */
    @Nullable
    private final AuthButtonLoadingContentBinding mboundView; // included 'auth_button_loading_content'
    public SocialSignInConfirmFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SocialSignInConfirmFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed slots, 0 to 6, matching the ids used by the registration calls and
        // onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.cylara.commonui.widgets.spannabletextview.AgreementSpannableTextView) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            );

        this.errorText.setTag(null);
        // titleText, agreementText and agreeCheckBox get the fade_out_tag string as their tag
        // instead of null, so they still carry a tag after setup.
        this.titleText.setTag(this.titleText.getResources().getString(StringResources.fade_out_tag));
        this.footerLayout.setTag(null);
        this.buttonContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView = (AuthButtonLoadingContentBinding) bindings[10];
        // Registers the include as a child of this binding.
        setContainedBinding(this.mboundView);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.hintText.setTag(null);
        this.agreementText.setTag(this.agreementText.getResources().getString(StringResources.fade_out_tag));
        this.agreeCheckBox.setTag(this.agreeCheckBox.getResources().getString(StringResources.fade_out_tag));
        setRootTag(root);
        // listeners
        mCallback2 = new app.clicks.ClickListener(this, 2);
        mCallback1 = new app.clicks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask, so a single invalidation refreshes every view here; the
                // included binding is invalidated on its own.
                mDirtyFlags = 0x200L;
        }
        mboundView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts query, action and viewModel; any other id returns false.
        if (BR.query == variableId) {
            setQuery((java.lang.String) variable);
        }
        else if (BR.action == variableId) {
            setAction((com.cylara.commonui.components.ui.authentication.helper.AuthAction) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuery(@Nullable java.lang.String Query) {
        // The query is kept in errorMessage and, through bit 0x80, shown in titleText; no view
        // model read depends on it.
        this.errorMessage = Query;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.query);
        super.requestRebind();
    }
    @Override
    public void setAction(@Nullable com.cylara.commonui.components.ui.authentication.helper.AuthAction Action) {
        // Bit 0x100 makes the next pass re-read getActionEnabled(action), since that flag depends
        // on which action is set.
        this.actionHandler = Action;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel ViewModel) {
        // Slot 6 observes the new view model; bit 0x40 is in every mask except the query-only one,
        // so a new view model refreshes all derived values.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration; slot 0 holds the flag returned by
        // getActionEnabled(action).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAuthValidatorTermsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAuthValidatorOnePdEnabledGet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAuthValidatorFormErrorVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAuthValidator((com.cylara.commonui.components.ui.authentication.helper.AuthValidator) object, fieldId);
            case 4 :
                return onChangeViewModelAuthValidatorErrorList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 5 :
                return onChangeViewModelProgressLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAuthValidatorTermsChecked(androidx.databinding.ObservableBoolean ViewModelAuthValidatorTermsChecked, int fieldId) {
        // Each handler marks its bit only for BR._all; a notification for a single field id
        // returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthValidatorOnePdEnabledGet(androidx.databinding.ObservableBoolean ViewModelAuthValidatorOnePdEnabledGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthValidatorFormErrorVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAuthValidatorFormErrorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthValidator(com.cylara.commonui.components.ui.authentication.helper.AuthValidator ViewModelAuthValidator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthValidatorErrorList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelAuthValidatorErrorList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes LiveData under the same owner; without an
        // owner, LiveData values are read once but later changes are not observed.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so changes during this pass set new bits and
        // cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAuthDataAccentColor = 0;
        boolean viewModelProgressLiveDataBooleanBoxedJavaLangObjectNullGetValueUnbox = false;
        java.util.List<java.lang.String> viewModelAuthValidatorErrorListGetValue = null;
        int viewModelAuthDataButtonColor = 0;
        boolean instanceAndroidDatabindingObservableBooleanAuthValidatorOnePdEnabledGet = false;
        java.lang.String query = this.errorMessage;
        boolean instanceAndroidDatabindingObservableBooleanActionEnabledGet = false;
        com.cylara.commonui.components.ui.authentication.helper.AuthAction action = this.actionHandler;
        com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel viewModel = this.viewModel;
        boolean viewModelAuthValidatorFormErrorVisibleBooleanBoxedJavaLangObjectNullGetValueUnbox = false;

        // 0x37f is every bit except 0x80, so a query change alone skips all view model reads.
        if ((dirtyFlags & 0x37fL) != 0) {



                // 0x24a means a full, view model, validator or onePdEnabled change; the accent
                // color is read for any of these because the checkbox background needs it.
                if ((dirtyFlags & 0x24aL) != 0) {
                    AuthData viewModelAuthData = null;
                    if (viewModel != null) {
                        // read viewModel.getAuthData()
                        viewModelAuthData = viewModel.getAuthData();
                    }
                    // The button color is read only on a full or view model change (0x240), the
                    // same mask that applies it; the colors stay 0 when AuthData is null.
                    if ((dirtyFlags & 0x240L) != 0 && viewModelAuthData != null) {
                        // read viewModel.getAuthData().getButtonColor()
                        viewModelAuthDataButtonColor = viewModelAuthData.getButtonColor();
                    }
                    if (viewModelAuthData != null) {
                        // read viewModel.getAuthData().getAccentColor()
                        viewModelAuthDataAccentColor = viewModelAuthData.getAccentColor();
                    }
                }


                // 0x341 means a full, view model, action or flag change. Example: setAction alone
                // sets 0x100, so this block re-reads the flag for the new action, while the
                // validator and loading blocks are skipped.
                if ((dirtyFlags & 0x341L) != 0) {
                    ObservableBoolean viewModelActionEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.getActionEnabled(action)
                        viewModelActionEnabled = viewModel.getActionEnabled(action);
                    }
                    // Re-registering moves slot 0 to the flag for the current action; null clears
                    // the slot.
                    updateRegistration(0, viewModelActionEnabled);


                    if (viewModelActionEnabled != null) {
                        // read viewModel.getActionEnabled(action).get()
                        instanceAndroidDatabindingObservableBooleanActionEnabledGet = viewModelActionEnabled.get();
                    }
                }
                // The validator is fetched whenever any of its sub-values needs reading.
                if ((dirtyFlags & 0x25eL) != 0) {
                    AuthValidator viewModelAuthValidator = null;
                    if (viewModel != null) {
                        // read viewModel.getAuthValidator()
                        viewModelAuthValidator = viewModel.getAuthValidator();
                    }
                    // Observing the validator in slot 3 means its BR._all notifications (bit 0x8)
                    // make its sub-values be re-read.
                    updateRegistration(3, viewModelAuthValidator);


                    if ((dirtyFlags & 0x24aL) != 0) {
                        ObservableBoolean viewModelAuthValidatorOnePdEnabled = null;
                        if (viewModelAuthValidator != null) {
                            // read viewModel.getAuthValidator().getOnePdEnabled()
                            viewModelAuthValidatorOnePdEnabled = viewModelAuthValidator.getOnePdEnabled();
                        }
                        updateRegistration(1, viewModelAuthValidatorOnePdEnabled);


                        if (viewModelAuthValidatorOnePdEnabled != null) {
                            // read viewModel.getAuthValidator().getOnePdEnabled().get()
                            instanceAndroidDatabindingObservableBooleanAuthValidatorOnePdEnabledGet = viewModelAuthValidatorOnePdEnabled.get();
                        }
                    }
                    if ((dirtyFlags & 0x24cL) != 0) {
                        LiveData<Boolean> viewModelAuthValidatorFormErrorVisible = null;
                        Boolean viewModelAuthValidatorFormErrorVisibleGetValue = null;
                        if (viewModelAuthValidator != null) {
                            // read viewModel.getAuthValidator().getFormErrorVisible()
                            viewModelAuthValidatorFormErrorVisible = viewModelAuthValidator.getFormErrorVisible();
                        }
                        updateLiveDataRegistration(2, viewModelAuthValidatorFormErrorVisible);


                        if (viewModelAuthValidatorFormErrorVisible != null) {
                            // read viewModel.getAuthValidator().getFormErrorVisible().getValue()
                            viewModelAuthValidatorFormErrorVisibleGetValue = viewModelAuthValidatorFormErrorVisible.getValue();
                        }


                        // safeUnbox turns a null value into false, so with no validator or no
                        // value the error text is hidden.
                        viewModelAuthValidatorFormErrorVisibleBooleanBoxedJavaLangObjectNullGetValueUnbox = ViewDataBinding.safeUnbox(viewModelAuthValidatorFormErrorVisibleGetValue);
                    }
                    if ((dirtyFlags & 0x258L) != 0) {
                        LiveData<List<String>> viewModelAuthValidatorErrorList = null;
                        if (viewModelAuthValidator != null) {
                            // read viewModel.getAuthValidator().getErrorList()
                            viewModelAuthValidatorErrorList = viewModelAuthValidator.getErrorList();
                        }
                        updateLiveDataRegistration(4, viewModelAuthValidatorErrorList);


                        if (viewModelAuthValidatorErrorList != null) {
                            // read viewModel.getAuthValidator().getErrorList().getValue()
                            viewModelAuthValidatorErrorListGetValue = viewModelAuthValidatorErrorList.getValue();
                        }
                    }
                }
                // Slot 5 watches the data from getLoadingLiveData. The value is inverted: true
                // gives false and hides the agreement views, while null unboxes to false and gives
                // true, so they are shown.
                if ((dirtyFlags & 0x260L) != 0) {
                    LiveData<Boolean> viewModelProgressLiveData = null;
                    Boolean viewModelProgressLiveDataGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.getLoadingLiveData()
                        viewModelProgressLiveData = viewModel.getLoadingLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelProgressLiveData);


                    if (viewModelProgressLiveData != null) {
                        // read viewModel.getLoadingLiveData().getValue()
                        viewModelProgressLiveDataGetValue = viewModelProgressLiveData.getValue();
                    }


                    // read !safeUnbox(viewModel.getLoadingLiveData().getValue())
                    viewModelProgressLiveDataBooleanBoxedJavaLangObjectNullGetValueUnbox = !ViewDataBinding.safeUnbox(viewModelProgressLiveDataGetValue);
                }
        }
        if ((dirtyFlags & 0x24cL) != 0) {
            // The error text visibility and the checkbox error background follow the same
            // form-error value.
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.errorText, viewModelAuthValidatorFormErrorVisibleBooleanBoxedJavaLangObjectNullGetValueUnbox);
             com.cylara.commonui.components.ui.authentication.adapter.ErrorBindingAdapter.setErrorBackground(this.agreeCheckBox, viewModelAuthValidatorFormErrorVisibleBooleanBoxedJavaLangObjectNullGetValueUnbox);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // A query change or full invalidation puts the query text into titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, query);
        }
        if ((dirtyFlags & 0x258L) != 0) {
            // The error list is null when the validator or its value is missing and is passed on
            // as is.
            com.cylara.commonui.components.ui.authentication.adapter.ErrorBindingAdapter.showErrorSummary(this.footerLayout, viewModelAuthValidatorErrorListGetValue);
        }
        if ((dirtyFlags & 0x341L) != 0) {
            // The included binding's loading state follows the actionEnabled flag, which is false
            // when it cannot be read.
            this.mboundView.setLoading(instanceAndroidDatabindingObservableBooleanActionEnabledGet);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // Tints are applied only on API 21 and above; older builds keep the layout's
            // background.
            if (getBuildSdkInt() >= 21) {
                this.primaryButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelAuthDataButtonColor));
                this.secondaryButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelAuthDataButtonColor));
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached only on full invalidation; passing a null
            // OnCheckedChangeListener along with mCheckboxListener wires only the inverse binding.
            this.primaryButton.setOnClickListener(mCallback1);
            this.hintText.setOnClickListener(mCallback2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, mCheckboxListener);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.agreementText, viewModelProgressLiveDataBooleanBoxedJavaLangObjectNullGetValueUnbox);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.agreeCheckBox, viewModelProgressLiveDataBooleanBoxedJavaLangObjectNullGetValueUnbox);
        }
        if ((dirtyFlags & 0x24aL) != 0) {
            // The checkbox shows onePdEnabled, false if unreadable, and its background combines
            // that value with the accent color.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, instanceAndroidDatabindingObservableBooleanAuthValidatorOnePdEnabledGet);
            com.cylara.commonui.components.ui.authentication.adapter.CheckboxBackgroundBindingAdapter.setCheckboxBackground(this.agreeCheckBox, instanceAndroidDatabindingObservableBooleanAuthValidatorOnePdEnabledGet, viewModelAuthDataAccentColor);
        }
        // Runs the included binding's pending updates, including the loading state set above,
        // within this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView);
    }
}
