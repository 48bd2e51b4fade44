/*
 * Binds a brand list item to a container, a logo image and a title. Each setter stores a value,
 * sets a dirty bit and requests a rebind; executeBindings later takes the bits and updates only
 * the views whose inputs changed. Bit 1 is the item, 2 the active flag, 8 the selected flag and 16
 * a full refresh; bits 128 and 256 are added during binding to pick the white or the color logo.
 * The selected state drives the title color and which logo loads, while the tile's machine name
 * decides whether the logo is shown at all.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import events.EventHandler;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.ColorIds;

import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.BrandTile;

public class ShowsNetworksListItemBindingImpl extends ItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final AppCompatTextView titleView;
    private long dirtyFlags;

    public ShowsNetworksListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Only stores the handler: no dirty bit is set and executeBindings does not read it, so no
     * rebind follows.
     */
    public void setBrandCallback(@Nullable EventHandler<BrandItem> brandCallback) {
        itemAction = brandCallback;
    }

    @Override
    protected void executeBindings() {
        long j;
        // Take and clear the bits under the lock, so a setter called while binding runs marks a
        // fresh pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BrandItem brandItem = item;
        boolean z = active;
        Boolean bool = selected;
        boolean isSelected = false;
        BrandTile brandTile;
        String brandTileDisplayTitle;
        boolean machineNameIsAll;
        boolean machineNameIsNotAll;
        String str = null;
        int i = 0;
        // Mask 17 covers the item bit 1 and the refresh bit 16; both the title and the logo
        // visibility come from the item.
        if ((j & 17) != 0) {
            BrandTile titleBrandTile = brandItem != null ? brandItem.getBrandTile() : null;
            brandTile = brandItem != null ? brandItem.getBrandTile() : null;
            brandTileDisplayTitle = titleBrandTile != null ? titleBrandTile.getDisplayTitle() : null;
            String machineName = brandTile != null ? brandTile.getMachineName() : null;
            // The check ignores case, so "ALL" also marks the all tile; a missing tile or machine
            // name counts as not-all, which keeps the logo visible.
            machineNameIsAll = machineName != null ? machineName.equalsIgnoreCase("all") : false;
            machineNameIsNotAll = !machineNameIsAll;
        } else {
            brandTileDisplayTitle = null;
            brandTile = null;
            machineNameIsAll = false;
            machineNameIsNotAll = false;
        }
        // Mask 25 means item, selected or refresh, the inputs of the logo choice; a null selected
        // unboxes to false.
        if ((25 & j) != 0) {
            isSelected = ViewDataBinding.safeUnbox(bool);
            if ((j & 24) != 0) {
                j |= isSelected ? 64 : 32;
            }
            if ((j & 25) != 0) {
                // Records the logo choice in j: selected adds 256 (color), otherwise 128 (white),
                // and the 384 block below reads it.
                j |= isSelected ? 256L : 128L;
            }
            if ((j & 24) != 0) {
                // Selected and unselected pick different color resources; only the selected bit 8
                // or refresh 16 recolors the title.
                i = ViewDataBinding.getColorFromResource(titleView, isSelected
                        ? ColorIds.network_unselected
                        : ColorIds.white75);
            }
        }
        String colorBrandLogo;
        String whiteLogo;
        if ((384 & j) != 0) {
            if (brandItem != null) {
                // The tile is read again because the item block may have been skipped: with only
                // the selected bit set (j = 8), brandTile is still null from the else branch when
                // a logo must be chosen.
                brandTile = brandItem.getBrandTile();
            }
            colorBrandLogo = ((256 & j) == 0 || brandTile == null)
                    ? null
                    : brandTile.getColorBrandLogo();

            whiteLogo = ((128 & j) == 0 || brandTile == null)
                    ? null
                    : brandTile.getWhiteBrandLogo();
        } else {
            colorBrandLogo = null;
            whiteLogo = null;
        }
        // Selected tiles show the color logo, the others the white one.
        if ((25 & j) != 0) {
            str = isSelected ? colorBrandLogo : whiteLogo;
        }
        // The click state is set only on a full refresh, since it never changes.
        if ((16 & j) != 0) {
            container.setClickable(true);
        }
        // Mask 18 means active bit 2 or refresh; focus in both touch and non-touch modes follows
        // the active flag.
        if ((18 & j) != 0) {
            container.setFocusable(z);
            container.setFocusableInTouchMode(z);
        }
        if ((24 & j) != 0) {
            titleView.setTextColor(i);
        }
        if ((j & 17) != 0) {
            // The "all" tile shows its title instead of a logo; the others show it under theirs.
            titleView.setText(brandTileDisplayTitle);
            BindingAdapters.setGoneUnless(titleView, true);
            BindingAdapters.setGoneUnless(imageView, machineNameIsNotAll);
            // setContentDescription exists from API level 4, so the description is guarded by the
            // build SDK.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                imageView.setContentDescription(brandTileDisplayTitle);
            }
        }
        if ((j & 25) != 0) {
            // Runs for item, selected or refresh changes; a null str from a missing tile is passed
            // through to the loader.
            BindingAdapters.loadCircleImage(imageView, str, ImageDimension.SMALL);
        }
    }

    /**
     * Only the focusability block (mask 18) reads the active flag.
     */
    public void setSelected(boolean isActive) {
        active = isActive;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }

    public void setBrandTile(@Nullable BrandItem brandTile) {
        item = brandTile;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * A null value binds like false through safeUnbox.
     */
    public void setHighlighted(@Nullable Boolean highlighted) {
        selected = highlighted;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 instead of OR-ing is enough because bit 16 is in every mask
            // executeBindings tests.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sends a generic variable id to its typed setter and returns false for ids this layout does
     * not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setBrandTile((BrandItem) variable);
        } else if (BR.active == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.itemAction == variableId) {
            setBrandCallback((EventHandler) variable);
        } else if (BR.selected == variableId) {
            setHighlighted((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    private ShowsNetworksListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // Every bit starts set; the invalidateAll call at the end replaces them with the refresh
        // bit 16.
        dirtyFlags = -1L;
        // Indices follow mapBindings order: 0 container, 1 logo image, 2 title; clearing the tags
        // drops the layout's binding tags.
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        titleView = (AppCompatTextView) bindings[2];
        titleView.setTag(null);
        imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
