/*
 * Binds a drawer screen whose LinearLayout hosts an included toolbar binding and a content
 * FrameLayout. Its only own output is the toolbar title, taken from EnvConfig's brand name after a
 * full invalidation. Lifecycle owner, invalidation, pending checks and execution are all forwarded
 * to the toolbar binding, so both act as one unit.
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
import resources.ResourceIds;
import app.resources3.ResourceIds2;

public class DrawerContentBinding extends DrawerBaseBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;

    static {
        // Four view slots. The view in slot 1 includes layout view_toolbar, whose binding is
        // stored in slot 2.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(1, new String[]{"view_toolbar"}, new int[]{2}, new int[]{ResourceIds2.view_toolbar});
    }

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The content frame is found by its id and placed in slot 3.
        VIEWS_WITH_IDS.put(ResourceIds.contentFrame, 3);
    }

    @NonNull
    private final LinearLayout contentLayout;

    private long dirtyFlags = -1L;

    public DrawerContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, observed because the super constructor is given a
        // local field count of 1.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBindingBase) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar makes the whole drawer count as pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so the brand title is pushed once per full
        // invalidation and not on toolbar changes (bit 0x1).
        long longValue = dirtyFlags & 2L;

        if (longValue != 0) {
            toolbarBinding.setTitle(EnvConfig.getInstance().getLabelingBrandName());
        }
        // Runs the toolbar's pending bindings inside this pass, so the title set above is applied
        // before returning.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only BR._all, the whole-object change id, counts. It sets bit 0x1, which keeps
     * hasPendingBindings true until the next pass clears the flags; any other field id is ignored.
     */
    private boolean onToolbarChanged(ToolbarBindingBase Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private DrawerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (DrawerLayout) bindings[0]
                , (FrameLayout) bindings[3]
                , (ToolbarBindingBase) bindings[2]
        );
        this.drawerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Registers the toolbar as a binding contained by this one before the first invalidation.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }
}
