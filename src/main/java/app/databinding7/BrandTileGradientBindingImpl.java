/*
 * Binds a brand item, a gradient event, a live flag and a preview switch onto the views of the
 * brand tile. Each setter stores its value, sets its own dirty bit under the object lock and
 * schedules a rebind. executeBindings later takes and clears the accumulated bits in one step and
 * updates only the views whose inputs those bits cover. The full-rebind bit 0x10 is part of every
 * mask, so invalidateAll, which the constructor also runs, refreshes every view.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.animation.ImageBindingAdapters;
import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.images.ImageDimension;
import app.resources3.BR;
import app.res4.ColorRes2;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.BrandTile;
import com.cylara.ui.gardatix.widget.GardatixPreviewView;

/**
 * Dirty bits: 0x1 brand tile, 0x2 gradient event, 0x4 live, 0x8 gardatix, 0x10 full rebind.
 */
public class BrandTileGradientBindingImpl extends BrandTileGradientBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Both are null because the layout has no included layouts and no views looked up by id
        // alone, so mapBindings finds the four views through their binding tags.
        INCLUDES = null;
        VIEW_IDS = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with only the
     * full-rebind bit.
     */
    private long dirtyFlags = -1;

    public BrandTileGradientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of bound views; the resulting array is indexed container 0, preview 1,
        // logo 2, title 3, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private BrandTileGradientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // reports no change.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (GardatixPreviewView) bindings[1]
        );
        // Clears the tags that mapBindings used to find each view.
        this.logo.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        this.preview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending single bits, since 0x10 alone
            // already selects every branch in executeBindings.
            dirtyFlags = 0x10L;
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
        // Routes a generic variable id to its typed setter and returns false for ids this layout
        // does not declare; BR.item feeds the brand tile and BR.flag the live flag. The gardatix
        // value is unboxed to boolean, so it must be a non-null Boolean.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setBrandTile((BrandItem) variable);
        } else if (BR.gradientEvent == variableId) {
            setGradientEvent((GradientBackgroundEvent) variable);
        } else if (BR.flag == variableId) {
            setLive((Boolean) variable);
        } else if (BR.gardatixEnabled == variableId) {
            setGardatixEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBrandTile(@Nullable BrandItem brandTile) {
        this.brandTile = brandTile;
        // The field is written before the bit, so the pass scheduled by requestRebind reads the
        // new value; the bit is set under the same lock that executeBindings uses to read and
        // clear the flags.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setGradientEvent(@Nullable GradientBackgroundEvent gradientEvent) {
        this.gradientEvent = gradientEvent;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gradientEvent);
        super.requestRebind();
    }

    @Override
    public void setLive(@Nullable Boolean live) {
        this.live = live;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    public void setGardatixEnabled(boolean gardatixEnabled) {
        this.gardatixEnabled = gardatixEnabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.gardatixEnabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called while views are being updated sets
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemTileWhiteBrandLogo = null;
        String itemTileDisplayTitle = null;
        BrandItem brandTile = this.brandTile;
        BrandTile item = null;
        GradientBackgroundEvent gradientEvent = this.gradientEvent;
        Boolean live = this.live;
        boolean isSelected = false;
        int titleColor = 0;
        boolean gardatixEnabled = this.gardatixEnabled;
        int itemGradientStart = 0;
        int itemGradientEnd = 0;

        // Example: after only setLive(true) the flags are 0x4. This block runs, 0x14 picks the
        // white title color, 0x11 is clear so the logo and title text are left alone, 0x17 rebinds
        // the gradient with isSelected true, and 0x18 is clear so the preview is untouched.
        if ((dirtyFlags & 0x17L) != 0) {

            if (brandTile != null) {
                // read brandTile.brandTile
                item = brandTile.getBrandTile();
            }
            // read safeUnbox(live)
            isSelected = ViewDataBinding.safeUnbox(live);
            // Bits 0x40 and 0x20 record which title-color branch was taken, selected or not.
            if ((dirtyFlags & 0x14L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // Gradient colors are read whenever the brand, gradient, live or full bit is set,
            // because the gradient adapter takes all of them together; a null item leaves both at
            // 0.
            if (item != null) {
                // read brandTile.brandTile.gradientStart
                itemGradientStart = item.getGradientStart();
                // read brandTile.brandTile.gradientEnd
                itemGradientEnd = item.getGradientEnd();
            }

            if ((dirtyFlags & 0x11L) != 0) {

                if (item != null) {
                    // read brandTile.brandTile.whiteBrandLogo
                    itemTileWhiteBrandLogo = item.getWhiteBrandLogo();
                    // read brandTile.brandTile.displayTitle
                    itemTileDisplayTitle = item.getDisplayTitle();
                }
            }

            if ((dirtyFlags & 0x14L) != 0) {
                // read safeUnbox(live) ? @color/white : @color/white70
                titleColor = getColorFromResource(title, isSelected ? ColorRes2.white : ColorRes2.white70);
            }
        }
        // Only live or full changes touch the focus scale and title color; the boxed live value,
        // possibly null, goes straight to the scale adapter.
        if ((dirtyFlags & 0x14L) != 0) {

            ViewBindingAdapters.bindFocusScale(this.logo, live);
            this.title.setTextColor(titleColor);
        }
        // The logo image and title text depend only on the brand item, so live and gradient
        // changes skip them.
        if ((dirtyFlags & 0x11L) != 0) {

            ImageBindingAdapters.bindNetworksBrandImage(this.logo, itemTileWhiteBrandLogo, ImageDimension.SMALL_MEDIUM);
            TextViewBindingAdapter.setText(this.title, itemTileDisplayTitle);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.container, gradientEvent, isSelected, itemGradientStart, itemGradientEnd);
        }
        // Gardatix runs on its own bit or a full rebind (0x18).
        if ((dirtyFlags & 0x18L) != 0) {

            this.preview.setGardatixEnabled(gardatixEnabled);
        }
    }

}
