/*
 * Binds the large-screen layout of an out-of-package, no-credits screen to an
 * OutOfPackageNoCreditsViewModel. The constructor maps nine views, including an included toolbar
 * binding, hands them to the base class and wires one click listener. setViewModel observes the
 * model and marks it dirty; executeBindings then reads its package data into two small logos and
 * lets the toolbar bind itself. A button click calls openTvProvider when a model is set.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the toolbar, so both bindings
 * stay in step.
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

import app.animation.ImageBindingAdapters;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;

public class OutOfPackageNoCreditsBindingSw600dpImpl extends OutOfPackageNoCreditsBaseBinding implements ClickListener.ClickHandler {

    /**
     * There are nine binding slots. Slot 0 includes the toolbar layout, whose binding lands in
     * slot 4.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(9);

    static {
        INCLUDES.setIncludes(0, new String[] {"out_of_package_toolbar"}, new int[] {4}, new int[] {ResourceIds2.out_of_package_toolbar});
    }

    private static final SparseIntArray VIEW_IDS;

    static {
        // mapBindings places the views with these ids in slots 5 to 8.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.title, 5);
        VIEW_IDS.put(ResourceIds.contact_provider_container, 6);
        VIEW_IDS.put(ResourceIds.subtitle, 7);
        VIEW_IDS.put(ResourceIds.contact_provider_text, 8);
    }

    private final View.OnClickListener clickListener;
    /**
     * Dirty bits are 0x1 for the toolbar, 0x2 for the view model and 0x4 for a full refresh.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public OutOfPackageNoCreditsBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    private OutOfPackageNoCreditsBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 means slot 0 observes the toolbar binding and slot 1 the view
        // model. The first view argument is null; binding slots 1, 6, 8, 3, 2, 7, 5 and 4 fill the
        // rest in the base constructor's order.
        super(bindingComponent, root, 2
            , null
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[8]
            , (AppCompatButton) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (OutOfPackageToolbarBinding) bindings[4]
            );
        this.mIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mButton.setTag(null);
        this.mImage.setTag(null);
        // Registers the toolbar as a child binding so that its changes reach onChangeToolbar.
        setContainedBinding(this.mToolbar);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full refresh also rebinds the included layout.
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OutOfPackageNoCreditsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OutOfPackageNoCreditsViewModel viewModel) {
        // Re-registering slot 1 moves observation to the new model and drops the old one. A null
        // model simply stops observation.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mToolbar.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeToolbar(OutOfPackageToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty. Any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OutOfPackageNoCreditsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((OutOfPackageToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((OutOfPackageNoCreditsViewModel) object, fieldId);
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
        String viewModelGetWhiteBrandLogo = null;
        OutOfPackageNoCreditsViewModel viewModel = this.viewModel;
        String viewModelGetProviderLogo = null;
        OutOfPackageData viewModelData = null;

        // The logos are recomputed when the model changed (0x2) or on a full refresh (0x4). A null
        // model or null package data leaves both URLs null, and those nulls still go to the
        // adapter.
        if ((dirtyFlags & 0x6L) != 0) {
                viewModelData = (viewModel) != (null)
                                ? viewModel.getPackageData()
                                : null;
            if (viewModelData != null) {
                viewModelGetProviderLogo = viewModelData.getProviderLogo();
                viewModelGetWhiteBrandLogo = viewModelData.getWhiteBrandLogo();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapters.bindSmallLogoImage(this.mIcon, viewModelGetWhiteBrandLogo);
            ImageBindingAdapters.bindSmallLogoImage(this.mImage, viewModelGetProviderLogo);
        }
        // The listener needs attaching only once, so it is set only on a full refresh. It is the
        // ClickListener built in the constructor with id 1.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mButton.setOnClickListener(clickListener);
        }
        // This runs whatever the dirty bits here are; the toolbar checks its own pending state.
        executeBindingsOn(mToolbar);
    }

    @Override
    public final void handleClick(int callbackArg0, View callbackArg1) {
        boolean viewModelJavaLangObjectNull = false;
        OutOfPackageNoCreditsViewModel viewModel = this.viewModel;

        // The model is read at click time, so the one set most recently is used. With none set,
        // the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openTvProvider();
        }
    }
}
