/*
 * Binds a series item to a tile showing a poster, a title, a brand logo and a selection overlay,
 * and sends clicks to a stored handler. The item and handler setters set bits in dirtyFlags. The
 * item's content description and selected flag are observables registered as local fields 0 and 1,
 * so their changes set bits too. executeBindings takes and clears the bits, re-reads only the
 * affected parts, updates the views and the included logo binding, then flushes it. Bit 0x10 means
 * a full rebind.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.clicks.ClickListener;
import app.images.ImageDimension;
import app.resources3.BR;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class SeriesTileBinding extends OnboardingFavoriteSeriesItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the brand logo layout included in slot 4 is bound at index 5. No view
        // is found by id alone.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(4, 
            new String[] {"brand_tile_logo_view"},
            new int[] {5},
            new int[] {app.resources3.ResourceIds2.brand_tile_logo_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout selectionLayout;
    private final BrandTileLogoBinding logoBinding;
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 description observable, 0x2 selected observable, 0x4 item, 0x8 click handler, 0x10
     * full rebind. The -1 start becomes 0x10 when the constructor calls invalidateAll. Guarded by
     * synchronized(this).
     */
    private long dirtyFlags = -1L;

    public SeriesTileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SeriesTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields are tracked: the content description as id 0 and the
        // selected flag as id 1. Slots 4, 1 and 3 go to the superclass in its constructor's order.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.root.setTag(null);
        this.logo.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.selectionLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.selectionLayout.setTag(null);
        this.logoBinding = (BrandTileLogoBinding) bindings[5];
        setContainedBinding(this.logoBinding);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Must follow every field assignment, since it invalidates logoBinding and requests the
        // first rebind.
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x10 alone. Every mask in executeBindings includes 0x10, so the
     * next pass rewrites all views and re-registers both observables.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        logoBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (logoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cylara.data.model.api.bff.SeriesItem) variable);
        }
        else if (BR.tileAction == variableId) {
            setTileAction((events.EventHandler<com.cylara.data.model.api.bff.SeriesItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        logoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings; any other id sets
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onContentDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification sets 0x1, and ObservableField.set notifies with BR._all.
     * The next pass then re-reads just the description, through mask 0x15.
     */
    private boolean onContentDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> SeriesItemContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    /**
     * Example: item.getIsSelected().set(true) arrives here with BR._all and sets 0x2. The next
     * pass runs only the 0x16 blocks, showing selectionLayout without reloading the poster.
     */
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean SeriesItemIsSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }


    /**
     * Stored in brand. Bit 0x4 falls inside the 0x15, 0x14 and 0x16 masks, so a new item re-reads
     * every tile value and moves both observable registrations to the new item's fields.
     */
    public void setItem(@Nullable com.cylara.data.model.api.bff.SeriesItem Item) {
        this.brand = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Stored in brands. Bit 0x8 drives no view work, because handleClick reads the handler when a
     * click happens.
     */
    public void setTileAction(@Nullable events.EventHandler<com.cylara.data.model.api.bff.SeriesItem> TileAction) {
        this.brands = TileAction;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tileAction);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a bit set mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.SeriesItem item = this.brand;
        androidx.databinding.ObservableField<java.lang.String> seriesItemContentDescription = null;
        java.lang.String seriesTileWhiteBrandLogo = null;
        java.lang.String contentDescriptionGet = null;
        com.cylara.data.model.api.bff.BffImage seriesTilePosterImage = null;
        java.lang.String seriesItemSeriesTileBrand = null;
        java.lang.String seriesTileTitle = null;
        boolean seriesTileShouldShowBrandLogo = false;
        androidx.databinding.ObservableBoolean seriesItemIsSelected = null;
        com.cylara.data.model.api.bff.SeriesTile seriesItemSeriesTile = null;
        java.lang.String seriesTilePosterImageGetImageUrl = null;
        boolean seriesItemIsSelectedGet = false;

        // 0x17 covers every bit except the click handler.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    if (item != null) {
                        // read item.ContentDescription
                        seriesItemContentDescription = item.getContentDescription();
                    }
                // Moves the listener to the current observable, or drops it when null. Later set
                // calls on this item's description then reach onFieldChange with id 0, and the old
                // item's description no longer does.
                updateRegistration(0, seriesItemContentDescription);


                if (seriesItemContentDescription != null) {
                    // read item.ContentDescription.get()
                    contentDescriptionGet = seriesItemContentDescription.get();
                }
            }
            // Runs only for a new item or a full rebind. A null item or series tile leaves every
            // value null or false.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (item != null) {
                        // read com.cylara.data.model.api.bff.SeriesTile
                        seriesItemSeriesTile = item.getSeriesTile();
                    }


                    if (seriesItemSeriesTile != null) {
                        // read com.cylara.data.model.api.bff.SeriesTile.WhiteBrandLogo
                        seriesTileWhiteBrandLogo = seriesItemSeriesTile.getWhiteBrandLogo();
                        // read com.cylara.data.model.api.bff.SeriesTile.PosterImage
                        seriesTilePosterImage = seriesItemSeriesTile.getPosterImage();
                        // read com.cylara.data.model.api.bff.SeriesTile.Title
                        seriesTileTitle = seriesItemSeriesTile.getTitle();
                        // read com.cylara.data.model.api.bff.SeriesTile.shouldShowBrandLogo()
                        seriesTileShouldShowBrandLogo = seriesItemSeriesTile.shouldShowBrandLogo();
                        // read com.cylara.data.model.api.bff.SeriesTile.Brand
                        seriesItemSeriesTileBrand = seriesItemSeriesTile.getBrand();
                    }

                // The URL stays null when the poster image is missing, and null is passed on to
                // the image adapter.
                if (seriesTilePosterImage != null) {
                    // read com.cylara.data.model.api.bff.SeriesTile.PosterImage.ImageUrl
                    seriesTilePosterImageGetImageUrl = seriesTilePosterImage.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    if (item != null) {
                        // read item.IsSelected
                        seriesItemIsSelected = item.getIsSelected();
                    }
                // Same registration step for local id 1, so toggling the current item's selection
                // is observed.
                updateRegistration(1, seriesItemIsSelected);


                if (seriesItemIsSelected != null) {
                    // read item.IsSelected.get()
                    seriesItemIsSelectedGet = seriesItemIsSelected.get();
                }
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // The poster is loaded into logo at SMALL; the brand values go to the nested logo
            // binding.
            app.animation.ImageBindingAdapters.bindOnBoardingImage(this.logo, seriesTilePosterImageGetImageUrl, ImageDimension.SMALL);
            this.logoBinding.setShouldShowBrandLogo(seriesTileShouldShowBrandLogo);
            this.logoBinding.setBrand(seriesItemSeriesTileBrand);
            this.logoBinding.setLogoUrl(seriesTileWhiteBrandLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, seriesTileTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The description is only applied when getBuildSdkInt reports 4 or higher.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.contentLayout.setContentDescription(contentDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full rebind attaches the listener, once after construction.
            this.contentLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindingAdapterKt.setVisible(this.selectionLayout, seriesItemIsSelectedGet);
        }
        // Applies, in this pass, the brand values just set on the logo binding.
        executeBindingsOn(logoBinding);
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // The item and handler are read when the click happens. With no handler the click is
        // dropped; otherwise the current item, possibly null, goes to onEvent.
        final com.cylara.data.model.api.bff.SeriesItem seriesItemBCallbackBrand = this.brand;
        // action
        events.EventHandler<com.cylara.data.model.api.bff.SeriesItem> callbackBinderBrandsItemTileActionAction = this.brands;

        boolean callbackBinderBrandsItemTileActionActionJavaLangObjectNull = false;

    
                callbackBinderBrandsItemTileActionActionJavaLangObjectNull = (callbackBinderBrandsItemTileActionAction) != (null);
        if (callbackBinderBrandsItemTileActionActionJavaLangObjectNull) {
                            callbackBinderBrandsItemTileActionAction.onEvent(seriesItemBCallbackBrand);
        }
    }
}
