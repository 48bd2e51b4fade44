/*
 * Concrete binding for the carousel layout that finds its pager, dots and rect views by id and
 * hands them to the abstract parent. It binds no variables: setVariable accepts nothing, no field
 * is observed, and a pass only clears the dirty flag set by the constructor's invalidateAll.
 */
package app.ui.leaditem;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.resources3.BR;
import com.cylara.android.widget.dots.DotsView;

/**
 * Implementation for the mobile_dynamic_lead_carousel layout. Its views are found by id; the variables are kept for
 * the callers that read them back, and each change asks for a rebind.
 */
public class SydaRoCarouselBindingImpl extends SydaRoCarouselBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array: pager 1, dots 2, rect 3. The 4 passed
     * to mapBindings below covers slot 0 plus these three.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.viewPager, 1);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.dotsView, 2);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.rectView, 3);
    }

    public SydaRoCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and stores each view whose id is in the table at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SydaRoCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table; changing an id or slot in one place without the other gives
        // the wrong view or a ClassCastException.
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[1]
            , (DotsView) bindings[2]
            , (View) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        // No variable id is recognised, so the result stays false.
        boolean variableSet = false;
        return variableSet;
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
