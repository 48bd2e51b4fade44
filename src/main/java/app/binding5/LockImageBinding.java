/*
 * Binds the checked flag inherited from ToggleImageBinding to the visibility of the layout's root
 * FrameLayout. Setting checked, directly or through setVariable, records a dirty bit and requests
 * a rebind. executeBindings later reads and clears the dirty bits and applies the visibility.
 * invalidateAll, called from the constructor, forces the first such pass.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import app.resources3.BR;
import resources.ResourceIds;

public class LockImageBinding extends ToggleImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Slot 1 of the mapped bindings array is the lock image view found by this id; slot 0 is
        // the root.
        VIEW_IDS.put(ResourceIds.lock_image, 1);
    }

    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    public LockImageBinding(
            @Nullable
            DataBindingComponent bindingComponent,
            @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private LockImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // Bit 0x1 marks checked as changed; invalidateAll uses bit 0x2, and executeBindings
            // acts on either.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing the flags under the lock means a setter that runs during binding
        // leaves its bit for the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean visible = this.checked;
        // Example: after the constructor the flags are 0x2, so 0x2 & 0x3 is nonzero and the root's
        // visibility is set from checked.
        if ((flags & 0x3L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.rootLayout, visible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.checked == variableId) {
            this.setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
