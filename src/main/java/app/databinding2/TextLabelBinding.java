/*
 * Binds a small text card: a visibility flag chooses between showing badgeText and label, a width
 * sizes the container, and the text fills label. Each setter ORs its bit (0x1 visible, 0x2 width,
 * 0x4 text) under the lock and requests a rebind. executeBindings applies only the groups whose
 * bits or the full-rebind bit 0x8 are set.
 */
package app.databinding2;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding4.ViewBindings;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class TextLabelBinding extends TextCardBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @androidx.annotation.Nullable
    private static final SparseIntArray SPARSE_ID_MAP;

    private long dirtyFlags = -1L;

    static {
        INCLUDED_LAYOUTS = null;
        SPARSE_ID_MAP = null;
    }

    public TextLabelBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Three slots are mapped with no includes: slot 0 is the container, slot 1 the label and
        // slot 2 badgeText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, SPARSE_ID_MAP));
    }

    private TextLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.badgeText.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks in executeBindings, so it alone makes every view
                // update.
                dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // A null value for id 167 or 371 throws a NullPointerException when unboxed into the
        // primitive setter parameter.
        if (167 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (371 == variableId) {
            setWidth((java.lang.Integer) variable);
        }
        else if (329 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    public void setWidth(int width) {
        this.width = width;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(371);
        super.requestRebind();
    }
    public void setText(@androidx.annotation.Nullable java.lang.String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(329);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible = this.visible;
        int width = this.width;
        java.lang.String text = this.text;
        // Example: visible true shows badgeText and hides label, while false does the opposite.
        // The two views are always set together so exactly one of them is visible.
        boolean notVisible = (dirtyFlags & 0x9L) != 0 ? !visible : false;

        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapterKt.setVisible(badgeText, visible);
            ViewBindingAdapterKt.setVisible(label, notVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The width is applied as an int layout width and stays 0 until setWidth is called,
            // because the first pass runs with the default value.
            ViewBindings.setLayoutWidth(container, width);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(label, text);
        }
    }
}
