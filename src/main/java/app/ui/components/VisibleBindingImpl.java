/*
 * Binds one boolean onto a two-view layout: the flag decides the visibility of the text view
 * inside the root frame. setFlag stores the value, marks bit 1 under the instance lock and
 * requests a rebind. executeBindings takes and clears the mask, and applies the flag only when bit
 * 1 or the full-rebind bit 2 is set.
 */
package app.ui.components;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.resources4.Codes;

public class VisibleBindingImpl extends VisibleBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TextView textView;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 2 so the first
     * pass binds the flag.
     */
    private long dirtyFlags = -1;

    public VisibleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private VisibleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameLayout = (FrameLayout)bindings[0];
        this.frameLayout.setTag(null);
        this.textView = (TextView)bindings[1];
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setFlag(boolean flag) {
        this.flag = flag;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(Codes.FLAG);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean flag = this.flag;
        // Mask 3 covers both bits, so a flag value of 1 (from the setter) or 2 (from
        // invalidateAll) applies the flag, while 0 leaves the text view untouched.
        long flagDirty = 3L & dirtyFlags;
        if (flagDirty != 0L) {
            ViewBindingAdapters.bindVisibility(this.textView, flag);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (Codes.FLAG == variableId) {
            // Any other id returns false; the value must be a non-null Boolean.
            this.setFlag((Boolean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a change to
        // report.
        return false;
    }
}
