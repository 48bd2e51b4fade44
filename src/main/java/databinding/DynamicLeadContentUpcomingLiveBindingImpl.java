/*
 * Builds the upcoming live binding from a root view: the constructor maps child views by id into a
 * twelve-slot array, passes slots 1 to 11 to the parent in order, tags the root and marks
 * everything dirty. A single dirty flag, read and written under this object's lock, ties the
 * methods together: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it and
 * executeBindings clears it. No variable and no observable field is accepted.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.BR;

/**
 * Implementation for the dynamic_lead_content_upcoming_live layout. Its views are found by id; the variables are kept for
 * the callers that read them back, and each change asks for a rebind.
 */
public class DynamicLeadContentUpcomingLiveBindingImpl extends DynamicLeadContentUpcomingLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to the slot the private constructor casts, for example progressFill to 5 and
     * then to View; changing a number here needs the same change there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.headline, 1);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.secondaryTitle, 2);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.description, 3);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.progressBar, 4);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.progressFill, 5);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.progressRest, 6);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.sponsoredImage, 7);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.sponsoredText, 8);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.tuneInBadgeContainer, 9);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.tuneInText, 10);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.liveIcon, 11);
    }

    public DynamicLeadContentUpcomingLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 1 to 11 from the id table plus slot 0, which is not passed
        // on; sIncludes is null, so no included layout is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DynamicLeadContentUpcomingLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        // Tags the root with this binding so a later lookup from the view finds it instead of
        // creating another.
        setRootTag(root);
        // The flag starts with all bits set; this narrows it to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Done under the lock so the write cannot interleave with the clear in executeBindings.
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
        // Returns false for every id, so no variable is ever stored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written, so hasPendingBindings turns false after
            // the pass.
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
