/*
 * Binds a layout to an OnboardingViewModel: it shows or hides the content layout from the view
 * model's signed-in flag and routes three button clicks to the view model. Setting the view model,
 * or a change to its signed-in flag, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits and reapplies only the parts they cover.
 * Click listeners are created once in the constructor but attached only on a full invalidation,
 * which the constructor itself triggers.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources3.BR;
import app.resources3.ResourceIds;

public class OnboardingIdentityFragmentBindingSw600dpImpl extends BaseOnboardingBinding implements app.clicks.ClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 5 to 13 of the bindings array; slots 0 to 4 hold the views found
        // by their binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.text_button_container, 5);
        sViewsWithIds.put(ResourceIds.feature_container, 6);
        sViewsWithIds.put(ResourceIds.credits_image, 7);
        sViewsWithIds.put(ResourceIds.credits_text, 8);
        sViewsWithIds.put(ResourceIds.continue_watching_image, 9);
        sViewsWithIds.put(ResourceIds.continue_watching_text, 10);
        sViewsWithIds.put(ResourceIds.favorite_image, 11);
        sViewsWithIds.put(ResourceIds.favorite_text, 12);
        sViewsWithIds.put(ResourceIds.button_container, 13);
    }
    /**
     * Each listener carries the id that handleClick switches on: 1 for sign-up, 2 for sign-in with
     * email and 3 for maybe later, matching the buttons executeBindings gives them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id passed to ClickListener in the constructor; any other id matches no
        // case and does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = mViewModel;


                // mViewModel is copied once, so the null check and the call see the same object
                // even if setViewModel runs meanwhile; with no view model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMaybeLaterClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = mViewModel;


                // Same pattern as case 3, ending in the sign-up handler.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSignUpClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSignInWithEmailClick();
                }
                break;
            }
        }
    }
    /**
     * Bits: 0x1 means the signed-in flag changed, 0x2 the view model was set or changed, and 0x4 a
     * full invalidation. The value is all ones until the constructor's invalidateAll sets it to
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    public OnboardingIdentityFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OnboardingIdentityFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: 0 for the signed-in flag and 1 for the view model.
        // Array indices must line up with the superclass constructor's parameter order, since
        // several parameters share a type.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );

        // Clearing the tags on the five bound views removes the markers that mapBindings used to
        // find them.
        this.contentLayout.setTag(null);
        this.maybeLaterButton.setTag(null);
        this.signInWithEmailButton.setTag(null);
        this.signUpButton.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.clicks.ClickListener(this, 3);
        mCallback1 = new app.clicks.ClickListener(this, 1);
        mCallback2 = new app.clicks.ClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches listeners and reads the
        // view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already falls inside every mask that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel ViewModel) {
        // Slot 1 now observes the new view model in place of the old one, so its notifications
        // reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x2 set, executeBindings re-reads the flag and the visibility but
            // does not reattach listeners, which need 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for signedInFlag in
        // executeBindings, 1 for the view model in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignedInFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSignedInFlag(androidx.databinding.ObservableBoolean ViewModelSignedInFlag, int fieldId) {
        // Only a whole-object notification (BR._all) marks the flag dirty; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving during this pass sets
        // new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean instanceAndroidDatabindingObservableBooleanViewModelSignedInFlagGet = false;
        com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean signedInFlag = null;

        // 0x7 covers all three bits, so any change re-reads the signed-in flag.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.signedInFlag
                    signedInFlag = viewModel.getSignedInFlag();
                }
                // Registering even null keeps slot 0 on the current flag object; after a view
                // model swap, the old flag no longer triggers rebinds.
                updateRegistration(0, signedInFlag);


                // With no view model or no flag, the value stays false and the content layout is
                // shown.
                if (signedInFlag != null) {
                    // read viewModel.signedInFlag.get()
                    instanceAndroidDatabindingObservableBooleanViewModelSignedInFlagGet = signedInFlag.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // shown only while not signed in
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.contentLayout, !instanceAndroidDatabindingObservableBooleanViewModelSignedInFlagGet);
        }
        // Listeners and the announcement are applied only on a full invalidation, not on each view
        // model or flag change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.maybeLaterButton.setOnClickListener(mCallback3);
            this.signInWithEmailButton.setOnClickListener(mCallback2);
            this.signUpButton.setOnClickListener(mCallback1);
            accessibility.AccessibilityAnnouncer.announce(this.textView, true, 0);
        }
    }
}
