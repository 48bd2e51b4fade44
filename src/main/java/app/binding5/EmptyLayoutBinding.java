/*
 * Binds a layout that has only a root view and no variables. Construction maps that single view,
 * clears its tag and requests one binding pass. That pass only clears the dirty flag, because
 * there is nothing to update.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyLayoutBinding extends ListDividerSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    /**
     * Both are null and mapBindings is given a count of 1, so the root is the only view mapped.
     */
    private static final SparseIntArray VIEWS = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public EmptyLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS)
        );
    }

    private EmptyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; hasPendingBindings turns false once executeBindings clears
            // it.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports success for any variable id, without checking the id or storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
