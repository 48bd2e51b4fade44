/*
 * Keeps the views of one premium card layout and the one item set on it, and tracks in a bit mask
 * whether a rebind is owed. The constructor maps the inflated tree by view id into an array, casts
 * each slot to the view type the parent class takes, then marks everything dirty. setVariable or
 * setItem stores the item, sets the item bit and asks for a rebind. executeBindings later clears
 * the mask without writing to any view, so the item is only kept for getItem. Every read and write
 * of the mask happens under this object's lock.
 */
package premiumbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.BR;
import app.talritor.TalriTorItem;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;
import premiumtv.databinding.PremiumItemTvBinding;

/**
 * Implementation for the adapter_section_premium_item_tv layout. Its views are found by id; the variables are kept for
 * the callers that read them back, and each change asks for a rebind.
 */
public class AdapterSectionPremiumItemTvBinding extends PremiumItemTvBinding {

    /**
     * No included layouts, so the mapping finds views only through the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id names the array slot it fills, here slots 1 to 11, and the constructor's
        // cast at that slot must match the view's real type. For example, premiumItemLayout lands
        // in slot 1 and becomes the parent's focusLayout field, so field names do not follow id
        // names.
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.premiumItemLayout, 1);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.focusView, 2);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.gradientView, 3);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.contentView, 4);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.container, 5);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.videoView, 6);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.mainImageView, 7);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.popOutImageView, 8);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.logoImageView, 9);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.logoFallbackTextView, 10);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.titleView, 11);
    }

    /**
     * Asks for 12 slots, one more than the highest index in the table, since the table does not
     * name slot 0.
     */
    public AdapterSectionPremiumItemTvBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AdapterSectionPremiumItemTvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; with none, onFieldChange has nothing to report
        // and returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (ExoPlayerVideoView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        setRootTag(root);
        // Runs after the parent has stored every view, so the first rebind is requested on a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: a full invalidation replaces any item bit, so 0x1 becomes
            // 0x2, not 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the mark from invalidateAll and the one from setItem both
            // report pending work until executeBindings clears them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is accepted; other ids change nothing and return false. A value of the
        // wrong type fails the cast with ClassCastException, while null passes the cast and clears
        // the item.
        if (BR.item == variableId) {
            setItem((TalriTorItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TalriTorItem item) {
        this.mItem = item;
        synchronized(this) {
            // ORs 0x1 so a pending full invalidation survives: after invalidateAll the mask goes
            // from 0x2 to 0x3.
            dirtyFlags |= 0x1L;
        }
        // Listeners of the item property are told before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, including the starting all-ones value, and touches no view.
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
