/*
 * Connects an inflated section view to its RecyclerView and holds the ShelfSection item set
 * through setItem or setVariable. Dirty bits record changes: 0x1 for the item and 0x2 for a full
 * invalidation. executeBindings only resets them to zero. It writes nothing to any view, so
 * filling the RecyclerView is left to the caller.
 */
package app.tiles;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.resources3.BR;
import com.cylara.data.model.api.bff.ShelfSection;

/**
 * Implementation for the section layout. Its views are found by id; the variables are kept for
 * the callers that read them back, and each change asks for a rebind.
 */
public class SectionBindingImpl extends SectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the RecyclerView in slot 1, which the private constructor reads back as
        // bindings[1]; the slot count of 2 passed to mapBindings must stay above this index.
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.recyclerView, 1);
    }

    public SectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type fails the ShelfSection cast with ClassCastException, and an id
        // other than BR.item makes the method return false.
        if (BR.item == variableId) {
            setItem((ShelfSection) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ShelfSection item) {
        this.mItem = item;
        synchronized(this) {
            // Uses OR rather than assignment, so a pending 0x2 from invalidateAll survives; for
            // example, 0x2 followed by setItem gives 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
