/*
 * Binds a series search-result tile: a poster image, a title label, a brand-logo include, a
 * video-preview include and a click listener. Each setter stores its value in a parent-class
 * field, sets one dirty bit and requests a rebind. executeBindings later copies and clears the
 * bits under the lock, updates only the views whose mask matches a set bit, and finally runs both
 * included bindings. Focus drives alpha, label colour, the logo's locked state and preview
 * autoplay, while the tile drives the image, texts and container visibility. Clicks go through
 * mCallback5 to onItemClick, which reads the click handler, tile and position at click time.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners2.ItemClickListener;

public class SeriesTileBindingImpl extends SearchCollectionItemBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIdMap;
    static {
        // Seven slots: view 1 (a FrameLayout) hosts the video preview include in slot 5, and view
        // 3 (a ConstraintLayout) hosts the brand logo include in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"video_preview_view"},
            new int[] {5},
            new int[] {com.nbcu.tve.bravotv.androidtv.R.layout.video_preview_view});
        sIncludes.setIncludes(3, 
            new String[] {"brand_tile_logo_view"},
            new int[] {6},
            new int[] {com.nbcu.tve.bravotv.androidtv.R.layout.brand_tile_logo_view});
        // No views are looked up by id alone.
        sViewIdMap = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public SeriesTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIdMap));
    }
    private SeriesTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2 for the two tracked includes: the brand logo as local field 0 and
        // the video preview as local field 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (app.binding5.BrandTileLogoBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (VideoPlayerBinding) bindings[5]
            );
        this.imageView.setTag(null);
        setContainedBinding(this.mboundView01);
        this.container4 = (android.widget.FrameLayout) bindings[1];
        this.container4.setTag(null);
        // This field is named root, but the unqualified root passed to setRootTag below is the
        // constructor parameter, which shadows it.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.root.setTag(null);
        this.container.setTag(null);
        this.labelView.setTag(null);
        setContainedBinding(this.previewBinding);
        setRootTag(root);
        // listeners
        mCallback5 = new app.listeners2.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the invalidate-all bit; every mask in executeBindings includes it, so
                // this bit alone rebinds all views.
                mDirtyFlags = 0x400L;
        }
        // Both includes are invalidated as well, so their views refresh in the same pass.
        previewBinding.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (previewBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids are compared in order, and the last branch uses the literal 358, which is also
            // the id notified by setDisplayState; unknown ids return false.
            if (app.resources3.BR.item == variableId) {
                setTile((com.cylara.data.model.api.bff.SeriesItem) variable);
            }
            else if (app.resources3.BR.itemMapper == variableId) {
                setLabelState((gardatix.coordinator.Coordinator) variable);
            }
            else if (app.resources3.BR.position == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (app.resources3.BR.mappedItem == variableId) {
                setCarouselState((carousel.CarouselState2) variable);
            }
            else if (app.resources3.BR.hasFocus == variableId) {
                setFocused((java.lang.Boolean) variable);
            }
            else if (app.resources3.BR.hasMappedItem == variableId) {
                setSelected((java.lang.Boolean) variable);
            }
            else if (app.resources3.BR.clickHandler == variableId) {
                setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
            }
            else if (358 == variableId) {
                setDisplayState((app.analytics.video.VideoPreviewAnalytics) variable);
            }
        
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTile(@Nullable com.cylara.data.model.api.bff.SeriesItem Tile) {
        // The tile is stored in the parent's item field; bit 0x4 is tested by mask 0x404, which
        // updates the image, texts and visibility.
        this.item = Tile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    public void setLabelState(@Nullable gardatix.coordinator.Coordinator LabelState) {
        // Stored as listener, but forwarded to the preview as media info in executeBindings.
        this.listener = LabelState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x10 is in no mask, so a new position changes no view; the position is only read
        // when a click arrives.
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    public void setCarouselState(@Nullable carousel.CarouselState2 CarouselState) {
        this.viewState = CarouselState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }
    public void setFocused(boolean Focused) {
        // Focus is kept in the parent's selected field and the selection flag in its expanded
        // field; executeBindings reads them back in that crossed form.
        this.selected = Focused;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.expanded = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler ClickHandler) {
        // Like position, bit 0x100 triggers no view update; the handler is read at click time.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    public void setDisplayState(@Nullable app.analytics.video.VideoPreviewAnalytics DisplayState) {
        this.dataModel = DisplayState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner, so their LiveData observers follow this
        // binding.
        previewBinding.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Field id 0 on either include sets a bit (0x1 or 0x2) that no mask tests, so it only
            // causes a pass that runs the includes' own bindings.
            return onChangeMboundView01((app.binding5.BrandTileLogoBinding) object, fieldId);
        case 1 :
            return onChangePreviewBinding((VideoPlayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView01(app.binding5.BrandTileLogoBinding MboundView01, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewBinding(VideoPlayerBinding PreviewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under the lock; a setter called during the pass sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.SeriesItem tile = item;
        gardatix.coordinator.Coordinator labelState = listener;
        carousel.CarouselState2 carouselState = viewState;
        boolean focused = this.selected;
        boolean selected = this.expanded;
        app.analytics.video.VideoPreviewAnalytics displayState = dataModel;
        java.lang.String title = null;
        float alphaValue = 0f;
        com.cylara.data.model.api.bff.SeriesTile seriesTile = null;
        int labelViewViewTVWhite70 = 0;
        java.lang.String brand = null;
        java.lang.String logoUrl = null;
        com.cylara.data.model.api.bff.BffImage posterImage = null;
        boolean tileNotNull = false;
        java.lang.String tileBffImageImageUrl = null;

        // This block runs when the tile changed or on full invalidation; a null tile or null
        // series data leaves brand, title, logo and image URL null and tileNotNull false.
        if ((dirtyFlags & 0x404L) != 0) {

                // read tile != null
                tileNotNull = (tile != null);
                // read tile.seriesTile
                seriesTile = ((tile != null) ? tile.getSeriesTile() : null);


                if (seriesTile != null) {
                    // read tile.seriesTile.brand
                    brand = seriesTile.getBrand();
                    // read tile.seriesTile.title
                    title = seriesTile.getTitle();
                    // read tile.seriesTile.whiteBrandLogo
                    logoUrl = seriesTile.getWhiteBrandLogo();
                    // read tile.seriesTile.posterImage
                    posterImage = seriesTile.getPosterImage();
                }


                // read tile.seriesTile.posterImage.imageUrl
                tileBffImageImageUrl = ((posterImage != null) ? posterImage.getImageUrl() : null);
        }
        // Mask 0x440 is the focus bit or invalidate-all.
        if ((dirtyFlags & 0x440L) != 0) {
            if ((dirtyFlags & 0x440L) != 0) {
                if (focused) {
                    // These bits only record the branch taken in the local copy; nothing later
                    // tests them.
                    dirtyFlags |= 0x1000L | 0x4000L;
                }
                else {
                    dirtyFlags |= 0x800L | 0x2000L;
                }
            }

            // For example, an unfocused tile is drawn at 0.7 alpha with the white70 label colour,
            // and a focused one at 1.0 with white.
            alphaValue = ((focused) ? 1.0f : 0.7f);
            labelViewViewTVWhite70 = androidx.databinding.ViewDataBinding.getColorFromResource(labelView, ((focused) ? com.cylara.cpc.core.R.color.white : com.nbcu.tve.bravotv.androidtv.R.color.white70));
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // View.setAlpha needs API 11, so this guard leaves older devices at full opacity.
            if (getBuildSdkInt() >= 11) {
                this.imageView.setAlpha(alphaValue);
            }
            // The brand logo's locked state and the preview's autoplay both follow focus, so a
            // preview autoplays only on the focused tile.
            this.mboundView01.setLocked(focused);
            this.labelView.setTextColor(labelViewViewTVWhite70);
            this.previewBinding.setAutoPlay(focused);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // The poster URL is loaded at SMALL_MEDIUM size; a null URL is passed through as is.
            app.animation.ImageBindingAdapters.bindImage(this.imageView, tileBffImageImageUrl, app.images.ImageDimension.SMALL_MEDIUM);
            this.mboundView01.setBrand(brand);
            this.mboundView01.setLogoUrl(logoUrl);
            // The whole tile container is hidden while no tile is set.
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.container, tileNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, title);
        }
        // This runs only on full invalidation: the logo is told to show, and the click listener is
        // installed once rather than on every change.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView01.setShouldShowBrandLogo(Boolean.TRUE);
            this.container.setOnClickListener(mCallback5);
        }
        // Each preview input has its own bit, so changing one does not resend the others.
        if ((dirtyFlags & 0x408L) != 0) {
            this.previewBinding.setMediaInfo(labelState);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.previewBinding.setHasAds(selected);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.previewBinding.setStreamInfo(carouselState);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.previewBinding.setAdMetadata(displayState);
        }
        // The includes run last, so they see the values just set on them in this pass.
        executeBindingsOn(previewBinding);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = this.clickHandler;
        // tile
        com.cylara.data.model.api.bff.SeriesItem tile = item;
        // position
        java.lang.Integer position = this.position;

        // Fields were copied into locals first, so one consistent set of values is used; with no
        // click handler the click is ignored, and position is passed as null if it was never set.
        if (clickHandler != null) {
            clickHandler.onSeriesItemClick(callbackArg_0, position, tile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView01
        flag 1 (0x2L): previewBinding
        flag 2 (0x4L): tile
        flag 3 (0x8L): labelState
        flag 4 (0x10L): position
        flag 5 (0x20L): carouselState
        flag 6 (0x40L): focused
        flag 7 (0x80L): selected
        flag 8 (0x100L): clickHandler
        flag 9 (0x200L): displayState
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): focused is false
        flag 12 (0x1000L): focused is true
        flag 13 (0x2000L): focused is false
        flag 14 (0x4000L): focused is true
    flag mapping end*/
}
