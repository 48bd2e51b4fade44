/*
 * Binds the dynamic_lead_content_impl layout by locating thirteen views by id and handing them,
 * cast to their widget types, to DynamicLeadContentImplBinding. The slot order differs from the
 * other lead content layouts: secondaryTitle, description and progressBar take slots 4 to 6. No
 * variable is accepted and a binding pass sets no view; it only clears the dirty flag.
 */
package app.sydaro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.BR;
import databinding.DynamicLeadContentImplBinding;

/**
 * Implementation for the dynamic_lead_content_impl layout. Its views are found by id; the variables are kept for
 * the callers that read them back, and each change asks for a rebind.
 */
public class SydaRoContentImplBinding extends DynamicLeadContentImplBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 of the bindings array, keyed by R id; a view whose id is missing here is not
     * stored.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.headlineContainer, 1);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.headlineImage, 2);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.headlineText, 3);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.secondaryTitle, 4);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.description, 5);
        // progressBar sits at slot 6 here, unlike slot 12 in the fer layout, so the superclass
        // argument order differs between the two.
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.progressBar, 6);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.sponsoredImage, 7);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.sponsoredText, 8);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.tuneInBadgeContainer, 9);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.tuneInText, 10);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.labelBadge, 11);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.title, 12);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.tertiaryTitle, 13);
    }

    public SydaRoContentImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13; any smaller length would leave tertiaryTitle at slot 13
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SydaRoContentImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a pass is scheduled as soon as the
        // views are stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused with false; nothing is stored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; the views keep whatever the layout gave them.
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
