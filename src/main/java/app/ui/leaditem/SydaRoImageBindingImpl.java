/*
 * Concrete binding for the image layout that looks up the image view by id and passes it to the
 * parent. It takes one root or an array of roots, keeping the first as the binding's root; beyond
 * that it binds nothing, so each pass only clears the dirty flag.
 */
package app.ui.leaditem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.BR;

/**
 * Implementation for the mobile_dynamic_lead_image layout. Its views are found by id; the variables are kept for
 * the callers that read them back, and each change asks for a rebind.
 */
public class SydaRoImageBindingImpl extends SydaRoImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image view's id maps to slot 1, so mapBindings gets a size of 2: slot 0 plus slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.imageView, 1);
    }

    public SydaRoImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SydaRoImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The array must be non-empty because root[0] becomes the binding's root.
        this(bindingComponent, root[0], mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SydaRoImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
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
        // No variable id is handled, so false is returned.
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
