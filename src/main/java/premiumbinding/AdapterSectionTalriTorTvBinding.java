/*
 * Keeps the views of a premium shelf layout and the one TalriTor value set on it, with a bit mask
 * for whether a rebind is owed. Views are found by id into a 10-slot array and cast to the types
 * the parent takes. setVariable or setTalriTor stores the value, sets its bit, notifies listeners
 * and asks for a rebind. executeBindings only clears the mask, so the value is kept for callers
 * that read it back. The mask is read and written only under this object's lock.
 */
package premiumbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import app.resources3.BR;
import app.talritor.TalriTor;
import com.cylara.app.feature.premium.tv.ui.TVTalriTorSectionLayout;
import databinding.AdapterSectionPremiumShelfTvBinding;

/**
 * Implementation for the adapter_section_premium_shelf_tv layout. Its views are found by id; the variables are kept for
 * the callers that read them back, and each change asks for a rebind.
 */
public class AdapterSectionTalriTorTvBinding extends AdapterSectionPremiumShelfTvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 9. Both shelfView and premiumItemView are cast to TVTalriTorSectionLayout, so
        // the layout must use that class for both views or the constructor throws
        // ClassCastException.
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.shelfView, 1);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.premiumItemView, 2);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.upperTitleContainer, 3);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.sectionTitleImage, 4);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.sectionTitle, 5);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.talriTorGridView, 6);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.lowerTitleContainer, 7);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.sponsorTitleImage, 8);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.sponsorTitle, 9);
    }

    public AdapterSectionTalriTorTvBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the highest index in the table, 9, plus slot 0, which the table does not name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdapterSectionTalriTorTvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no field is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (TVTalriTorSectionLayout) bindings[1]
            , (TVTalriTorSectionLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (HorizontalGridView) bindings[6]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            );
        setRootTag(root);
        // Called after the parent has stored all nine views, so a rebind is never asked of a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment, so any bit already set is replaced: 0x1 becomes 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero mask, from the constructor onward until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the talriTor id is taken; any other id returns false and leaves state alone. A
        // value of another type fails the cast, and null clears the stored value.
        if (BR.talriTor == variableId) {
            setTalriTor((TalriTor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTalriTor(@Nullable TalriTor talriTor) {
        this.mTalriTor = talriTor;
        synchronized(this) {
            // ORs in 0x1, keeping a pending full invalidation: 0x2 becomes 0x3.
            dirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the rebind request.
        notifyPropertyChanged(BR.talriTor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets to 0 without touching any view.
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
