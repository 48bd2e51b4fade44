/*
 * Binds a brand tile. The item's machine name decides whether the all-brands label or the logo
 * image is shown, and the selected and dark flags pick the label colour and which logo URL is
 * loaded. Each setter stores its variable, sets a dirty bit and requests a rebind. executeBindings
 * takes and clears those bits under the lock, adds derived bits for the selected/dark and
 * colour/white branches, and updates only the views whose inputs changed. The bits are 0x1 item,
 * 0x4 selected, 0x8 dark and 0x10 full refresh.
 */
package app.databinding2;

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
import app.images.ImageDimension;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.BrandTile;
import com.nbcu.tve.bravotv.androidtv.R;
import events.EventHandler;

public class BrandTileBindingImpl extends ShowsListItemNetworksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    /**
     * Every bit starts set; the constructor's invalidateAll then narrows it to the full-refresh
     * bit 0x10. Any set bit makes hasPendingBindings return true.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final AppCompatTextView allBrandsLabel;

    public BrandTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the inflated tree: slot 0 is the root frame,
        // slot 1 the logo image handed to the superclass as brandLogo, and slot 2 the all-brands
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private BrandTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        // The binding tags are cleared from the views once they have been captured.
        this.container.setTag(null);
        this.allBrandsLabel = (AppCompatTextView) bindings[2];
        this.allBrandsLabel.setTag(null);
        this.brandLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits that cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrandItem item = this.mItem;
        Boolean isSelected = this.mSelected;
        Boolean isDark = this.mIsDark;
        String logoUrl = null;
        boolean highlighted = false;
        BrandTile brandTile;
        boolean isAllBrands;
        boolean logoVisible;

        // 0x11 is an item change or a full refresh; label and logo visibility depend only on the
        // item. A machine name of "ALL" or "all" gives isAllBrands true and logoVisible false. A
        // null item, tile or name counts as not "all".
        if ((dirtyFlags & 0x11L) != 0) {
            if (item != null) {
                brandTile = item.getBrandTile();
            } else {
                brandTile = null;
            }
            String machineName;
            if (brandTile != null) {
                machineName = brandTile.getMachineName();
            } else {
                machineName = null;
            }
            // read brandTile.machineName.equalsIgnoreCase("all")
            if (machineName != null) {
                isAllBrands = machineName.equalsIgnoreCase("all");
            } else {
                isAllBrands = false;
            }
            logoVisible = !isAllBrands;
        } else {
            brandTile = null;
            isAllBrands = false;
            logoVisible = false;
        }

        boolean isSelectedValue;
        // 0x1d is item, selected, dark or full refresh, and a null Boolean unboxes to false. The
        // derived bit 0x40 (selected) or 0x20 (not selected) records the branch for the steps
        // below.
        if ((dirtyFlags & 0x1dL) != 0) {
            isSelectedValue = ViewDataBinding.safeUnbox(isSelected);
            if (isSelectedValue) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        } else {
            isSelectedValue = false;
        }

        boolean isDarkValue;
        // The dark flag is read only when the tile is not selected, because selection alone
        // decides the outcome.
        if ((dirtyFlags & 0x20L) != 0) {
            isDarkValue = ViewDataBinding.safeUnbox(isDark);
        } else {
            isDarkValue = false;
        }

        int textColor;
        if ((dirtyFlags & 0x1dL) != 0) {
            // a selected tile is drawn like a dark one
            if (isSelectedValue) {
                isDarkValue = true;
            }
            // 0x100 marks the colour-logo branch and 0x80 the white-logo branch. One of the two is
            // always set here, so the 0x180 test below passes whenever this block runs.
            if (isDarkValue) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                dirtyFlags |= isDarkValue ? 0x400L : 0x200L;
            }
            // 0x1c is selected, dark or full refresh, so an item-only change leaves the label
            // colour alone. Example: selected true gives charcoal_grey and highlighted true;
            // selected false with dark null gives white75.
            if ((dirtyFlags & 0x1cL) != 0) {
                textColor = getColorFromResource(allBrandsLabel,
                        isDarkValue ? R.color.charcoal_grey : R.color.white75);
                highlighted = isDarkValue;
            } else {
                highlighted = isDarkValue;
                textColor = 0;
            }
        } else {
            textColor = 0;
        }

        String colorLogo;
        String whiteLogo;
        if ((dirtyFlags & 0x180L) != 0) {
            // brandTile is read again because the item block above left it null when the item bit
            // was clear, for example when only the selection changed.
            if (item != null) {
                brandTile = item.getBrandTile();
            }
            colorLogo = (dirtyFlags & 0x100L) != 0 && brandTile != null ? brandTile.getColorBrandLogo() : null;
            whiteLogo = (dirtyFlags & 0x80L) != 0 && brandTile != null ? brandTile.getWhiteBrandLogo() : null;
        } else {
            colorLogo = null;
            whiteLogo = null;
        }

        long logoFlags = dirtyFlags & 0x1dL;
        if (logoFlags != 0) {
            // Example: selected false with dark true loads the tile's colour logo, and both false
            // load its white logo. A null tile gives a null URL.
            logoUrl = highlighted ? colorLogo : whiteLogo;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            allBrandsLabel.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setGoneUnless(allBrandsLabel, isAllBrands);
            BindingAdapters.setGoneUnless(brandLogo, logoVisible);
        }
        if (logoFlags != 0) {
            BindingAdapters.loadImage(brandLogo, logoUrl, ImageDimension.SMALL);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids not matched below leave this false.
        boolean variableSet = true;
        if (178 == variableId) {
            setItem((BrandItem) variable);
        }
        else if (92 == variableId) {
            setOnBrandClick((EventHandler<BrandItem>) variable);
        }
        else if (103 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (267 == variableId) {
            setIsDark((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The click handler is only stored: it sets no dirty bit and requests no rebind.
     */
    public void setOnBrandClick(@Nullable EventHandler<BrandItem> OnBrandClick) {
        this.mOnBrandClick = OnBrandClick;
    }

    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mSelected = IsSelected;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    public void setItem(@Nullable BrandItem Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    public void setIsDark(@Nullable Boolean IsDark) {
        this.mIsDark = IsDark;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
