/*
 * Binds a search result item to one hit. From the hit's series it takes the title, the HTML short
 * description, the title art and the first brand, and fills its own text and image views plus an
 * included brand logo binding. Five other variables are passed straight to the included footer
 * binding, and the label becomes the container's tag. Setters only store a value, OR a bit into
 * dirtyFlags and request a rebind; executeBindings then refreshes just the views whose mask
 * matches. Clicks on the container go through an ItemClickListener back to onItemClick, which
 * forwards the view and the current hit to the click handler.
 */
package app.databinding2;

import app.resources3.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.nbcu.tve.bravotv.androidtv.R;

public class ViewSearchResultShowEmptyBindingTelevisionImpl extends ViewSearchResultShowEmptyBinding implements app.listeners2.ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Uses eight slots. The view in slot 1 includes the video preview layout bound in slot 6,
        // and the view in slot 5 includes the brand tile logo layout bound in slot 7.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1,
            new String[]{"video_preview_view"},
            new int[]{6},
            new int[]{R.layout.video_preview_view});
        includedLayouts.setIncludes(5,
            new String[]{"brand_tile_logo_view"},
            new int[]{7},
            new int[]{R.layout.brand_tile_logo_view});
        viewIdMap = null;
    }

    /**
     * Bits: 0x1 footer changed, 0x2 hit, 0x4 status, 0x8 progress, 0x10 live, 0x20 highlighted,
     * 0x40 label, 0x80 click handler, 0x100 overlay and 0x200 full invalidation.
     */
    private long dirtyFlags = -1;

    @Nullable
    private final app.binding5.BrandTileLogoBinding brandLogo;

    @NonNull
    private final android.widget.FrameLayout container3;

    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ViewSearchResultShowEmptyBindingTelevisionImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private ViewSearchResultShowEmptyBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the footer is the only observed field, handled by case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (VideoPlayerBinding) bindings[6]
            );
        this.frame.setTag(null);
        this.container3 = (android.widget.FrameLayout) bindings[1];
        this.container3.setTag(null);
        this.brandLogo = (app.binding5.BrandTileLogoBinding) bindings[7];
        setContainedBinding(this.brandLogo);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.footer);
        setRootTag(root);
        // listeners
        this.clickListener = new app.listeners2.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first, then the footer, then the brand logo; the
        // first one that reports pending work decides the result.
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so a full invalidation refreshes
                // all views and reattaches the click listener.
                dirtyFlags = 0x200L;
        }
        footer.invalidateAll();
        brandLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item and BR.clickHandlerSearch come from the app.resources3 BR class, while the other
        // ids are literals. An unmatched id stores nothing and returns false.
        if (BR.item == variableId) {
            setHit((com.cylara.logic.model.AlgoliaHit) variable);
        }
        else if (360 == variableId) {
            setStatus((gardatix.coordinator.Coordinator) variable);
        }
        else if (362 == variableId) {
            setProgress((carousel.CarouselState2) variable);
        }
        else if (156 == variableId) {
            setLive((java.lang.Boolean) variable);
        }
        else if (361 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (233 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (BR.clickHandlerSearch == variableId) {
            setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
        }
        else if (358 == variableId) {
            setOverlay((app.analytics.video.VideoPreviewAnalytics) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit Hit) {
        // The hit is stored without being observed, so later changes inside it are picked up only
        // after the next setHit or invalidateAll.
        this.hit = Hit;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    /**
     * Each setter here stores into the field shown, sets its own bit and requests a rebind. For
     * example, setStatus sets 0x4, which only the 0x204 mask matches, so that pass runs just
     * footer.setMediaInfo before the included bindings execute.
     */
    public void setStatus(@Nullable gardatix.coordinator.Coordinator Status) {
        this.imageState = Status;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }
    public void setProgress(@Nullable carousel.CarouselState2 Progress) {
        this.tile = Progress;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }
    public void setLive(boolean Live) {
        this.titleVisible = Live;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    public void setHighlighted(boolean Highlighted) {
        this.badgeVisible = Highlighted;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }
    public void setLabel(@Nullable java.lang.String Label) {
        this.query = Label;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x80 is in no mask because the handler is not pushed into any view. onItemClick
            // reads it at click time, so a new handler applies from the next click.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    public void setOverlay(@Nullable app.analytics.video.VideoPreviewAnalytics Overlay) {
        this.brandState = Overlay;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also passed to the footer and the brand logo, so all three bindings share
        // one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((VideoPlayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(VideoPlayerBinding Footer, int fieldId) {
        // Only a whole-footer change (field id 0) counts. It sets 0x1, which no mask tests, so
        // that pass reaches the footer only through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so changes made during the pass set
            // fresh bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String hitSeriesBrandsdisplayTitle = null;
        boolean hitSeriesBrandsshowBrandLogo = false;
        java.lang.String hitSeriesShortDescription = null;
        com.cylara.logic.model.AlgoliaHit hit = null;
        java.lang.String hitSeriesTitle = null;
        gardatix.coordinator.Coordinator status = null;
        java.lang.String hitSeriesTitleArtpath = null;
        boolean highlighted = false;
        boolean live = false;
        com.cylara.logic.model.AlgoliaBrand hitSeriesBrands = null;
        java.lang.String hitSeriesBrandswhiteBrandLogopath = null;
        java.lang.String label = null;
        app.analytics.video.VideoPreviewAnalytics overlay = null;
        java.util.ArrayList<com.cylara.logic.model.AlgoliaBrand> hitSeriesBrands2 = null;
        carousel.CarouselState2 progress = null;
        com.cylara.logic.model.AlgoliaSeries hitSeries = null;
        com.cylara.logic.model.AlgoliaImageObject hitSeriesBrandswhiteBrandLogo = null;
        com.cylara.logic.model.AlgoliaImageObject hitSeriesTitleArt = null;
        hit = this.hit;
        status = this.imageState;
        progress = this.tile;
        live = this.titleVisible;
        highlighted = this.badgeVisible;
        label = this.query;
        overlay = this.brandState;


        // Mask 0x202 covers a set hit or a full invalidation. The chain hit, series, first brand,
        // logo stops at the first null and leaves the later values null or false. getFromList
        // yields null for a null or empty brands list, so a series with no brands still gives
        // title, description and art, but the logo is hidden with null text and URL.
        if ((dirtyFlags & 0x202L) != 0) {

                if (hit != null) {
                    // read hit.series
                    hitSeries = hit.getSeries();
                }

                if (hitSeries != null) {
                    // read hit.series.title
                    hitSeriesTitle = hitSeries.getTitle();
                    // read hit.series.shortDescription
                    hitSeriesShortDescription = hitSeries.getShortDescription();
                    // read hit.series.brands
                    hitSeriesBrands2 = hitSeries.getBrands();
                    // read hit.series.titleArt
                    hitSeriesTitleArt = hitSeries.getTitleArt();
                }

                if (hitSeriesBrands2 != null) {
                    // read hit.series.brands.get(0)
                    hitSeriesBrands = androidx.databinding.ViewDataBinding.getFromList(hitSeriesBrands2, 0);
                }

                if (hitSeriesTitleArt != null) {
                    // read hit.series.titleArt.path
                    hitSeriesTitleArtpath = hitSeriesTitleArt.getPath();
                }


                if (hitSeriesBrands != null) {
                    // read hit.series.brands.get(0).displayTitle
                    hitSeriesBrandsdisplayTitle = hitSeriesBrands.getDisplayTitle();
                    // read hit.series.brands.get(0).whiteBrandLogo
                    hitSeriesBrandswhiteBrandLogo = hitSeriesBrands.getWhiteBrandLogo();
                    // read hit.series.brands.get(0).shouldShowBrandLogo()
                    hitSeriesBrandsshowBrandLogo = hitSeriesBrands.shouldShowBrandLogo();
                }

                if (hitSeriesBrandswhiteBrandLogo != null) {
                    // read hit.series.brands.get(0).whiteBrandLogo.path
                    hitSeriesBrandswhiteBrandLogopath = hitSeriesBrandswhiteBrandLogo.getPath();
                }
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.brandLogo.setShouldShowBrandLogo(hitSeriesBrandsshowBrandLogo);
            this.brandLogo.setBrand(hitSeriesBrandsdisplayTitle);
            this.brandLogo.setLogoUrl(hitSeriesBrandswhiteBrandLogopath);
            // The title art is loaded by path with a 16:9 placeholder. The description is set as
            // formatted HTML, while the title is set as plain text.
            app.bindings.ImageBindings.bindImageUrl(this.icon, hitSeriesTitleArtpath, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.placeholder_image_16_9));
            app.binding4.TextBindings.setFormattedHtml(this.subtitleText, hitSeriesShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, hitSeriesTitle);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener object never changes, so it is attached only on a full invalidation.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // The label is stored as the container's tag, not shown as text; only a label change
            // or a full invalidation rewrites it.
            this.container.setTag(label);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.footer.setAutoPlay(live);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.footer.setMediaInfo(status);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.footer.setHasAds(highlighted);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.footer.setStreamInfo(progress);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Mask 0x300 covers the overlay bit or a full invalidation; like the footer setters
            // above, each value has its own mask.
            this.footer.setAdMetadata(overlay);
        }
        // The footer and the brand logo then run their own pending work with the values just
        // pushed.
        executeBindingsOn(footer);
        executeBindingsOn(brandLogo);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = null;
        // hit
        com.cylara.logic.model.AlgoliaHit hit = null;

        clickHandler = this.clickHandler;
        hit = this.hit;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no click handler the click is dropped. The hit is passed on even when it is null.
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.onClickShow(callbackArg_0, hit);
        }
    }
}
