/*
 * Wraps an inflated card layout for data binding. The constructor locates seventeen views by index
 * through ViewDataBinding.mapBindings and passes them to the BaseBinding superclass, then clears
 * their tags and schedules a first binding. No variables are bound, so a rebind only resets the
 * dirty flag that hasPendingBindings reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources7.ViewIds;

public class LockImageBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Sends the view with id lock_image to slot 16 of the bindings array; the other slots are
     * filled from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(ViewIds.lock_image, 16);
    }

    /**
     * Nonzero means a rebind is pending; it starts at -1, so a binding already counts as pending
     * before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public LockImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array has 17 slots, indices 0 to 16, which covers the highest index the superclass
        // call reads.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 17, includedLayouts, viewIndexMap));
    }

    private LockImageBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (View) bindings[2], (ImageView) bindings[0], (TextView) bindings[10], (View) bindings[9], (TextView) bindings[6], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[11], (FrameLayout) bindings[4], (ImageView) bindings[16], (ProgressBar) bindings[5], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[15], (TextView) bindings[7]);
        // Clears the tags mapBindings used to find each view, now that the views are held in
        // fields.
        this.bgImageView.setTag(null);
        this.brandLogo.setTag(null);
        this.clipBadge.setTag(null);
        this.clipBadgeRectangle.setTag(null);
        this.durationBadge.setTag(null);
        this.imageView.setTag(null);
        this.labelBadge.setTag(null);
        this.liveBadge.setTag(null);
        this.lock.setTag(null);
        this.progressBar.setTag(null);
        this.seasonInfo.setTag(null);
        this.secondaryTitle.setTag(null);
        this.sportsTitle.setTag(null);
        this.subTitle.setTag(null);
        this.tertiaryTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings clears the same flag.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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

    /**
     * Accepts any variable id and ignores the value, so no id is ever rejected.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
