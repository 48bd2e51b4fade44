/*
 * Binds a loading flag to a three-dot loading view and to the visibility of the right frame.
 * setLoading records bit 0x1 and requests a rebind, invalidateAll sets 0x2, and executeBindings
 * applies the flag whenever either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.nbcu.tve.bravotv.androidtv.R;

public class ThreeDotLoadingBinding extends LoadingBinding {
    
    
    private long dirtyFlags;
    public ThreeDotLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // Four slots: 0 and 1 are the left and right frames, 2 is the loading view and 3 is
    // contentFrame, which mapBindings finds by id.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4,
        sIncludes, sViewsWithIds));
    }
    private ThreeDotLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so localFieldCount is 0 and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (ThreeDotLoadingView) bindings[2]
            );
        // All bits stay set until invalidateAll below replaces them with 0x2.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.loadingView.setTag(null);
        this.leftFrame = (FrameLayout) bindings[0];
        this.leftFrame.setTag(null);
        this.rightFrame = (FrameLayout) bindings[1];
        this.rightFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (163 == variableId) {
            
            // The Boolean cast unboxes into setLoading, so null throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 lies in mask 0x3, so the next pass reapplies the
                // flag.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setLoading call during the pass triggers
        // another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.loading;

        if ((dirtyFlags & 0x3L) != 0) {

                // Both views follow the same flag: the loading view's static setLoading helper
                // receives it, and the right frame is visible only while loading is true.
                ThreeDotLoadingView.setLoading(this.loadingView, loading);
                ViewBindingAdapterKt.setVisible(this.rightFrame, loading);
        }
    }
    @NonNull
    private final FrameLayout leftFrame;
    @NonNull
    private final FrameLayout rightFrame;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentFrame, 3);
    }
}
