/*
 * Binds a series item's tile and a separately supplied image URL onto a series tile: its title,
 * accessibility label, brand logo and artwork. Each setter ORs its own bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose mask they match. The included brand logo is a nested binding, and this binding forwards
 * its invalidation, pending state, lifecycle owner and execution.
 */
package app.tiles;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.data.model.api.bff.SeriesItem;
import app.resources3.BR;
import resources.LayoutIds;

public class SeriesTileBindingImpl extends AbstractSeriesTileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: the root at 0, the image at 1, the title at 2, and the brand logo
        // layout, included in the root, at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
            sIncludes.setIncludes(0, 
            new String[] {"brand_tile_logo"},
            new int[] {3},
            new int[] {LayoutIds.brand_tile_logo});
        sViewsWithIds = null;
    }

    /**
     * Only a whole-object change of the logo binding marks bit 0x1. No branch in executeBindings
     * tests 0x1, so the change reaches only the nested run at the end.
     */
    private boolean onBrandLogoChanged(LogoBinding BrandLogo, int BrandLogofield) {
        switch (BrandLogofield) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag: 0x1 brand logo binding changed, 0x2 image url changed, 0x4 series item changed, 0x8 full rebind
    private  long mDirtyFlags = -1L;

    public SeriesTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SeriesTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LogoBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        setContainedBinding(this.brandLogo);
        this.image.setTag(null);
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because it falls in both masks 0xc and 0xa, so the first
                // pass fills the title, the logo and the image.
                mDirtyFlags = 0x8L;
        }
        brandLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.seriesItem == variableId) {
            setSeriesItem((SeriesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This marks only 0x2, so the next pass reloads the image (mask 0xa) without reading the
     * series item (mask 0xc).
     */
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    /**
     * This marks only 0x4, so the next pass reads the series tile again and leaves the image
     * alone.
     */
    public void setSeriesItem(@Nullable SeriesItem SeriesItem) {
        this.mSeriesItem = SeriesItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.seriesItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBrandLogoChanged((LogoBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        SeriesItem seriesItem = mSeriesItem;
        java.lang.String seriesTileWhiteBrandLogo = null;
        java.lang.String seriesTileTitle = null;
        boolean seriesTileShouldShowBrandLogo = false;
        java.lang.String seriesTileBrand = null;
        com.cylara.data.model.api.bff.SeriesTile seriesItemSeriesTile = null;
        java.lang.String seriesTileAriaLabel = null;

        // Mask 0xc joins a series item change (0x4) with a full rebind (0x8). For example, bits
        // 0x2 give 0x2 & 0xc = 0, so this block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {


            // read seriesItem.seriesTile
            seriesItemSeriesTile = (seriesItem != null) ? seriesItem.getSeriesTile() : null;

            if ((dirtyFlags & 0xcL) != 0) {
                // A null series item or tile leaves every value at its default: null texts and
                // URL, and false for the logo flag.
                if (seriesItemSeriesTile != null) {
                    // read seriesItem.seriesTile.whiteBrandLogo
                    seriesTileWhiteBrandLogo = seriesItemSeriesTile.getWhiteBrandLogo();
                    // read seriesItem.seriesTile.title
                    seriesTileTitle = seriesItemSeriesTile.getTitle();
                    // read seriesItem.seriesTile.shouldShowBrandLogo
                    seriesTileShouldShowBrandLogo = seriesItemSeriesTile.shouldShowBrandLogo();
                    // read seriesItem.seriesTile.brand
                    seriesTileBrand = seriesItemSeriesTile.getBrand();
                    // read seriesItem.seriesTile.ariaLabel
                    seriesTileAriaLabel = seriesItemSeriesTile.getAriaLabel();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Here the white-logo flag follows the tile's shouldShowBrandLogo on every item
            // change, instead of being fixed to TRUE on a full rebind as in the other tiles.
            this.brandLogo.setWhiteLogo(seriesTileShouldShowBrandLogo);
            this.brandLogo.setBrandName(seriesTileBrand);
            this.brandLogo.setLogoUrl(seriesTileWhiteBrandLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, seriesTileTitle);
            if(getBuildSdkInt() >= 4) {
                this.root.setContentDescription(seriesTileAriaLabel);
            }
        }
        // Mask 0xa joins an image URL change (0x2) with a full rebind (0x8), so a new series item
        // alone leaves the image as it was.
        if ((dirtyFlags & 0xaL) != 0) {

            app.animation.ImageBindingAdapters.bindImage(this.image, imageUrl, app.images.ImageDimension.SMALL_MEDIUM);
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(brandLogo);
    }
}
