/*
 * Binds a layout whose only bound view is a SlidingTabLayout and which has no binding expressions.
 * It registers no observers, and executeBindings only clears the dirty bits. The one accepted
 * variable, id 176, is stored on the inherited enabled field without marking a bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.tabview.SlidingTabLayout;

public class SlidingTabLayoutBinding extends ToggleBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idToIndex;

    static {
        includedLayouts = null;
        idToIndex = null;
    }

    @NonNull
    private final SlidingTabLayout tabLayout;

    public SlidingTabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot holds the tab layout; there are no includes and no views located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, idToIndex));
    }

    private SlidingTabLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero observer slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.tabLayout = (com.cylara.commonui.widgets.tabview.SlidingTabLayout) bindings[0];
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set. executeBindings clears it without touching any view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (176 == variableId) {
            // The Object is unboxed to boolean, so a null variable throws NullPointerException.
            setTabsEnabled((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTabsEnabled(boolean TabsEnabled) {
        // Only stores the value: no bit is set and no rebind is requested.
        this.enabled = TabsEnabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false after the first pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
