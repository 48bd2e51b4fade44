/*
 * Binds the toolbar_view layout without any variables or observed fields, so the binding only
 * tracks a dirty flag. Construction tags the root view and invalidates. The flag is set to 1 and a
 * rebind is requested, executeBindings sets it back to 0, and hasPendingBindings reads it, all
 * under the object's lock. Inflate and bind both go through the default binding component.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the toolbar_view layout. The layout has no bound expressions, so a pass only clears
 * the dirty flag.
 */
public class ToolbarViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ToolbarViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, for the root, is enough because the id and include tables are both
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ToolbarViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        // Called after the field initializer has set the flag to -1, so the result is 1 with a
        // pass queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero flag means a pass has been asked for and not yet run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields given to super, no observable reports here, so the answer is false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent may be null. attachToRoot follows LayoutInflater's rules for whether the root
        // is added to it.
        return ViewDataBinding.<ToolbarViewBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.toolbar_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarViewBinding bind(@NonNull View view) {
        return (ToolbarViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.toolbar_view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
