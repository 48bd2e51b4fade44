/*
 * Binds a loading overlay and an included toolbar to three variables and one LiveData flag.
 * Setters and LiveData callbacks only set bits in dirtyFlags and ask for a rebind. Later,
 * executeBindings takes and clears those bits under the lock, touches only the views whose bits
 * are set, and then runs the toolbar's own pending bindings. The toolbar binding is a child of
 * this one: invalidation, the pending check and the lifecycle owner are forwarded to it, so it
 * refreshes in the same pass.
 */
package app.binding6;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cylara.app.design.ThreeDotLoadingView;

import binding3.AppResourceIds;
import binding3.FlagSource;
import binding3.TitleSource;
import ui.databinding.logos.ProviderLogoBinding;
import app.resources16.BindingVariables;
import app.resources16.ViewIds;

@SuppressWarnings("unchecked")
public class ToolbarFragmentBindingImpl extends ToolbarFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five binding slots, and the include inside the root (slot 0) is built from
        // view_toolbar_new and placed in slot 3 as a child binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_toolbar_new"}, new int[]{3}, new int[]{ AppResourceIds.view_toolbar_new});
        sViewsWithIds = new SparseIntArray();
        // The view with this id lands in slot 4, which the constructor passes up as
        // fragmentContainer.
        sViewsWithIds.put(ViewIds.webViewNavController, 4);
    }

    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final ThreeDotLoadingView loadingView;
    @NonNull
    private final FrameLayout layoutLoading;
    // dirty flag
    private long dirtyFlags = -1L;

    public ToolbarFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the toolbar binding and 1 for the loading
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (FragmentContainerView) bindings[4], (ProviderLogoBinding) bindings[3]);
        // Slots 0 to 2 are the root layout, the loading frame and the loading view, and each tag
        // is cleared once the view has been found.
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.layoutLoading = (FrameLayout) bindings[1];
        this.layoutLoading.setTag(null);
        this.loadingView = (ThreeDotLoadingView) bindings[2];
        this.loadingView.setTag(null);
        // Attaches the toolbar as a child binding, so its rebind requests go through this binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is part of every mask executeBindings checks, so every view is rebound, and
            // this replaces the starting value of -1 when the constructor calls here.
            dirtyFlags = 0x20L;
        }
        // The child is invalidated as well; otherwise executeBindingsOn would find nothing pending
        // in it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Still reports pending work when this binding is clean but the toolbar has work queued.
        return false || toolbar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ProviderLogoBinding) object, fieldId);
            case 1:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ProviderLogoBinding Toolbar, int fieldId) {
        // Only a whole-object change sets a bit; a change to a single named property returns false
        // and is ignored.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so LiveData inside the toolbar binding is observed with the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.toolbarModel == variableId) {
            setToolbarModel((TitleSource) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((FlagSource) variable);
        }
        else if (BindingVariables.thumbnail == variableId) {
            setThumbnail((Bitmap) variable);
        }
        else {
            variableSet = false;
        }
        // Returns false for an id this layout does not declare, so callers can tell the value was
        // not applied.
        return variableSet;
    }

    @Override
    public void setThumbnail(@Nullable Bitmap Thumbnail) {
        this.mThumbnail = Thumbnail;
        synchronized (this) {
            // Bit 0x10 reaches only the toolbar logo step, and because the rebind runs later,
            // several setter calls in a row are applied in one pass.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.thumbnail);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FlagSource ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass fetch the flag LiveData from the new view model and move
            // the observer to it.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setToolbarModel(@Nullable TitleSource ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.toolbarModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TitleSource toolbarModel = mToolbarModel;
        FlagSource viewModel = mViewModel;
        LiveData<Boolean> flagLiveData = null;
        Boolean flag = null;
        int layoutVisibility = 0;
        Bitmap thumbnail = mThumbnail;
        long tempDirtyFlags = 0;
        // Mask 0x2a covers the loading LiveData (0x2), the view model (0x8) and invalidate-all
        // (0x20). For example, after only setViewModel the flags are 0x8: 0x8 & 0x2a is nonzero,
        // so the flag is read and the overlay updated, while 0x8 & 0x24 and 0x8 & 0x30 are zero,
        // so the toolbar is left alone.
        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                flagLiveData = viewModel.getFlag();
            }
            // Called even with null, so an observer on a previous view model's LiveData is
            // dropped.
            updateLiveDataRegistration(1, flagLiveData);
            if (flagLiveData != null) {
                flag = flagLiveData.getValue();
            }
            // safeUnbox turns a null flag, from a missing view model or an unset LiveData value,
            // into false, which makes the frame GONE.
            boolean safeUnboxLoading = safeUnbox(flag);
            if ((dirtyFlags & 0x2aL) != 0) {
                // Bits 0x80 and 0x40 record whether the flag came out true or false.
                dirtyFlags |= safeUnboxLoading ? 0x80L : 0x40L;
                tempDirtyFlags = dirtyFlags;
            }
            layoutVisibility = safeUnboxLoading ? View.VISIBLE : View.GONE;
            dirtyFlags = tempDirtyFlags;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.layoutLoading.setVisibility(layoutVisibility);
            // The loading view receives the raw Boolean, which may be null.
            ThreeDotLoadingView.bindLoading(this.loadingView, flag);
        }
        // Mask 0x24 is the toolbar model bit (0x4) plus invalidate-all.
        if ((dirtyFlags & 0x24L) != 0) {
            toolbar.setViewModel(toolbarModel);
        }
        // Mask 0x30 is the thumbnail bit (0x10) plus invalidate-all, and a null thumbnail is
        // passed through unchanged.
        if ((dirtyFlags & 0x30L) != 0) {
            toolbar.setLogo(thumbnail);
        }
        // Runs after the toolbar's variables are set above, so the child applies them in this same
        // pass.
        executeBindingsOn(toolbar);
    }
}
