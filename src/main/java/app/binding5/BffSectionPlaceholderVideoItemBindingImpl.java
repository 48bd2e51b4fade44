/*
 * Binds a placeholder video item made of a root ConstraintLayout and three ShimmerView slots for
 * image, title and subtitle. It has no variables and observes nothing, so a binding pass only
 * clears the dirty flag and sets nothing on the views.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.ResourceIds;
import com.cylara.commonui.widgets.shimmer.ShimmerView;

public class BffSectionPlaceholderVideoItemBindingImpl extends BffSectionPlaceholderVideoItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Slots 1 to 3 are filled from these ids; the constructor depends on these numbers for its
        // argument order.
        VIEW_ID_MAP.put(ResourceIds.shimmer_image, 1);
        VIEW_ID_MAP.put(ResourceIds.shimmer_title, 2);
        VIEW_ID_MAP.put(ResourceIds.shimmer_subtitle, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BffSectionPlaceholderVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }
    private BffSectionPlaceholderVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The views go to the base in slot order 1, 3, 2, that is image,
        // subtitle and then title.
        super(bindingComponent, root, 0
            , (ShimmerView) bindings[1]
            , (ShimmerView) bindings[3]
            , (ShimmerView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as handled while storing nothing, since there is no variable here to
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, and it makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
