/*
 * Binds the dynamic_lead_content_fer layout: it locates twelve views by id and passes them, cast
 * to their widget types, to DynamicLeadContentFerBinding. setVariable accepts no variable and
 * executeBindings writes nothing to the views, so a binding pass only clears the dirty flag that
 * invalidateAll sets.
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
import databinding.DynamicLeadContentFerBinding;

/**
 * Implementation for the dynamic_lead_content_fer layout. Its views are found by id; the variables are kept for
 * the callers that read them back, and each change asks for a rebind.
 */
public class SydaRoContentFerBinding extends DynamicLeadContentFerBinding {

    /**
     * No included layouts, so mapBindings resolves only the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R id to its slot in the bindings array; slots run from 1 to 12 and slot 0 is not
     * listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.headlineContainer, 1);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.headlineImage, 2);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.headlineText, 3);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.sponsoredImage, 4);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.sponsoredText, 5);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.tuneInBadgeContainer, 6);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.tuneInText, 7);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.labelBadge, 8);
        // Slot 9 is cast to TextView in the private constructor; each slot's number here must
        // match the cast and argument position there.
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.title, 9);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.descriptionText, 10);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.tertiaryTitle, 11);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.progressBar, 12);
    }

    public SydaRoContentFerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, one more than the highest slot (12), so every listed slot fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SydaRoContentFerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ProgressBar) bindings[12]
            );
        // Tags the root with this binding so that later lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag used; any nonzero value makes hasPendingBindings report true
            // until executeBindings resets it to 0.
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
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
