/*
 * Binds the onboarding favorites screen to an OnboardingViewModel, pulling the list title,
 * continue-button text, error announcement and favorites grid from the view model's LiveData and
 * observable list. Setting the view model, or a change in any observed source, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and re-reads
 * only the sources whose bits are set. Continue-button clicks come back through handleClick, which
 * forwards them to the view model.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import accessibility.AccessibilityAnnouncer;
import events.EventHandler;
import app.resources3.BR;
import com.cylara.commonui.components.ui.onboarding.binding.OnboardingFavoriteBinding;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;
import com.cylara.data.model.api.bff.SeriesItem;

public class OnboardingFavoritesFragmentBindingImpl extends OnboardingFavoritesFragmentBinding implements app.clicks.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;
    // status bits
    private long mDirtyFlags = -1L;
    public void setViewModel(@Nullable OnboardingViewModel viewModel) {
        // Registering the view model as slot 3 lets onFieldChange case 3 mark bit 0x8 when the
        // view model reports a change.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting 0x8 alone refreshes everything drawn from the view model, because each mask
            // tested in executeBindings includes 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during the pass
        // sets fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelFavoritesListTitle = null;
        androidx.databinding.ObservableArrayList<com.cylara.data.model.api.bff.Item> viewModelFavoriteGridItems = null;
        java.lang.String viewModelFavoritesListTitleGetValue = null;
        java.lang.String viewModelFavoriteButtonTextGetValue = null;
        java.lang.String viewModelFavoriteErrorMessageGetValue = null;
        EventHandler<SeriesItem> viewModelFavoriteShowEvents = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFavoriteButtonText = null;
        com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFavoriteErrorMessage = null;

        // Bits are 0x1 title, 0x2 error message, 0x4 button text, 0x8 view model, 0x10 grid list
        // and 0x20 full pass; 0x38 is view model, grid or full pass. Re-registering slot 4 moves
        // the list observer to the current list, or drops it when the view model is null.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.favoriteGridItems
                    viewModelFavoriteGridItems = viewModel.getFavoriteGridItems();
                    // read viewModel.favoriteShowEvents
                    viewModelFavoriteShowEvents = viewModel.getFavoriteShowEvents();
                }
                updateRegistration(4, viewModelFavoriteGridItems);
        }
        // 0x29 is title LiveData, view model or full pass. Slot 0 is re-registered so the observer
        // follows whichever LiveData the view model now returns; a null LiveData or a null value
        // leaves the title null.
        if ((dirtyFlags & 0x29L) != 0) {


                // read viewModel.favoritesListTitle
                viewModelFavoritesListTitle = (viewModel != null) ? viewModel.getFavoritesListTitle() : null;
                updateLiveDataRegistration(0, viewModelFavoritesListTitle);


                if (viewModelFavoritesListTitle != null) {
                    // read viewModel.favoritesListTitle.getValue()
                    viewModelFavoritesListTitleGetValue = viewModelFavoritesListTitle.getValue();
                }
        }
        // 0x2c is button-text LiveData, view model or full pass; this uses the same
        // read-and-register pattern as the title, on slot 2.
        if ((dirtyFlags & 0x2cL) != 0) {


                // read viewModel.favoriteButtonText
                viewModelFavoriteButtonText = (viewModel != null) ? viewModel.getFavoriteButtonText() : null;
                updateLiveDataRegistration(2, viewModelFavoriteButtonText);


                if (viewModelFavoriteButtonText != null) {
                    // read viewModel.favoriteButtonText.getValue()
                    viewModelFavoriteButtonTextGetValue = viewModelFavoriteButtonText.getValue();
                }
        }
        // 0x2a is error-message LiveData, view model or full pass, using slot 1.
        if ((dirtyFlags & 0x2aL) != 0) {


                // read viewModel.favoriteErrorMessage
                viewModelFavoriteErrorMessage = (viewModel != null) ? viewModel.getFavoriteErrorMessage() : null;
                updateLiveDataRegistration(1, viewModelFavoriteErrorMessage);


                if (viewModelFavoriteErrorMessage != null) {
                    // read viewModel.favoriteErrorMessage.getValue()
                    viewModelFavoriteErrorMessageGetValue = viewModelFavoriteErrorMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The value is passed even when it is null, so the accessibility helper receives every
            // refresh of this bit group.
            accessibility.AccessibilityBindings.announceForAccessibility(this.root, viewModelFavoriteErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            OnboardingFavoriteBinding.bindFavorites(this.recyclerView, viewModelFavoriteGridItems, viewModelFavoriteShowEvents);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButton, viewModelFavoriteButtonTextGetValue);
        }
        // Only the full-pass bit reaches here, so the click listener and the title announcement
        // are applied once per invalidateAll, not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.continueButton.setOnClickListener(callback);
            AccessibilityAnnouncer.announce(this.titleView, java.lang.Boolean.TRUE, 800);
        }
        // Worked case: a new title value sets 0x1 through onChangeTitleData. 0x1 & 0x29 is
        // non-zero, so the title is set here, while 0x1 masked with 0x38, 0x2c and 0x2a gives zero
        // and leaves the other views untouched.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelFavoritesListTitleGetValue);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping pending bits. This is harmless because 0x20
                // belongs to every mask in executeBindings; it also replaces the initial -1 when
                // the constructor calls it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registrations made in executeBindings and setViewModel. Each handler
        // sets its bit and returns true only for BR._all, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFavoriteErrorMessageData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFavoriteButtonTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel) object, fieldId);
            case 4 :
                return onChangeFavoriteGridItems((androidx.databinding.ObservableArrayList<com.cylara.data.model.api.bff.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> TitleData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteErrorMessageData(androidx.lifecycle.LiveData<java.lang.String> FavoriteErrorMessageData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteButtonTextData(androidx.lifecycle.MutableLiveData<java.lang.String> FavoriteButtonTextData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteGridItems(androidx.databinding.ObservableArrayList<com.cylara.data.model.api.bff.Item> FavoriteGridItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public OnboardingFavoritesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped with no id-only extras; the private constructor casts them as root
        // MotionLayout (0), title (1), recycler view (2) and continue button (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingFavoritesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, ids 0 to 4.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.root.setTag(null);
        this.recyclerView.setTag(null);
        this.continueButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new app.clicks.ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked because only the listener with id 1 calls back here; a click
        // made before any view model is set does nothing.
        com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onFavoriteButtonClick();
        }
    }
}
