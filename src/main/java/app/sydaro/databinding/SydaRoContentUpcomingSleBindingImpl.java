/*
 * Fills the sixteen view fields of SydaRoContentUpcomingSleBinding from the inflated views and has
 * no variables, so its binding pass only clears a dirty flag. The public constructor has
 * mapBindings collect the views into an array, with slots 5 to 15 found by id through
 * sViewsWithIds and slots 0 to 4 through layout tags. The private constructor casts each slot into
 * the base constructor, clears those tags and marks everything dirty. dirtyFlags is read and
 * written under the instance lock shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package app.sydaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ids4.ViewIds;

public class SydaRoContentUpcomingSleBindingImpl extends SydaRoContentUpcomingSleBinding {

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
        sViewsWithIds.put(ViewIds.progressBar, 14);
        sViewsWithIds.put(ViewIds.tuneInBadgeContainer, 15);
    }

    public SydaRoContentUpcomingSleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 16 bindings slots cover indices 0 to 15.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 17, sIncludes, sViewsWithIds));
    }
    private SydaRoContentUpcomingSleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 0 after the root tells ViewDataBinding that no observable fields exist, which is why
        // onFieldChange can always return false.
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
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[15]
            );
        // Only slots 0 to 4 have their tags cleared; the views found by id in slots 5 to 15 keep
        // theirs.
        this.upcomingContainer.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomContainer.setTag(null);
        this.mainContainer.setTag(null);
        setRootTag(roots);
        // Runs last, so the first binding pass is requested only after every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is enough because there are no variables to track separately, and any
                // nonzero value keeps hasPendingBindings true.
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
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
