/*
 * Binds a series tile from the SeriesTile inside a SeriesItem: a poster image with a ripple color,
 * a title with an accessibility label, and a nested logo binding fed with brand values. Clicks and
 * long clicks on the root both go to the EventHandler stored in tileList, which receives the
 * current tile. Nothing is observed, so the views change only through setTile or invalidateAll.
 * executeBindings takes and clears the dirty bits, pushes values into the nested binding, and then
 * runs that binding's pending work in the same pass.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import events.EventHandler;

import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.SeriesTile;

public class BffTileBindingImpl extends BffTileBinding implements app.clicks.ClickListener.ClickHandler, app.clicks.LongClickListener.LongClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The FrameLayout in slot 3 hosts the included logo layout; that layout's own binding is
        // placed in slot 4.
        sIncludes.setIncludes(3, 
            new String[] {"brand_tile_logo_view"},
            new int[] {4},
            new int[] {app.resources3.ResourceIds2.brand_tile_logo_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout9;
    @Nullable
    private final app.binding5.BrandTileLogoBinding tileLogoBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener;

    public BffTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 the image, 2 the title, 3 the logo container and 4 the
        // included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BffTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange has nothing registered and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        this.tileLogoBinding = (app.binding5.BrandTileLogoBinding) bindings[4];
        // setContainedBinding attaches the included binding to this one as its parent.
        setContainedBinding(this.tileLogoBinding);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.clicks.ClickListener(this, 1);
        // Ids 1 and 2 are passed here, but both handlers ignore sourceId.
        longClickListener = new app.clicks.LongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the logo
        // layout.
        tileLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending for this binding.
        if (tileLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources3.BR.tile == variableId) {
            setTile((com.cylara.data.model.api.bff.SeriesItem) variable);
        }
        else if (app.resources3.BR.actionHandler == variableId) {
            setActionHandler((EventHandler<com.cylara.data.model.api.bff.SeriesItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTile(@Nullable com.cylara.data.model.api.bff.SeriesItem Tile) {
        // The tile is not observed; bit 0x1 feeds mask 0x5, which rebinds every tile view.
        this.bffTile = Tile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources3.BR.tile);
        super.requestRebind();
    }
    public void setActionHandler(@Nullable EventHandler<com.cylara.data.model.api.bff.SeriesItem> ActionHandler) {
        // The handler is stored in tileList. Bit 0x2 is in no mask of executeBindings, because the
        // handler is read at click time.
        this.tileList = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources3.BR.actionHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding shares this binding's lifecycle owner.
        tileLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeriesItem tile = bffTile;
        int tileSeriesTileGradientStartColor = 0;
        java.lang.String tileSeriesTilePosterImageImageUrl = null;
        // 0x5 means tile changed or full rebind. A null tile or series tile leaves title, label,
        // brand and logo URL null, show-logo false, ripple color 0 and poster URL null, and all of
        // these are still applied.
        long tileFlags = dirtyFlags & 0x5L;
        java.lang.String tileSeriesTileWhiteBrandLogo;
        java.lang.String tileSeriesTileTitle;
        boolean tileSeriesTileShouldShowBrandLogoBool;
        java.lang.String tileSeriesTileBrand;
        java.lang.String tileSeriesTileAriaLabel;
        if (tileFlags != 0) {
            SeriesTile tileSeriesTile;
            if (tile != null) {
                tileSeriesTile = tile.getSeriesTile();
            } else {
                tileSeriesTile = null;
            }
            BffImage tileSeriesTilePosterImage;
            GradientColor tileSeriesTileGradientStart;
            if (tileSeriesTile != null) {
                tileSeriesTileWhiteBrandLogo = tileSeriesTile.getWhiteBrandLogo();
                tileSeriesTilePosterImage = tileSeriesTile.getPosterImage();
                tileSeriesTileTitle = tileSeriesTile.getTitle();
                tileSeriesTileGradientStart = tileSeriesTile.getGradientStart();
                tileSeriesTileShouldShowBrandLogoBool = tileSeriesTile.shouldShowBrandLogo();
                tileSeriesTileBrand = tileSeriesTile.getBrand();
                tileSeriesTileAriaLabel = tileSeriesTile.getAriaLabel();
            } else {
                tileSeriesTileAriaLabel = null;
                tileSeriesTileWhiteBrandLogo = null;
                tileSeriesTilePosterImage = null;
                tileSeriesTileTitle = null;
                tileSeriesTileGradientStart = null;
                tileSeriesTileBrand = null;
                tileSeriesTileShouldShowBrandLogoBool = false;
            }
            // Poster URL and gradient color keep their defaults of null and 0 when their objects
            // are missing.
            if (tileSeriesTilePosterImage != null) {
                tileSeriesTilePosterImageImageUrl = tileSeriesTilePosterImage.getImageUrl();
            }
            if (tileSeriesTileGradientStart != null) {
                tileSeriesTileGradientStartColor = tileSeriesTileGradientStart.getColor();
            }
        } else {
            tileSeriesTileAriaLabel = null;
            tileSeriesTileWhiteBrandLogo = null;
            tileSeriesTileTitle = null;
            tileSeriesTileBrand = null;
            tileSeriesTileShouldShowBrandLogoBool = false;
        }
        // batch finished
        if (tileFlags != 0) {
            app.binding4.RippleBindings.setRippleColorImage(this.imageView, tileSeriesTileGradientStartColor);
            app.animation.ImageBindingAdapters.bindSeriesImage(this.imageView, tileSeriesTilePosterImageImageUrl, app.images.ImageDimension.SMALL_MEDIUM);
            // Values go into the included binding's setters and take effect when executeBindingsOn
            // runs at the end of this method.
            this.tileLogoBinding.setShouldShowBrandLogo(tileSeriesTileShouldShowBrandLogoBool);
            this.tileLogoBinding.setBrand(tileSeriesTileBrand);
            this.tileLogoBinding.setLogoUrl(tileSeriesTileWhiteBrandLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tileSeriesTileTitle);
            if(getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(tileSeriesTileAriaLabel);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full rebind, since the listener objects never
            // change.
            this.rootLayout9.setOnClickListener(clickListener);
            this.rootLayout9.setOnLongClickListener(longClickListener);
        }
        // Runs on every pass, so the included binding applies the values pushed above within the
        // same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(tileLogoBinding);
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        SeriesItem tile = bffTile;
        // Tile and handler are read at click time. Without a handler the click is ignored; a null
        // tile is passed on as it is.
        EventHandler<SeriesItem> actionHandler = tileList;
        if (actionHandler != null) {
            actionHandler.onEvent(tile);
        }
    }
    @Override
    public final boolean handleLongClick(int sourceId, android.view.View callbackArg_0) {
        SeriesItem tile = bffTile;
        EventHandler<SeriesItem> actionHandler = tileList;
        // Without a handler this returns false, which leaves the long click unconsumed, in line
        // with the OnLongClickListener contract.
        return actionHandler != null ? actionHandler.onItemLongClick(tile) : false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
