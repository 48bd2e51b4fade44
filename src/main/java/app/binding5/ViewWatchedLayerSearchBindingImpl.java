/*
 * Shows or hides one text view inside a frame according to a single bindable visible flag.
 * setVisible stores the flag, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit
 * 2. executeBindings clears the flags and, if either bit is set, passes the flag to
 * ViewBindingAdapterKt.setVisible for the text view.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class ViewWatchedLayerSearchBindingImpl extends ViewWatchedLayerSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }


    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with every bit set; bit 1 marks a visible change and bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final TextView textView;

    public ViewWatchedLayerSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both found by binding tags: 0 is the root FrameLayout and 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }


    private ViewWatchedLayerSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (BR.visible == variableId) {
            // Boolean is unboxed here, so passing null for visible throws NullPointerException.
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0 and nothing observable is registered, so there are no field changes
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {

        long j;

        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Until setVisible runs, the flag holds its default of false, so the first bind applies
        // false.
        boolean visible = this.visible;

        // Mask 3 covers both bits: flags 1 after setVisible and flags 2 after invalidateAll both
        // reach the adapter.
        if ((j & 3L) != 0L)
            ViewBindingAdapterKt.setVisible(this.textView, visible);


    }


    @Override
    public void setVisible(boolean visible) {

        this.visible = visible;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

}
