/*
 * Binds a back-button row layout whose views carry no data. The constructor maps five view slots,
 * hands four of them to the ItemBinding superclass and tags the root. The dirty-flag methods only
 * track whether a bind pass is still due, and with no variables or observed fields,
 * executeBindings has nothing to write.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

public class BackButtonBinding extends ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each resource id maps to its slot in the array that mapBindings fills; slot 0 is the
        // root, so the ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.backgroundBackButton, 1);
        sViewsWithIds.put(ResourceIds.leftTextBackButton, 2);
        sViewsWithIds.put(ResourceIds.backButtonImg, 3);
        sViewsWithIds.put(ResourceIds.rightTextBackButton, 4);
    }


    @NonNull
    private final LinearLayout mRoot;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first bind pass
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public BackButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BackButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not index order: image 3,
        // background 1, left text 2, right text 4.
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[3],
                (View) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Removes the layout tag once the root has been mapped into slot 0.
        this.mRoot.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            // Bit 1 is the only flag this class sets.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;

        return handled;
    }

}
