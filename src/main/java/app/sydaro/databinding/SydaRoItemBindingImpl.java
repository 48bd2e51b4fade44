/*
 * Builds the item binding from the inflated views, and since it has no variables its binding pass
 * only clears a dirty flag. mapBindings collects the views into an array, and the private
 * constructor casts slots 0 to 7 into the base fields plus one private view. Only contentSelector
 * (slot 6) and ctaButton (slot 7) are found by id; slots 0 to 5 come from layout tags, which the
 * constructor clears after mapping. dirtyFlags, guarded by the instance lock, tells
 * hasPendingBindings whether the pass requested by invalidateAll has run.
 */
package app.sydaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ids4.ViewIds;

public class SydaRoItemBindingImpl extends SydaRoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.ctaButton, 7);
        sViewsWithIds.put(ViewIds.contentView, 6);
    }
    /**
     * Slot 3 is the only mapped view not passed to the base constructor, so it is kept here
     * privately instead of being exposed as a public field.
     */
    @NonNull
    private final android.view.View mboundView3;

    public SydaRoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array size is 9: slots 0 to 7, and the root in slot 8 (its layout tag ends in _8).
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private SydaRoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // For example, slot 6 becomes contentSelector and slot 1 becomes gardatixView.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[0]
            , (com.cylara.android.widget.sydaro.carousel.tv.internal.SydaRoBrandView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.cylara.android.widget.sydaro.carousel.tv.internal.SydaRoContentSelector) bindings[6]
            , (com.cylara.android.widget.sydaro.carousel.tv.internal.SydaRoCtaButton) bindings[7]
            , (android.view.View) bindings[2]
            , (com.cylara.android.widget.sydaro.carousel.tv.internal.SydaRoGardatixView) bindings[1]
            );
        // Tags are cleared on slots 0 to 5 only; contentSelector and ctaButton, found by id, keep
        // theirs.
        this.backgroundImage.setTag(null);
        this.brandView.setTag(null);
        this.contentFrame.setTag(null);
        // Assigned after super because instance fields cannot be set before the base constructor
        // returns.
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.overlay.setTag(null);
        this.gardatixView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending, and executeBindings sets it back to
                // 0.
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the count passed was 0), so there are no change
        // notifications to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
