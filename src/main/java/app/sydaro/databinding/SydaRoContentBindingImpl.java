/*
 * Binds the views of a content layout into the fields of SydaRoContentBinding, and since it holds
 * no data variables its binding pass only clears a dirty flag. The public constructor has
 * mapBindings walk the root views into a 14-slot array, finding some views by id through
 * sViewsWithIds and the rest by layout tags. The private constructor then casts each slot into its
 * field, clears tags and schedules a first pass. invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags under the instance lock.
 */
package app.sydaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ids4.ViewIds;

public class SydaRoContentBindingImpl extends SydaRoContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.description, 11);
        sViewsWithIds.put(ViewIds.sponsored_image, 5);
        sViewsWithIds.put(ViewIds.left_skrim, 8);
        sViewsWithIds.put(ViewIds.live_icon, 9);
        sViewsWithIds.put(ViewIds.timeLeftBar, 13);
        sViewsWithIds.put(ViewIds.tuneIn, 7);
        sViewsWithIds.put(ViewIds.timeElapsedBar, 12);
        sViewsWithIds.put(ViewIds.sponsored_text, 6);
        sViewsWithIds.put(ViewIds.secondary_title, 10);
    }

    public SydaRoContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }
    private SydaRoContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each slot is cast to the type of its field, so a view of another type in that slot
        // throws ClassCastException here; the 0 after the root means no observable fields are
        // tracked.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[0]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the tags of the tag-located views in slots 0 to 4 once mapping has used them.
        this.upcomingContainer.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomContainer.setTag(null);
        this.mainContainer.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks a full rebind, and requestRebind then asks for executeBindings
                // to run.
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

    /**
     * Accepts any variable id and returns true without storing the value, since no variable fields
     * exist here to hold it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views: the pass only resets dirtyFlags to 0, so hasPendingBindings
        // reports false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
