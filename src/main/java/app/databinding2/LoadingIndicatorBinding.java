/*
 * Shows a single indicator view only while the isFocused variable is false. setFocused and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then snapshots the
 * mask and calls setVisible when bit 1 or bit 2 is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class LoadingIndicatorBinding extends BrandDimOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final View indicator;

    /**
     * Bit 1 means focus changed, bit 2 means full invalidation. The value -1 keeps bindings
     * pending until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;

    public LoadingIndicatorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewsWithIds));
    }

    @Override
    public void setFocused(boolean IsFocused) {
        this.isFocused = IsFocused;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 144 is the same variable id that setVariable accepts.
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // get dirty flag values
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // get values
        boolean isFocused = this.isFocused;
        boolean isFocusedGetBooleanFalse = false;

        // execute bindings
        if ((dirtyFlags & 0x3L) != 0) {
            isFocusedGetBooleanFalse = !isFocused;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapterKt.setVisible(this.indicator, isFocusedGetBooleanFalse);
        }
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A null value throws NullPointerException on unboxing.
        if (144 == variableId) {
            setFocused((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so no field change is handled.
        return false;
    }

    private LoadingIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0                );
        // Index 0 is the only tagged view; its tag is cleared once mapping is done.
        this.indicator = ((View) bindings[0]);
        this.indicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
