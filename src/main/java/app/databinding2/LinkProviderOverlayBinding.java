/*
 * Tracks three Boolean LiveData values taken from a HomeViewModel and pushes them into an overlay
 * view and a checkmark include, while the profile list item include receives the view model
 * itself. Change callbacks only set bits in mDirtyFlags. executeBindings takes them, re-registers
 * the LiveData observers, updates the views whose masks overlap, then runs both includes. Screen
 * size, gradient event and overlay variables are stored without triggering any rebind.
 */
package app.databinding2;

import app.resources3.BR;

import android.graphics.Point;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.nbcu.tve.bravotv.androidtv.R;
import viewmodel.HomeViewModel;

/**
 * Binds HomeViewModel LiveData flags to an overlay view, a checkmark include and a profile list
 * item include, over a fixed profile gradient.
 */
public class LinkProviderOverlayBinding extends HomeBackgroundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the overlay view, 2 and 3 the checkmark and profile list item
        // includes, both attached to the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"signedin_to_nbcprofile_success", "view_settings_profile_list_item"},
            new int[] {2, 3},
            new int[] {R.layout.signedin_to_nbcprofile_success, R.layout.view_settings_profile_list_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linkprovider_success_overlay, 1);
    }
    /**
     * Starts fully set. The constructor's invalidateAll narrows it to 0x200, which every mask in
     * executeBindings contains.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): includedBinding
        flag 1 (0x2L): viewModel.getIsMvpdLoggedIn()
        flag 2 (0x4L): viewModel.getIsAuthenticated()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): shelfBinding
        flag 5 (0x20L): viewModel.getLoadingFlag()
        flag 9 (0x200L): invalidate all
    flag mapping end*/

    public LinkProviderOverlayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LinkProviderOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of locally observed fields, slots 0 to 5 as dispatched in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.leanback.widget.BrowseFrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (app.databinding2.ProfileBindingBase) bindings[3]
            , (app.databinding2.CheckmarkBinding) bindings[2]
            );
        this.browseLayout.setTag(null);
        // Both includes become children so they are rebound with this binding.
        setContainedBinding(this.shelfBinding);
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone marks everything dirty because every mask in executeBindings
                // contains it.
                mDirtyFlags = 0x200L;
        }
        includedBinding.invalidateAll();
        shelfBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include makes this binding report pending work.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (shelfBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable triggers a rebind; ids 111, 156 and 78 are just stored by
        // their setters. Unknown ids return false.
        if (111 == variableId) {
            setGradientEvent((com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent) variable);
        }
        else if (156 == variableId) {
            // The Boolean is unboxed into setShowOverlay, so the value passed for this id must not
            // be null.
            setShowOverlay((Boolean) variable);
        }
        else if (78 == variableId) {
            setScreenSize((android.graphics.Point) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only: no dirty bit is set, no rebind is requested, and executeBindings here does not
     * read it; the same holds for the next two setters.
     */
    public void setScreenSize(@Nullable Point ScreenSize) {
        this.mPoint = ScreenSize;
    }
    public void setGradientEvent(@Nullable com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent GradientEvent) {
        this.mGradientEvent = GradientEvent;
    }
    public void setShowOverlay(boolean ShowOverlay) {
        this.mFocused = ShowOverlay;
    }
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // Slot 3 now watches the new view model, and its fieldId 0 changes reach
        // onLinkViewModelChange and set 0x8.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask except the gradient's, so a new view model re-reads all three
            // LiveData values and rebinds the profile include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner so their LiveData observers follow this binding's
        // lifecycle.
        shelfBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 checkmark include, 1 overlay LiveData, 2 signed-in LiveData, 3 view model, 4
        // profile include, 5 loading LiveData. Each handler sets its bit only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onSignedInChange((app.databinding2.CheckmarkBinding) object, fieldId);
            case 1 :
                return onOverlayFlagChange((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSignedInFlagChange((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onLinkViewModelChange((HomeViewModel) object, fieldId);
            case 4 :
                return onProfileItemChange((app.databinding2.ProfileBindingBase) object, fieldId);
            case 5 :
                return onLoadingChange((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x10, which no mask in executeBindings tests, so a profile include change only causes a
     * pass that runs executeBindingsOn for the includes.
     */
    private boolean onProfileItemChange(app.databinding2.ProfileBindingBase ProfileItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 is likewise tested by no mask, so no view update depends on it directly.
     */
    private boolean onSignedInChange(app.databinding2.CheckmarkBinding SignedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLinkViewModelChange(HomeViewModel LinkViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSignedInFlagChange(androidx.lifecycle.LiveData<java.lang.Boolean> SignedInFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onOverlayFlagChange(androidx.lifecycle.LiveData<java.lang.Boolean> OverlayFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChange(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock so bits set during the pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = this.mViewModel;
        boolean overlayFlagValue = false;
        boolean signedInFlagValue = false;
        boolean loadingValue = false;
        // 0x22e is the union of the three LiveData masks below, each being 0x200 | 0x8 | its own
        // bit; for example, 0x20a for the overlay flag.
        if ((dirtyFlags & 0x22eL) != 0) {
            if ((dirtyFlags & 0x20aL) != 0) {
                LiveData<Boolean> overlayFlag = null;
                if (viewModel != null) {
                    overlayFlag = viewModel.getIsMvpdLoggedIn();
                }
                // Moves slot 1 to the current LiveData, or clears it when there is no view model,
                // so later value changes set 0x2.
                updateLiveDataRegistration(1, overlayFlag);
                // safeUnbox turns a missing LiveData or null value into false, so the overlay
                // stays hidden until a true value arrives.
                overlayFlagValue = ViewDataBinding.safeUnbox(overlayFlag != null ? overlayFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x20cL) != 0) {
                LiveData<Boolean> signedInFlag = null;
                if (viewModel != null) {
                    signedInFlag = viewModel.getIsAuthenticated();
                }
                updateLiveDataRegistration(2, signedInFlag);
                signedInFlagValue = ViewDataBinding.safeUnbox(signedInFlag != null ? signedInFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x228L) != 0) {
                LiveData<Boolean> loading = null;
                if (viewModel != null) {
                    loading = viewModel.getLoadingFlag();
                }
                updateLiveDataRegistration(5, loading);
                // A null view model or null value gives false, which is what the checkmark
                // include's setVisible then receives.
                loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only on a full invalidate. The colors are read from resources through
            // browseLayout, not from the view model.
            GradientBackgroundTransitionBindingAdapter.setGradientStartEnd(this.browseLayout, ViewDataBinding.getColorFromResource(browseLayout, R.color.my_profile_gradient_start), ViewDataBinding.getColorFromResource(browseLayout, R.color.my_profile_gradient_end));
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            ViewBindingAdapterKt.setVisible(this.backgroundView, overlayFlagValue);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // The profile include gets the view model itself, null included, each time it is set
            // or invalidated.
            this.shelfBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            this.includedBinding.setChecked(signedInFlagValue);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            this.includedBinding.setVisible(loadingValue);
        }
        // Both includes run their pending bindings here, after receiving their values above.
        executeBindingsOn(includedBinding);
        executeBindingsOn(shelfBinding);
    }
}
