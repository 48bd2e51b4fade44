/*
 * Binds a layout that has no variables: a root LinearLayout holding a card view and a content
 * frame, both found by view id. Its dirty flag only records whether a binding pass is still owed.
 * executeBindings pushes no values and just clears the flag, so hasPendingBindings reports true
 * from construction until the first pass has run.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nbcu.tve.bravotv.androidtv.R;

public class MenuNavigationBinding extends CardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps view ids to slots in the bindings array: the card goes to slot 1 and the content
        // frame to slot 2. Slot 0 holds the root, and no layouts are included.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.menu_tv_navigation, 1);
        viewIdMap.put(R.id.contentFrame, 2);
    }

    private long dirtyFlags = -1;

    @NonNull
    private final android.widget.LinearLayout menuContainer;

    public MenuNavigationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root at 0, the card at 1 and the frame at 2; the last two
        // are handed to the superclass in frame, card order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private MenuNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[2],
                (androidx.cardview.widget.CardView) bindings[1]
        );
        this.menuContainer = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root container.
        this.menuContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
