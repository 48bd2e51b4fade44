/*
 * Binds a SettingsDetailViewModel to a settings detail screen. HTML from the model goes into a
 * WebView, the model's DataError goes to an included error layout, and the included toolbar gets
 * its title from EnvConfig. Setters and observed-property callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later copies and clears those bits under the lock and
 * refreshes only the views whose bits are set. The two included bindings share invalidation,
 * pending-state checks and the lifecycle owner with this binding, and they are executed after it
 * has pushed their inputs.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import app.config2.EnvConfig;
import app.resources3.BR;
import resources.LayoutIds;
import com.cylara.commonui.components.ui.settings.SettingsFragment;
import com.cylara.commonui.viewmodel.SettingsDetailViewModel;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;
import com.cylara.logic.model.DataError;

public class ActivitySettingsWebDetailBindingImpl extends SettingsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FitSystemWindowFrameLayout mboundView0;
    @Nullable
    private final ErrorActionBinding mboundView5;
    
    static {
        // Six binding slots. Slot 1 (the FitSystemWindowFrameLayout) holds the error layout at
        // slot 5, and slot 2 (the CardView) holds the toolbar layout at slot 4.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(6);

        
        sIncludes.setIncludes(
                1,
                new String[]{"view_data_load_error"},
                new int[]{5},
                new int[]{LayoutIds.view_data_load_error});
        sIncludes.setIncludes(
                2,
                new String[]{"view_toolbar"},
                new int[]{4},
                new int[]{LayoutIds.view_toolbar});

        
        // No extra views are looked up by id alone; every view the constructor uses is cast from
        // the slot array.
        sViewsWithIds =
                null;
    }
    
    public ActivitySettingsWebDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    
    private ActivitySettingsWebDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
                ,		( DrawerLayout )bindings[0]
                ,		( ToolbarBindingBase )bindings[4]
                ,		( CardView )bindings[2]
                ,		( WebView )bindings[3]
        );
        this.drawerLayout.setTag(null);
        this.mboundView0 = ( FitSystemWindowFrameLayout )bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView5 = ( ErrorActionBinding )bindings[5];
        setContainedBinding(this.mboundView5);
        setContainedBinding(this.includedBinding);
        this.cardView.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // The all-ones field initializer is replaced here by the single invalidate-all bit 0x10.
        // Every mask in executeBindings contains that bit, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full refresh also redraws the toolbar and the
        // error layout.
        includedBinding.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    
    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock the setters use; then each include is asked,
        // so pending work in either child also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller can tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((SettingsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsDetailViewModel ViewModel) {
        // Observes the new view model as local field 2, replacing the previous one, so its
        // property changes reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field ids used with updateRegistration to handlers; true marks the change
        // as needing a rebind, false ignores it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataError((DataError) object, fieldId);
            case 1 :
                return onChangeNavState((ToolbarBindingBase) object, fieldId);
            case 2 :
                return onChangeViewModel((SettingsDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataError(DataError ViewModelDataError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavState(ToolbarBindingBase NavState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    
    /**
     * A whole-object change sets 0x4, which reloads both HTML and error. Single-property changes
     * set only their own bit: htmlContent sets 0x8 and dataError sets 0x1.
     */
    private boolean onChangeViewModel(SettingsDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.htmlContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.dataError) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHtmlContent = null;
        DataError viewModelDataError = null;
        SettingsDetailViewModel viewModel = this.viewModel;

        // Each mask joins a source bit with its parents. 0x1c is htmlContent, viewModel or
        // invalidate-all; 0x15 is dataError, viewModel or invalidate-all. Example: a htmlContent
        // change sets only 0x8. 0x8 & 0x1c reloads the page, while 0x8 & 0x15 is 0, so the error
        // view is left alone.
        if ((dirtyFlags & 0x1dL) != 0) {
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.htmlContent
                            viewModelHtmlContent = viewModel.getHtmlContent();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dataError
                            viewModelDataError = viewModel.getDataError();
                        }
                    // Switches observation of local field 0 to the current DataError, so later
                    // changes on that object set 0x1. With a null view model, null is passed here.
                    updateRegistration(0, viewModelDataError);
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView5.setError(viewModelDataError);
        }
        // These inputs are constant, so they are pushed only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView5.setActionEnabled(true);
            this.includedBinding.setTitle(
                EnvConfig.getInstance().getLabelingBrandName());
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // With a null view model, the page loader receives null content.
            SettingsFragment.loadHtmlPage(this.webView, viewModelHtmlContent);
        }
        // Runs after the values above are handed to the includes, so they render the latest
        // inputs.
        executeBindingsOn(includedBinding);
        executeBindingsOn(mboundView5);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataError
        flag 1 (0x2L): includedBinding
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.htmlContent
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
