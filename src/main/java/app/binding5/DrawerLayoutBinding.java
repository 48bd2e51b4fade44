/*
 * Binds a drawer layout whose content column includes the toolbar layout as a child binding, and
 * sets the toolbar title to the brand name from EnvConfig. The static tables make mapBindings
 * return four objects: the drawer root at 0, the content LinearLayout at 1, the included toolbar
 * binding at 2 and the content frame at 3. In dirtyFlags, bit 0x2 means a full refresh and bit 0x1
 * a change reported by the toolbar binding. Invalidation, pending checks, the lifecycle owner and
 * execution are each forwarded to the toolbar binding.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import app.config2.EnvConfig;
import app.resources3.BR;
import app.resources3.CommonLayoutIds;
import app.resources3.ViewIds;

public class DrawerLayoutBinding extends DrawerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);

        sIncludes.setIncludes(1,
                new String[]{"view_toolbar"},
                new int[]{2},
                new int[]{CommonLayoutIds.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contentFrame, 3);
    }

    @NonNull
    private final LinearLayout contentLayout;

    private long dirtyFlags = -1L;

    public DrawerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DrawerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1

                , (DrawerLayout) bindings[0]
                , (FrameLayout) bindings[3]
                , (ToolbarBindingBase) bindings[2]
        );
        // Clears the binding tags left on these views once mapBindings has located them.
        this.drawerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Ties the included toolbar binding to this one as its parent.
        setContainedBinding(this.toolbarBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 overwrites any pending 0x1 bit. 0x2 alone suffices because it is the
            // only bit executeBindings tests.
            dirtyFlags = 0x2L;
        }

        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((ToolbarBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ToolbarBindingBase object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The title is re-read from EnvConfig only after invalidateAll, not after a toolbar
        // change. executeBindingsOn then runs the toolbar's own pending work after the title is
        // set.
        if ((dirtyFlags & 0x2L) != 0) {
            toolbarBinding.setTitle(EnvConfig.getInstance().getLabelingBrandName());
        }
        executeBindingsOn(toolbarBinding);
    }
}
