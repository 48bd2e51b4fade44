/*
 * Binds an OnboardingViewModel to a RecyclerView of categories, a next button, a skip TextView and
 * the MotionLayout root. setViewModel and four LiveData slots registered during executeBindings
 * set bits in mDirtyFlags. Each bit decides which reads and view updates the next pass repeats.
 * Slot n maps to bit 1<<n, and 0x20 means full invalidation, so updateLiveDataRegistration,
 * onFieldChange and the masks must use the same numbering. Next-button taps reach the view model
 * through handleClick.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.BR;

public class OnboardingScreenBinding extends app.binding5.OnboardingCategoriesFragmentBinding implements app.clicks.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    public OnboardingScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views: the MotionLayout root at index 0, the skip TextView at 1, the
        // RecyclerView at 2 and the button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five observable slots are: 0 categoryErrorMessage, 1 brandCategoryLiveData, 2 the
        // view model itself, 3 categoryListTitle and 4 categoryButtonText.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.pagerList.setTag(null);
        this.motionLayout.setTag(null);
        this.nextButton.setTag(null);
        this.skipText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new app.clicks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read mask contains 0x20, so full invalidation rereads all LiveData and
                // also redoes the one-time listener and announcement setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel) {
        // Puts the new view model in slot 2 in place of the old one, so its change callbacks reach
        // onChangeViewModel.
        updateRegistration(2, viewModel);
        this.onboardingViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in all four read masks, so swapping view models rereads every LiveData
            // and re-registers slots 0, 1, 3 and 4 to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The case numbers are slot ids, so each handler receives the LiveData registered in
            // that slot during executeBindings, whatever its name says.
            case 0 :
                return onChangeTitleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoadedItem((androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.BffSection>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel) object, fieldId);
            case 3 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleData(androidx.lifecycle.LiveData<java.lang.String> TitleData, int fieldId) {
        // Only BR._all counts as a change; a specific property id returns false and schedules
        // nothing. Each handler below follows the same rule for its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: a new error message in slot 0 sets 0x1. Since 0x1 & 0x25 != 0, the
                    // message is reread and announced, while 0x1 & 0x34 == 0 leaves the button
                    // text alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadedItem(androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.BffSection> LoadedItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<java.lang.String> Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter or LiveData callback that arrives mid-pass set
            // bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.String nextButtonNbcTextValue = null;
        androidx.lifecycle.LiveData<com.cylara.data.model.api.bff.BffSection> viewModelBrandCategoryLiveData = null;
        com.cylara.data.model.api.bff.BffSection viewModelBrandCategoryValue = null;
        events.EventHandler<com.cylara.data.model.api.bff.CategoryItem> viewModelSectionEvents = null;
        java.lang.String TitleDataValue = null;
        com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = this.onboardingViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCategoryErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCategoryListTitle = null;
        java.lang.String viewModelCategoryListTitleSkipValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCategoryButtonText = null;
        // 0x3f is the union of all bits. Inside, each block reads only when its own slot bit, the
        // view-model bit 0x4 or 0x20 is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.categoryErrorMessage
                    viewModelCategoryErrorMessage = viewModel.getCategoryErrorMessage();
                }
                // This also runs with a null view model; null is then registered in slot 0 and the
                // message value stays null.
                updateLiveDataRegistration(0, viewModelCategoryErrorMessage);


                if (viewModelCategoryErrorMessage != null) {
                    // read viewModel.categoryErrorMessage.getValue()
                    TitleDataValue = viewModelCategoryErrorMessage.getValue();
                }
            }
            // The section events handler is read with the brand category LiveData, so both refresh
            // when either slot 1 or the view model changes.
            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sectionEvents
                    viewModelSectionEvents = viewModel.getSectionEvents();
                    // read viewModel.brandCategoryLiveData
                    viewModelBrandCategoryLiveData = viewModel.getBrandCategoryLiveData();
                }
                updateLiveDataRegistration(1, viewModelBrandCategoryLiveData);


                if (viewModelBrandCategoryLiveData != null) {
                    // read viewModel.brandCategoryLiveData.getValue()
                    viewModelBrandCategoryValue = viewModelBrandCategoryLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.categoryListTitle
                    viewModelCategoryListTitle = viewModel.getCategoryListTitle();
                }
                updateLiveDataRegistration(3, viewModelCategoryListTitle);


                if (viewModelCategoryListTitle != null) {
                    // read viewModel.categoryListTitle.getValue()
                    viewModelCategoryListTitleSkipValue = viewModelCategoryListTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.categoryButtonText
                    viewModelCategoryButtonText = viewModel.getCategoryButtonText();
                }
                updateLiveDataRegistration(4, viewModelCategoryButtonText);


                if (viewModelCategoryButtonText != null) {
                    // read viewModel.categoryButtonText.getValue()
                    nextButtonNbcTextValue = viewModelCategoryButtonText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // A null section or handler, from a missing view model or an empty LiveData, is passed
            // to bindCategories as is.
            com.cylara.commonui.components.ui.onboarding.binding.OnboardingCategoryBinding.bindCategories(this.pagerList, viewModelBrandCategoryValue, viewModelSectionEvents);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The error message is announced on the root rather than shown in a view; a null value
            // is forwarded too.
            accessibility.AccessibilityBindings.announceForAccessibility(this.motionLayout, TitleDataValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, nextButtonNbcTextValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.nextButton.setOnClickListener(clickListener1);
            // Inside the 0x20 block, so this listener and the skip-text announcement happen once
            // per invalidateAll, not on LiveData changes.
            accessibility.AccessibilityAnnouncer.announce(this.skipText, java.lang.Boolean.TRUE, 800);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipText, viewModelCategoryListTitleSkipValue);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = this.onboardingViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onCategoryButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
