/*
 * Creates the video binding from three views and holds no variables. Because sViewsWithIds is
 * null, mapBindings finds all three slots by layout tag, and the constructor clears those tags
 * after casting each slot into its field. The binding pass only resets dirtyFlags, which
 * invalidateAll sets and hasPendingBindings reads under the instance lock.
 */
package app.sydaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SydaRoVideoBindingImpl extends SydaRoVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout is located by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public SydaRoVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private SydaRoVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is the video view, slot 1 the bottom overlay and slot 2 the top overlay, the
        // reverse of the base constructor's argument order.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView) bindings[0]
            );
        this.overlayTop.setTag(null);
        this.overlayBottom.setTag(null);
        this.videoView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 requests one full pass, and executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports success and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
