/*
 * Binds one root view, whose enabled state is always set to the opposite of the boolean flag.
 * setFlag stores the value and marks bit 0x1; invalidateAll marks bit 0x2, and either one makes
 * executeBindings apply !flag to the view.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class ViewEnabledBinding extends FlagOnlyBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        // With no id map only the root is found, in slot 0 of a single-element array.
        VIEW_ID_MAP = null;
    }
    // views
    @NonNull
    private final View targetView;

    public ViewEnabledBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_ID_MAP));
    }
    private ViewEnabledBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the flag is a plain boolean and changes only through setFlag.
        super(bindingComponent, root, 0
            );
        this.targetView = (View) bindings[0];
        this.targetView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            if (BR.flag == variableId) {
                // The value is cast to Boolean and unboxed into setFlag's primitive parameter.
                setFlag((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFlag(boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flag);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean flagValueNot1 = false;
        boolean flagValue = false;

        // The field is read on every pass, but it is applied only when one of the two bits is set.
        flagValue = flag;
        if ((dirtyFlags & 0x3L) != 0) {
                flagValueNot1 = !flagValue;
        }
        // Example: flag true gives setViewEnabled(view, false), and flag false gives
        // setViewEnabled(view, true).
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapterKt.setViewEnabled(this.targetView, flagValueNot1);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flag
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
