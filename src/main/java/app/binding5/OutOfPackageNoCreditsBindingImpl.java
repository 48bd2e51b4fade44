/*
 * Binds a no-credits screen to its view model: two images are loaded from the view model's package
 * data, and a button tap calls the view model's openTvProvider. onFieldChange treats local field 0
 * as the included toolbar binding and field 1 as the view model. A whole-object change on either
 * sets dirty bit 1 or 2; setViewModel sets bit 2 and invalidateAll sets bit 4. executeBindings
 * reads and clears the bits, reloads both images on bit 2 or 4, attaches the click listener only
 * on bit 4, and always runs the toolbar's pending bindings.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.clicks.ClickListener;
import app.animation.ImageBindingAdapters;
import app.resources3.BR;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;

public class OutOfPackageNoCreditsBindingImpl extends OutOfPackageNoCreditsBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to bit 4.
     */
    private long dirtyFlags = -1L;

    public OutOfPackageNoCreditsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, match the toolbar include and the id map in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes made during the pass mark the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String providerLogo = null;
        String backImageRes = null;

        OutOfPackageData helperOutput = null;
        OutOfPackageNoCreditsViewModel pViewModel = this.mViewModel;
        // Mask 6 is bit 2 (view model) plus bit 4 (full refresh). A toolbar-only change, bit 1,
        // skips the images.
        int viewModelDirtyFlags = (int) (dirtyFlags & 6L);
        if (viewModelDirtyFlags != 0) {
            if (pViewModel != null) {
                helperOutput = pViewModel.getPackageData();
            }

            // A null view model or null package data leaves both sources null, and those nulls
            // still reach the image adapter below.
            if (helperOutput != null) {
                providerLogo = helperOutput.getProviderLogo();
                backImageRes = helperOutput.getProviderUrl();
            }
        }

        if (viewModelDirtyFlags != 0) {
            // The back image takes getProviderUrl and the main image takes getProviderLogo, both
            // through the same small-logo adapter.
            ImageBindingAdapters.bindSmallLogoImage(this.mBackImage, backImageRes);

            ImageBindingAdapters.bindSmallLogoImage(this.mImage, providerLogo);
        }
        // Runs only on a full refresh, so the one listener is attached once after construction.
        if ((dirtyFlags & 4L) != 0L) {
            this.mButton.setOnClickListener(this.clickCallback);
        }

        ViewDataBinding.executeBindingsOn(this.mToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // The toolbar is invalidated as well, so both refresh on the next pass.
        this.mToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too.
        if (this.mToolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((OutOfPackageNoCreditsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable OutOfPackageNoCreditsViewModel ViewModel) {
        // Registers the view model as local field 1, so its change notifications reach
        // onChangeViewModel.
        this.updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeToolbar((ToolbarBinding3) object, fieldId);
            case 1:
                return this.onChangeViewModel((OutOfPackageNoCreditsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mToolbar.setLifecycleOwner(lifecycleOwner);
    }

    private OutOfPackageNoCreditsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots: 1 back image, 6 contact container, 8 contact text, 3 button, 2 image, 7 subtitle,
        // 5 title, 4 toolbar binding. Slot 0 is the root, kept below.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , null
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[8]
                , (AppCompatButton) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (ToolbarBinding3) bindings[4]
        );
        this.mBackImage.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.mButton.setTag((Object) null);
        this.mImage.setTag((Object) null);
        this.setContainedBinding(this.mToolbar);
        this.setRootTag(root);
        // Created before invalidateAll, so the first pass has a listener to attach.
        this.clickCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    static {
        final IncludedLayouts pIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar layout sits in the root view, slot 0, and its binding lands in slot 4.
        pIncludes.setIncludes(0, new String[]{"out_of_package_toolbar"}, new int[]{4}, new int[]{LayoutIds.out_of_package_toolbar});
        includedLayouts = pIncludes;

        final SparseIntArray pViews = new SparseIntArray();
        pViews.put(ViewIds.title, 5);
        pViews.put(ViewIds.contact_provider_container, 6);
        pViews.put(ViewIds.subtitle, 7);
        pViews.put(ViewIds.contact_provider_text, 8);
        viewIdMap = pViews;
    }


    /**
     * Only a whole-object change sets bit 1; a specific property id returns false and is ignored.
     */
    private boolean onChangeToolbar(ToolbarBinding3 toolBarViewModel, int viewModelId) {
        if (viewModelId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(OutOfPackageNoCreditsViewModel ViewModel, int viewModelId) {
        // Same rule as the toolbar: only _all sets bit 2, which reloads both images.
        if (viewModelId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void handleClick(int index, View viewId) {
        // Index and view are unused; with no view model set, a tap does nothing.
        OutOfPackageNoCreditsViewModel pViewModel = this.mViewModel;

        if (pViewModel != null) {
            pViewModel.openTvProvider();
        }
    }

}
