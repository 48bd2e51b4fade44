/*
 * Binds a toolbar title to the title view's content description and makes an accessibility
 * announcement on the title view. setTitle sets dirty bit 1 and requests a rebind; invalidateAll
 * sets bit 2. executeBindings updates the description when either bit is set but announces only
 * for bit 2. A full refresh, such as the first bind, therefore announces, while a later setTitle
 * alone does not.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import accessibility.AccessibilityAnnouncer;
import app.resources3.BR;
import resources.ViewIds;

public class ViewToolbarBindingImpl extends ToolbarBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 2 to 5 of the six-slot array; slots 0 and 1 hold the toolbar and
     * an image view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(ViewIds.toolbar_title, 2);
        sViewsWithIds.put(ViewIds.logos_layout, 3);
        sViewsWithIds.put(ViewIds.chromeCast, 4);
        sViewsWithIds.put(ViewIds.provider_logo, 5);
    }

    public ViewToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the Toolbar and slot 2 the title TextView; the other slots follow the id map.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (FrameLayout) bindings[4], (ConstraintLayout) bindings[3], (ImageView) bindings[5], (Toolbar) bindings[0], (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.screenTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.toolbarTitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.screenTitle;
        // Mask 3 covers bits 1 and 2. For example, setTitle("Home") after the first bind leaves
        // the flags at 1, so 1 & 3 = 1 updates the description and 1 & 2 = 0 skips the
        // announcement.
        if (!((dirtyFlags & 3) == 0 || getBuildSdkInt() < 4)) {
            this.titleView.setContentDescription(title);
        }
        if ((dirtyFlags & 2) != 0) {
            AccessibilityAnnouncer.announce(this.titleView, Boolean.valueOf(true), 3000);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the toolbarTitle id is handled; any other id returns false without touching the
        // binding.
        if (BR.toolbarTitle != variableId) {
            return false;
        }
        setTitle((String) variable);
        return true;
    }
}
