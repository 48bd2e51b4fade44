/*
 * Binds one boolean, loading, to a three-dot loading view and its frame container; the same value
 * drives the dots and the frame's visibility helper. Bit 0x1 marks a new loading value and 0x2 a
 * full refresh, and executeBindings handles both in one step.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.BR;

public class LoadingOverlayBinding extends app.binding5.AuthButtonLoadingContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LoadingOverlayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 2 views: the container at index 0 and the loading view at index 1, and passes both
        // to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoadingOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used, so nothing is watched and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.loadingView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both 0x2 and 0x1 fall inside mask 0x3, so a full refresh reapplies the loading
                // state.
                mDirtyFlags = 0x2L;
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
            // The cast unboxes, so passing null for the loading id throws NullPointerException.
            if (BR.loading == variableId) {
                setLoading((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setLoading call made during the
            // pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;

        if ((dirtyFlags & 0x3L) != 0) {

            // mLoading defaults to false, so the first pass before any setLoading call passes
            // false to both views.
            com.cylara.commonui.widgets.ThreeDotLoadingView.setLoading(this.loadingView, loading);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.container, loading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
