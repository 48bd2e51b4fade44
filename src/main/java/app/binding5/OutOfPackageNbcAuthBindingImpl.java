/*
 * Binds an out-of-package authentication screen to OutOfPackageNbcAuthViewModel: two logos come
 * from the view model's out-of-package data, and two button clicks are sent to the view model. The
 * dirty bits are 0x1 for the toolbar, 0x2 for the view model and 0x4 for a full invalidation.
 * executeBindings updates only the views whose mask overlaps the bits it takes. The included
 * toolbar is a nested binding that is invalidated, given the lifecycle owner and executed along
 * with this one.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;

public class OutOfPackageNbcAuthBindingImpl extends OutOfPackageNbcAuthBinding implements app.clicks.ClickListener.ClickHandler {
    /**
     * The root at binding index 0 includes out_of_package_toolbar, whose binding goes to slot 5 of
     * the 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Six views without binding tags, found by resource id and placed in slots 6 to 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"out_of_package_toolbar"},
                new int[]{5},
                new int[]{app.resources3.ResourceIds2.out_of_package_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources3.ResourceIds.title, 6);
        sViewsWithIds.put(app.resources3.ResourceIds.contact_provider_container, 7);
        sViewsWithIds.put(app.resources3.ResourceIds.subtitle, 8);
        sViewsWithIds.put(app.resources3.ResourceIds.or_text_view, 9);
        sViewsWithIds.put(app.resources3.ResourceIds.continue_title, 10);
        sViewsWithIds.put(app.resources3.ResourceIds.stars_icon, 11);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener continueClickListener;
    @Nullable
    private final android.view.View.OnClickListener contactClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x4.
     */
    private  long dirtyFlags = -1L;

    public OutOfPackageNbcAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OutOfPackageNbcAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 the toolbar binding and 1 the view model, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (app.binding5.OutOfPackageToolbarBinding) bindings[5]
        );
        this.smallLogo.setTag(null);
        this.continueButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contactButton.setTag(null);
        this.providerLogo.setTag(null);
        // Makes the toolbar a child binding so that it is rebound with this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Ids 1 and 2 select the cases in handleClick: contact goes to onTvProviderClicked and
        // continue goes to onSignUpClicked.
        this.contactClickListener = new app.clicks.ClickListener(this, 1);
        this.continueClickListener = new app.clicks.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough because both masks tested in executeBindings, 0x6 and 0x4,
            // include it.
            dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false.
        if (app.resources3.BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OutOfPackageNbcAuthViewModel ViewModel) {
        // Observes the new view model in slot 1 so that its change notifications reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources3.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((app.binding5.OutOfPackageToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModel((com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(app.binding5.OutOfPackageToolbarBinding ToolbarLayout, int fieldId) {
        // Sets bit 0x1, which no mask in executeBindings tests; the toolbar's own work runs
        // through executeBindingsOn.
        if (fieldId == app.resources3.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(OutOfPackageNbcAuthViewModel ViewModel, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local dirtyFlags shadows the field, so the field is reached through this.dirtyFlags.
        // The read and reset happen under the lock, so bits set during the pass are kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel viewModel = mViewModel;
        java.lang.String outOfPackageDataProviderLogo = null;
        com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData outOfPackageData = null;
        java.lang.String outOfPackageDataProviderUrl = null;

        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is non-zero, so both values
        // are read again; a null view model or null outOfPackageData leaves both values null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.outOfPackageData
                outOfPackageData = viewModel.getOutOfPackageData();
            }

            if (outOfPackageData != null) {
                // read viewModel.outOfPackageData.providerLogo
                outOfPackageDataProviderLogo = outOfPackageData.getProviderLogo();
                // read viewModel.outOfPackageData.providerUrl
                outOfPackageDataProviderUrl = outOfPackageData.getProviderUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // smallLogo receives the provider URL and providerLogo receives the provider logo
            // value, and both go through the same adapter.
            app.animation.ImageBindingAdapters.bindSmallLogoImage(this.smallLogo, outOfPackageDataProviderUrl);
            app.animation.ImageBindingAdapters.bindSmallLogoImage(this.providerLogo, outOfPackageDataProviderLogo);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners never change, so they are attached only on a full invalidation.
            this.continueButton.setOnClickListener(this.continueClickListener);
            this.contactButton.setOnClickListener(this.contactClickListener);
        }
        // Runs the toolbar binding's pending work after this binding's own views are updated.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // The view model is read at click time, and a click is ignored while it is null; unknown
        // ids do nothing.
        switch (sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTvProviderClicked();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSignUpClicked();
                }
                break;
            }
        }
    }
}
