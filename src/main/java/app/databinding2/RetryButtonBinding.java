/*
 * Binds a retry panel. An ErrorState view model supplies an observable visible flag, and three
 * plain inputs, selectedIndex, allowRetry and showRetry, arrive through setVariable or their
 * setters. Slot 1 observes the view model itself, and slot 0 observes its visible
 * ObservableBoolean, re-registered on each pass that reads it. Each input sets its own dirty bit,
 * and executeBindings updates the frame's visibility, the container's background and the
 * container's focus-aware visibility according to the bits set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.binding4.ViewBindings;
import app.retry.ErrorState;

import com.nbcu.tve.bravotv.androidtv.R;

public class RetryButtonBinding extends ViewModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mFrame;
    @NonNull
    private final LinearLayout mContainer;

    public RetryButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: the FrameLayout at index 0 and the LinearLayout at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RetryButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.mFrame = (FrameLayout) bindings[0];
        this.mFrame.setTag(null);
        this.mContainer = (LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 matches all three masks in executeBindings (0x37, 0x28 and 0x23), forcing a
                // full pass.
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
        // Ids 102, 151 and 77 are unboxed on the way into their setters, so null for them throws;
        // id 89 accepts null, and any other id returns false.
        if (102 == variableId) {
            setSelectedIndex((Integer) variable);
        }
        else if (151 == variableId) {
            setAllowRetry((Boolean) variable);
        }
        else if (77 == variableId) {
            setShowRetry((Boolean) variable);
        }
        else if (89 == variableId) {
            setViewModel((ErrorState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedIndex(int SelectedIndex) {
        // Bit 0x4 feeds only the 0x37 mask, so a new index re-runs bindVisibilityWithFocus without
        // touching the frame or the background.
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public void setAllowRetry(boolean AllowRetry) {
        // Stored in the field enabled; bit 0x8 feeds only the background mask 0x28.
        this.enabled = AllowRetry;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    public void setShowRetry(boolean ShowRetry) {
        // Stored in the field expanded; bit 0x10 feeds only the 0x37 mask.
        this.expanded = ShowRetry;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ErrorState ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in the 0x37 and 0x23 masks, so a new view model updates the frame and the
            // container but not the background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For both slots only property id 0, a whole-object change, is handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((ErrorState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ErrorState ViewModel, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedIndex = this.selectedIndex;
        boolean allowRetry = this.enabled;
        boolean showRetry = this.expanded;
        ObservableBoolean viewModelVisible = null;
        boolean visible = false;
        int containerBackgroundColor = 0;
        ErrorState viewModel = this.viewModel;

        if ((dirtyFlags & 0x37L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.visible;
                }
                // Registering on every such pass moves the observer to whichever ObservableBoolean
                // the current view model holds, so toggling it later sets bit 0x1.
                updateRegistration(0, viewModelVisible);


                // With no view model or no visible field, visible stays false.
                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    visible = viewModelVisible.get();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            if ((dirtyFlags & 0x28L) != 0) {
                if(allowRetry) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // allowRetry true gives colorPrimaryDark and false gives transparent; the colour
                // is wrapped as a drawable below.
                containerBackgroundColor = ((allowRetry) ? (getColorFromResource(mContainer, R.color.colorPrimaryDark)) : (getColorFromResource(mContainer, android.R.color.transparent)));
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Example: toggling visible sets 0x1, which matches 0x23 and 0x37 but not 0x28, so the
            // frame and container update and the background stays.
            ViewBindingAdapters.bindVisibility(this.mFrame, visible);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            ViewBindingAdapter.setBackground(this.mContainer, Converters.convertColorToDrawable(containerBackgroundColor));
        }
        if ((dirtyFlags & 0x37L) != 0) {

            ViewBindings.bindVisibilityWithFocus(this.mContainer, visible, R.id.retry_button, selectedIndex, showRetry);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
