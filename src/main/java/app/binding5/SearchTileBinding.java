/*
 * Binds a series tile in search results: a poster image, title text and an included brand-logo
 * binding, with clicks on the tile container sent to a SearchClickHandler. Each setter stores its
 * value, ORs a bit into dirtyFlags and requests a rebind. executeBindings takes and clears those
 * bits and updates only the views they select. The bits are 1 for the click handler, 2 for the
 * tile, 4 for the position and 16 for a full invalidation. The handler and position are read when
 * a click happens, not while binding.
 */
package app.binding5;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.clicks.ClickListener;
import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.ResourceIds2;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.SeriesTile;

public class SearchTileBinding extends SearchCollectionItemBindingBase implements ClickListener.ClickHandler {
    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * The constructor's invalidateAll replaces this starting value with 16 before any binding pass
     * runs.
     */
    private long dirtyFlags = -1;
    @Nullable
    private final BrandTileLogoBinding includedBinding;
    @Nullable
    private final View.OnClickListener clickListener;

    static {
        // Slot 3 of the five mapped objects is the container that includes brand_tile_logo_view,
        // and that include's binding object fills slot 4.
        INCLUDED_LAYOUTS.setIncludes(3, new String[]{"brand_tile_logo_view"}, new int[]{4}, new int[]{ResourceIds2.brand_tile_logo_view});
        VIEW_IDS = null;
    }

    public SearchTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private SearchTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        logoContainer.setTag(null);
        this.includedBinding = (BrandTileLogoBinding) bindings[4];
        setContainedBinding(this.includedBinding);
        posterImage.setTag(null);
        tileContainer.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // One listener with source id 1 is created here, but it is attached to the tile container
        // only during a full-invalidation pass.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    // Forwards a click on the tile container to the search click handler.
    @Override
    public final void handleClick(int sourceId, View view) {
        // Copying the fields to locals gives one click a consistent view of them. With no handler
        // the click is dropped, while a null position or tile is passed on unchanged.
        SearchClickHandler clickHandler = this.clickHandler;
        SeriesItem seriesItem = this.tile;
        Integer position = this.position;
        if (clickHandler != null) {
            clickHandler.onSeriesItemClick(view, position, seriesItem);
        }
    }

    /**
     * Unlike the other setters, this one sets no dirty bit and requests no rebind.
     */
    public void setFocusListener(@Nullable View.OnFocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    protected void executeBindings() {
        String imageUrl;
        long dirtyFlags;
        String title;
        String whiteBrandLogo;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter running at the same time
            // lands its bit either in this snapshot or in the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SeriesItem seriesItem = this.tile;
        String brandText = null;
        // Mask 18 is the tile bit plus the full-invalidation bit. After setTile alone, dirtyFlags
        // is 2 and 2 & 18 = 2, so the tile views rebind. After setClickHandler alone it is 1, 1 &
        // 18 = 0, and no view changes.
        long tileFlags = dirtyFlags & 18;
        String brand;
        if (tileFlags != 0) {
            SeriesTile seriesTile;
            // A null item or a null series tile leaves the brand, logo, title and image URL all
            // null, and those nulls are then written to the views.
            if (seriesItem != null) {
                seriesTile = seriesItem.getSeriesTile();
            } else {
                seriesTile = null;
            }
            BffImage bffImage;
            if (seriesTile != null) {
                bffImage = seriesTile.getPosterImage();
                brand = seriesTile.getBrand();
                whiteBrandLogo = seriesTile.getWhiteBrandLogo();
                title = seriesTile.getTitle();
            } else {
                brand = null;
                bffImage = null;
                whiteBrandLogo = null;
                title = whiteBrandLogo;
            }
            // brandText first carries the poster URL over to imageUrl and is then reused to hold
            // the brand.
            if (bffImage != null) {
                brandText = bffImage.getImageUrl();
            }
            imageUrl = brandText;
            brandText = brand;
        } else {
            imageUrl = null;
            title = null;
            whiteBrandLogo = title;
        }
        if ((dirtyFlags & 16) != 0) {
            // The brand logo is switched on and the click listener attached only on full
            // invalidation, that is, after construction or after invalidateAll.
            this.includedBinding.setShouldShowBrandLogo(Boolean.valueOf(true));
            tileContainer.setOnClickListener(this.clickListener);
        }
        if (tileFlags != 0) {
            this.includedBinding.setBrand(brandText);
            this.includedBinding.setLogoUrl(whiteBrandLogo);
            ImageBindingAdapters.bindSeriesImage(posterImage, imageUrl, ImageDimension.SMALL_MEDIUM);
            TextViewBindingAdapter.setText(titleText, title);
        }
        // This runs after the include has received its new brand and logo, so those values apply
        // in the same pass.
        executeBindingsOn(this.includedBinding);
    }

    public void setTile(@Nullable SeriesItem tile) {
        this.tile = tile;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.searchClickHandler);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are dropped. 16 matches both the tile
            // mask and the one-time setup check, so every view is rewritten.
            this.dirtyFlags = 16;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable slots, so nothing is registered and there is
        // never a field change to handle.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids return false, which tells the caller the variable is not part of
        // this layout.
        if (BR.searchClickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (BR.item == variableId) {
            setTile((SeriesItem) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.focusChangeListener != variableId) {
            return false;
        } else {
            setFocusListener((View.OnFocusChangeListener) variable);
        }
        return true;
    }
}
