/*
 * Binds an activity layout that holds a drawer, a content frame and an included toolbar, and keeps
 * the toolbar's child binding in step with this one. The toolbar title comes from the environment
 * configuration's brand name on a full refresh (bit 0x2). Toolbar changes arrive through observer
 * slot 0 as bit 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * pass on to the toolbar binding, so callers drive only this binding.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContainerBinding extends app.binding5.ActivityOutOfCreditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the LinearLayout, includes view_toolbar, whose binding lands at slot 2;
        // contentFrame is found by id at slot 3, giving four slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar"},
            new int[] {2},
            new int[] {app.resources3.ResourceIds2.view_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources3.ResourceIds.contentFrame, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    public ContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (app.binding5.ToolbarBindingBase) bindings[2]
            );
        this.drawerLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        // Registers the toolbar binding as a child, so its changes are reported to onFieldChange
        // slot 0.
        setContainedBinding(this.navHeaderBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full refresh cascades to the toolbar so both rebind on the next pass.
        navHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Declares no variables and stores nothing, returning true for any id.
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((app.binding5.ToolbarBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(app.binding5.ToolbarBindingBase Toolbar, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // the toolbar title is the configured brand label
                this.navHeaderBinding.setTitle(app.config2.EnvConfig.getInstance().getLabelingBrandName());
        }
        // Runs the toolbar's pending bindings after the title is set, so a new title is applied in
        // the same pass; a toolbar-only change (0x1) reaches here without resetting the title.
        executeBindingsOn(navHeaderBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navHeaderBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
