/*
 * Binds one search result tile: the hit's movie supplies the title-art image, the HTML-formatted
 * short description, the short title and the first brand's logo data, while the other setters feed
 * the included video preview binding and the actions view. Each setter stores its value in a
 * base-class field, sets its own bit in dirtyFlags, notifies its property id and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose mask
 * matches. Clicks on the actions view reach onItemClick through ItemClickListener and go to the
 * click handler together with the current hit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.video.VideoPreviewAnalytics;
import app.binding4.TextBindings;
import app.binding5.BrandTileLogoBinding;
import app.bindings.ImageBindings;
import carousel.CarouselState2;
import app.listeners2.ItemClickListener;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaMovies;
import com.nbcu.tve.bravotv.androidtv.R;
import gardatix.coordinator.Coordinator;

import java.util.ArrayList;

public class SearchHitTileBinding extends BaseSearchHitTileBinding implements ItemClickListener.OnItemClickCallback {

    /**
     * Declares which mapped views host included layouts: view 1 hosts the video preview filling
     * slot 6, and view 5 hosts the brand logo filling slot 7, as set up in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIncludeIds;
    /**
     * Frame from slot 1 of the mapped views, the parent of the included video preview.
     */
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Binding for the included brand logo layout in slot 7; executeBindings pushes the brand
     * title, logo flag and logo URL into it and then runs it.
     */
    @Nullable
    private final BrandTileLogoBinding bindingBrandTileLogoBinding;
    /**
     * Created once in the constructor with source id 1 and attached to the actions view on a full
     * rebind; it calls back into onItemClick.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Pending-change bits: 1 preview field change, 2 hit, 4 artwork model, 8 metadata model, 16
     * title-visible, 32 highlighted, 64 tag, 128 click handler, 256 badge model, 512 full
     * invalidate. Read and written only inside synchronized(this).
     */
    private long dirtyFlags;

    public SearchHitTileBinding(@Nullable DataBindingComponent rootBind, @NonNull View rootView) {
        // Maps 8 views from the inflated tree, resolving the two includes to their child bindings,
        // then hands that array to the private constructor.
        this(rootBind, rootView, mapBindings(rootBind, rootView, 8, includedLayouts, sparseIncludeIds));
    }

    private SearchHitTileBinding(DataBindingComponent rootBind, View rootView, Object[] bindings) {
        // The casts fix which mapped slot becomes each base-class view, so reordering them binds
        // the wrong views; the 1 is the number of local fields observed through onFieldChange.
        super(rootBind, rootView, 1, (FrameLayout) bindings[5], (LinearLayout) bindings[0], (ImageView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[3], (VideoPlayerBinding) bindings[6]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.rootLayout = (FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.bindingBrandTileLogoBinding = (BrandTileLogoBinding) bindings[7];
        // Registering the included bindings as contained ties them to this binding's rebind and
        // lifecycle handling.
        this.setContainedBinding(this.bindingBrandTileLogoBinding);
        this.actions.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setContainedBinding(this.badge);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(rootView);
        this.clickListener = new ItemClickListener(this, 1);
        // Replaces the -1 set above with the single invalidate bit and schedules the first full
        // bind.
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the handler and hit when the click happens, so a handler set after binding is
        // still used even though bit 128 drives no view update. With no handler the click is
        // ignored; a null hit is passed through as is.
        SearchClickHandler clickHandler = this.mClickHandler;
        AlgoliaHit hit = this.mHit;
        if (clickHandler != null) {
            clickHandler.onHitClicked(view, hit);
        }
    }

    @Override
    protected void executeBindings() {
        AlgoliaHit hit;
        Coordinator artworkModel;
        CarouselState2 streamViewModel;
        boolean titleVisible;
        boolean highlighted;
        String tag;
        VideoPreviewAnalytics badgeModel;
        long dirtyFlags;
        String brandIcon;
        String movieDescription;
        String movieTitle;
        String brandTitle;
        String titleArtPath;
        boolean showBrand;
        // Takes the pending bits and clears them under the lock, so a setter running during this
        // pass marks a new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        hit = this.mHit;
        artworkModel = this.mSportsData;
        streamViewModel = this.mHeroAction;
        titleVisible = this.mSelected;
        highlighted = this.mExpanded;
        tag = this.mQuery;
        badgeModel = this.mFooterData;
        brandIcon = null;
        brandTitle = null;
        showBrand = false;
        // Mask 514 is hit (2) or full invalidate (512). Example: after only setHit the bits are 2,
        // so 2 & 514 is nonzero and this block runs, while 2 & 576 is zero and the tag is left
        // alone.
        if ((dirtyFlags & 514L) != 0L) {
            AlgoliaMovies hitMovie;
            AlgoliaBrand brand;
            ArrayList<AlgoliaBrand> brands;
            AlgoliaImageObject titleArt;
            AlgoliaImageObject brandLogo;
            // Each lookup null-checks the step before it, so a null hit, movie, brand list, image
            // or logo leaves the derived strings null and showBrand false rather than throwing.
            if (hit != null) {
                hitMovie = hit.getMovie();
            } else {
                hitMovie = null;
            }
            if (hitMovie != null) {
                movieDescription = hitMovie.getShortDescription();
                brands = hitMovie.getBrands();
                movieTitle = hitMovie.getShortDisplayTitle();
                titleArt = hitMovie.getTitleArt();
            } else {
                movieDescription = null;
                brands = null;
                movieTitle = null;
                titleArt = null;
            }
            if (brands != null) {
                // Only the first brand is used; getFromList gives null for an empty list, leaving
                // every brand value at its default.
                brand = getFromList(brands, 0);
            } else {
                brand = null;
            }
            titleArtPath = titleArt != null ? titleArt.getPath() : null;
            if (brand != null) {
                brandTitle = brand.getDisplayTitle();
                showBrand = brand.shouldShowBrandLogo();
                brandLogo = brand.getWhiteBrandLogo();
            } else {
                brandLogo = null;
            }
            if (brandLogo != null) {
                brandIcon = brandLogo.getPath();
            }
        } else {
            titleArtPath = null;
            movieDescription = null;
            movieTitle = null;
        }
        if ((dirtyFlags & 514L) != 0L) {
            this.bindingBrandTileLogoBinding.setBrand(brandTitle);
            this.bindingBrandTileLogoBinding.setShouldShowBrandLogo(showBrand);
            this.bindingBrandTileLogoBinding.setLogoUrl(brandIcon);
            // Loads the title art into the icon, with a 16:9 placeholder drawable resolved from
            // the icon's own context.
            ImageBindings.bindImageUrl(this.icon, titleArtPath, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.placeholder_image_16_9));
            // The short description goes into titleText with HTML formatting, while the short
            // display title goes into subtitleText as plain text.
            TextBindings.setFormattedHtml(this.titleText, movieDescription);
            TextViewBindingAdapter.setText(this.subtitleText, movieTitle);
        }
        if ((dirtyFlags & 512L) != 0L) {
            // Attached only on a full invalidate, since the listener never changes after
            // construction.
            this.actions.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 576L) != 0L) {
            // Bit 64 or 512 reapplies the tag string to the actions view.
            this.actions.setTag(tag);
        }
        if ((dirtyFlags & 528L) != 0L) {
            // Each preview input is pushed only when its own bit or the invalidate bit is set: 16
            // auto-play, 4 media info, 32 ads, 8 stream info, 256 ad metadata.
            this.badge.setAutoPlay(titleVisible);
        }
        if ((dirtyFlags & 516L) != 0L) {
            this.badge.setMediaInfo(artworkModel);
        }
        if ((dirtyFlags & 544L) != 0L) {
            this.badge.setHasAds(highlighted);
        }
        if ((dirtyFlags & 520L) != 0L) {
            this.badge.setStreamInfo(streamViewModel);
        }
        if ((dirtyFlags & 768L) != 0L) {
            this.badge.setAdMetadata(badgeModel);
        }
        // The child bindings run right after their inputs are set here, so they show this pass's
        // values instead of waiting for their own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.badge);
        ViewDataBinding.executeBindingsOn(this.bindingBrandTileLogoBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but every mask in executeBindings includes 512, so no
            // pending change is skipped.
            this.dirtyFlags = 512L;
        }
        this.badge.invalidateAll();
        this.bindingBrandTileLogoBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either child also counts, so the tile is not reported as settled while
        // the preview or logo still has to bind.
        if (this.badge.hasPendingBindings()) {
            return true;
        } else {
            return this.bindingBrandTileLogoBinding.hasPendingBindings();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the included bindings observe with the same lifecycle.
        this.badge.setLifecycleOwner(owner);
        this.bindingBrandTileLogoBinding.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the one slot counted in the constructor; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return this.onPreviewChanged((VideoPlayerBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onPreviewChanged(VideoPlayerBinding preview, int fieldId) {
        // Only field id 0 sets bit 1; other field ids return false and request no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Every setter follows this pattern: store the value, set one bit under the lock, notify the
     * id that setVariable maps back to it, and request a rebind. Two calls before the rebind only
     * set the bit again, so just the last value is bound.
     */
    public void setHit(@Nullable AlgoliaHit hit) {
        this.mHit = hit;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(178);
        super.requestRebind();
    }

    public void setArtworkModel(@Nullable Coordinator artworkModel) {
        this.mSportsData = artworkModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(360);
        super.requestRebind();
    }

    public void setMetadataModel(@Nullable CarouselState2 metadataModel) {
        this.mHeroAction = metadataModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(362);
        super.requestRebind();
    }

    public void setTitleVisible(boolean titleVisible) {
        this.mSelected = titleVisible;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    public void setHighlighted(boolean highlighted) {
        this.mExpanded = highlighted;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(361);
        super.requestRebind();
    }

    public void setTagValue(@Nullable String tagValue) {
        this.mQuery = tagValue;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(233);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(254);
        super.requestRebind();
    }

    public void setBadgeModel(@Nullable VideoPreviewAnalytics badgeModel) {
        this.mFooterData = badgeModel;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(358);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int itemIndex, @Nullable Object token) {
        boolean variableSet = true;
        switch (itemIndex) {
        case 178 :
            this.setHit((AlgoliaHit) token);
            break;
        case 360 :
            this.setArtworkModel((Coordinator) token);
            break;
        case 362 :
            this.setMetadataModel((CarouselState2) token);
            break;
        case 156 :
            this.setTitleVisible((Boolean) token);
            break;
        case 361 :
            this.setHighlighted((Boolean) token);
            break;
        case 233 :
            this.setTagValue((String) token);
            break;
        case 254 :
            this.setClickHandler((SearchClickHandler) token);
            break;
        case 358 :
            this.setBadgeModel((VideoPreviewAnalytics) token);
            break;
        default :
            variableSet = false;
        }
        return variableSet;
    }

    static {
        // Eight slots, matching the mapBindings count; each include names its parent view, the
        // include's tag name, the slot its binding fills and its layout resource.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1, new String[]{"video_preview_view"}, new int[]{6}, new int[] {R.layout.video_preview_view});
        includedLayouts.setIncludes(5, new String[]{"brand_tile_logo_view"}, new int[]{7}, new int[] {R.layout.brand_tile_logo_view});
        // Null, so every mapped view comes from a tag or an include, none by view id.
        sparseIncludeIds = null;
    }
}
