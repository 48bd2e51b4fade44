/*
 * Concrete binding for a layout whose only bound view is its root. Setting enabled marks a dirty
 * bit and schedules a rebind, and executeBindings later passes the negated value to setVisible on
 * that view. Dirty bits are read and written only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class EnabledViewBinding extends BooleanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;


    static {
        INCLUDED_LAYOUTS = null;
        VIEW_IDS = null;
    }

    // the root view is the only bound view
    private long dirtyFlags = -1;
    @NonNull
    private final View view;

    public EnabledViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    public void setSelected(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 0 records that enabled changed. executeBindings acts only when bit 0 or bit 1 is
            // set.
            dirtyFlags |= 1L;
        }
        // Notifies the property change listeners
        notifyPropertyChanged(BR.enabled);
        // after status change
        // schedules the rebind which will execute the bindings
        // in next frame
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flag = 0;
        // The flags are copied and cleared under the lock, so a change made while bindings run
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        // Get the data
        boolean enabled = this.enabled;
        boolean inverted = false;

        // Invert the value if condition is not equals to 0
        if ((flag & 0x3L) != 0) {
            // Mask 0x3 covers bit 0 from setSelected and bit 1 from invalidateAll, and the initial
            // -1 also matches it. Example: with enabled true and flag 1, inverted is false, so
            // false is passed to setVisible.
            inverted = !enabled;
        }
        if ((flag & 0x3L) != 0) {
            ViewBindingAdapterKt.setVisible(this.view, inverted);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than ORing into them. Bit 1 alone is enough,
            // because the 0x3 mask in executeBindings treats it like a change to enabled.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound to the layout
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.enabled == variableId) {
            // The cast unboxes the Boolean, so a null variable throws NullPointerException rather
            // than being treated as false.
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private EnabledViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.view = (View) bindings[0];
        this.view.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

}
