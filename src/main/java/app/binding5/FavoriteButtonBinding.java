/*
 * Binds a layout whose only mapped view is a FrameLayout root, tracking pending work in a bit mask
 * guarded by the instance lock. Construction maps one view, clears its tag and calls
 * invalidateAll, which schedules the first rebind. The selected, visible and view-model variables
 * are copied into inherited fields, and a whole-object change of the view model marks bit 0 dirty.
 * executeBindings only resets the mask, so no value reaches a view from this class.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;

@SuppressWarnings({"unchecked","deprecation"})
public class FavoriteButtonBinding extends FrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
        null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS =
        null;

    // Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
    // bind runs.
    private long mDirtyFlags = -1L;

    public FavoriteButtonBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // With no includes and no id table, mapBindings returns a one-slot array whose slot 0 is
        // the root container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    private FavoriteButtonBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
            super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        );

        // Clears the tag that mapBindings used to locate the container.
        this.container.setTag(null);
        
        this.setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigned rather than ORed, so earlier dirty bits are dropped; any nonzero value
                // keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
                case 0 :
                    return onChangeViewModel((com.cylara.commonui.viewmodel.BaseViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.cylara.commonui.viewmodel.BaseViewModel object, int fieldId) {
            if (fieldId == BR.all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than these three leaves the fields untouched and returns false; a value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.viewmodel.BaseViewModel) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelected(@Nullable Boolean Selected) {
        // The selected flag is stored in the inherited isLoading field, and no rebind is requested
        // here.
        this.isLoading = Selected;
    }
    public void setVisible(@Nullable Boolean Visible) {
        this.isEnabled = Visible;
    }
    public void setViewModel(@Nullable com.cylara.commonui.viewmodel.BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
