/*
 * Builds the tile binding from the views of a merged layout: mapBindings fills an 18-slot array
 * from the root views, and the private constructor hands those slots to TvTileBinding's fields,
 * then schedules a first pass. The layout binds no expressions, so the dirty flag only drives
 * hasPendingBindings. That stays true from construction until executeBindings sets the flag to
 * zero.
 */
package tvbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nbcu.tve.bravotv.androidtv.R;

/**
 * Implementation for the end_card_tile_content_layout layout (a merge, so it is bound from the
 * views added to the tile). The top-level views are found by their tags, the brand logo inside
 * its container by its id; the layout has no variables.
 */
public class EndCardTileContentLayoutBinding extends TvTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Only the brand logo is looked up by id; the key is its id and the value its slot, 17, the
     * last of the 18 slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.brand_tile_logo, 17);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor then sets it to 1, so the
     * binding reports pending work until its first pass.
     */
    private long dirtyFlags = -1;

    public EndCardTileContentLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 18, includedLayouts, viewIndexMap));
    }

    private EndCardTileContentLayoutBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root. The slots are not in field order: slot 0 is
        // bgImageView, slot 1 imageView and slot 2 brandTileContainer. A new view must therefore
        // be added at the same position both here and in the super constructor's parameter list.
        super(bindingComponent, roots[0], 0, (View) bindings[0], (FrameLayout) bindings[2], (ImageView) bindings[17], (TextView) bindings[10], (Group) bindings[12], (TextView) bindings[7], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (ProgressBar) bindings[6], (TextView) bindings[11], (TextView) bindings[14], (Group) bindings[16], (TextView) bindings[13], (TextView) bindings[9], (TextView) bindings[15], (TextView) bindings[8]);
        // Clears the tag each view carried for mapBindings; brandTileLogo was found by its id, so
        // it has no tag to clear.
        this.bgImageView.setTag(null);
        this.brandTileContainer.setTag(null);
        this.clipBadge.setTag(null);
        this.clipBadgeGroup.setTag(null);
        this.durationBadge.setTag(null);
        this.imageView.setTag(null);
        this.labelBadge.setTag(null);
        this.liveBadge.setTag(null);
        this.lock.setTag(null);
        this.progressBar.setTag(null);
        this.seasonInfo.setTag(null);
        this.secondaryTitle.setTag(null);
        this.sportDescriptionGroup.setTag(null);
        this.sportsTitle.setTag(null);
        this.subTitle.setTag(null);
        this.tertiaryTitle.setTag(null);
        this.title.setTag(null);
        // Marks every root view as bound, so a later lookup of the binding from any of them finds
        // this object.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
