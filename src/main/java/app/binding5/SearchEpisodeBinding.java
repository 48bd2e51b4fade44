/*
 * Binds a search hit to an episode row showing a thumbnail, air date, HTML short description,
 * title, season-and-episode line and series title. The row also holds two included layouts, an
 * overlay flag and a brand logo tile. Each variable has its own dirty bit: image 0x1 (stored in
 * label), hit 0x2, overlay alpha 0x4 (stored in scale), click handler 0x8 and selected 0x10, with
 * 0x20 as a full refresh. executeBindings updates only the views tied to the set bits, then
 * flushes both included bindings. Clicks on the content layout reach handleClick, which reads the
 * handler and hit at click time.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding4.ImageLoaderBindings;
import app.binding4.TextBindings;
import app.resources3.BR;
import app.resources3.DrawableIds;
import app.resources3.LayoutIds;
import app.resources3.StringResources;
import app.resources3.ViewIds;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEpisegment;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaSeason;
import com.cylara.logic.model.AlgoliaSeries;
import com.cylara.logic.model.AlgoliaVideo;

public class SearchEpisodeBinding extends app.binding5.ViewSearchResultClipBinding implements app.clicks.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 bindings in total: view 1 includes the overlay layout as binding 10, view 9 includes
        // the logo tile as binding 11, and the badge view found by id takes slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"bff_brand_in_package_dim_overlay"},
            new int[] {10},
            new int[] {LayoutIds.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(9, 
            new String[] {"brand_tile_logo_view"},
            new int[] {11},
            new int[] {LayoutIds.brand_tile_logo_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.clip_badge, 12);
    }
    // included bindings
    @Nullable
    private final FlagOnlyBinding mboundView10;
    @Nullable
    private final BrandTileLogoBinding mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SearchEpisodeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SearchEpisodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootFrame.setTag(null);
        this.logoImage.setTag(null);
        this.badgeView.setTag(null);
        this.durationView.setTag(null);
        this.rankView.setTag(null);
        this.contentLayout.setTag(null);
        this.overlayLayout.setTag(null);
        // The included bindings come from slots 10 and 11, and setContainedBinding registers each
        // one as a child of this binding.
        this.mboundView10 = (FlagOnlyBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (BrandTileLogoBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.subtitleView.setTag(null);
        this.categoryView.setTag(null);
        this.extraView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.clicks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, so they rebind all of their own views on the
        // next pass.
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.image == variableId) {
                setImage((java.lang.String) variable);
            }
            else if (BR.hit == variableId) {
                setHit((com.cylara.logic.model.AlgoliaHit) variable);
            }
            else if (BR.overlayAlpha == variableId) {
                // The value is cast to Float and unboxed into setOverlayAlpha's float parameter,
                // so null throws NullPointerException.
                setOverlayAlpha((java.lang.Float) variable);
            }
            else if (BR.clickHandler == variableId) {
                setClickHandler((SearchClickHandler) variable);
            }
            else if (BR.selected == variableId) {
                setSelected((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setImage(@Nullable java.lang.String Image) {
        this.label = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit Hit) {
        this.hit = Hit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hit);
        super.requestRebind();
    }
    public void setOverlayAlpha(float OverlayAlpha) {
        this.scale = OverlayAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.overlayAlpha);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable SearchClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings tests 0x8 alone, because handleClick reads clickHandler
            // when the click happens; storing it is enough.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included bindings observe the same lifecycle.
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // 0x10 is tested only by mask 0x30, which forwards the value to the overlay flag.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String image = this.label;
        com.cylara.logic.model.AlgoliaHit hit = this.hit;
        float overlayAlpha = this.scale;
        boolean selected = this.selected;
        java.lang.String categoryViewJavaLangStringFormatContainerResourcesGetStringSearchSeasonEpisodeMAlgoliaHitSeasonGetSeasonNumberMAlgoliaHitEpisegmentGetEpisodeNumber = null;
        java.lang.String shortDescription = null;
        java.lang.String title = null;
        boolean shouldShowBrandLogo = false;
        long unixDate = 0;
        java.lang.String algoliaHitSeriesTitle = null;
        java.lang.String algoliaHitVideoBrandDisplayTitle = null;
        java.lang.String brandWhiteBrandLogoPath = null;

        // The hit group (0x2 or 0x20) walks the hit's video, series, episode and season, checking
        // each for null. A missing part leaves its values null, 0 or false.
        if ((dirtyFlags & 0x22L) != 0) {
            AlgoliaVideo algoliaHitVideo = null;
            AlgoliaSeries algoliaHitSeries = null;
            AlgoliaEpisegment algoliaHitEpisegment = null;
            AlgoliaSeason algoliaHitSeason = null;
            if (hit != null) {
                algoliaHitVideo = hit.getVideo();
                algoliaHitSeries = hit.getSeries();
                algoliaHitEpisegment = hit.getEpisegment();
                algoliaHitSeason = hit.getAlgoliaSeason();
            }
            AlgoliaBrand videoBrand = null;
            if (algoliaHitVideo != null) {
                videoBrand = algoliaHitVideo.getBrand();
            }
            if (algoliaHitSeries != null) {
                algoliaHitSeriesTitle = algoliaHitSeries.getTitle();
            }
            // Stays 0 when there is no episode object, and the season number does the same below.
            int episodeNumber = 0;
            if (algoliaHitEpisegment != null) {
                shortDescription = algoliaHitEpisegment.getShortDescription();
                unixDate = algoliaHitEpisegment.getAirDate();
                title = algoliaHitEpisegment.getTitle();
                episodeNumber = algoliaHitEpisegment.getEpisodeNumber();
            }
            int mAlgoliaHitSeasonNumber = 0;
            if (algoliaHitSeason != null) {
                mAlgoliaHitSeasonNumber = algoliaHitSeason.getSeasonNumber();
            }
            AlgoliaImageObject brandWhiteBrandLogo = null;
            if (videoBrand != null) {
                shouldShowBrandLogo = videoBrand.shouldShowBrandLogo();
                algoliaHitVideoBrandDisplayTitle = videoBrand.getDisplayTitle();
                brandWhiteBrandLogo = videoBrand.getWhiteBrandLogo();
            }
            // The season and episode numbers fill the search_season_episode template from
            // categoryView's resources. For season 3 and episode 7 the call is format(template, 3,
            // 7); without a hit both arguments are 0.
            categoryViewJavaLangStringFormatContainerResourcesGetStringSearchSeasonEpisodeMAlgoliaHitSeasonGetSeasonNumberMAlgoliaHitEpisegmentGetEpisodeNumber = java.lang.String.format(this.categoryView.getResources().getString(StringResources.search_season_episode), java.lang.Integer.valueOf(mAlgoliaHitSeasonNumber), java.lang.Integer.valueOf(episodeNumber));
            if (brandWhiteBrandLogo != null) {
                brandWhiteBrandLogoPath = brandWhiteBrandLogo.getPath();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Reloads the thumbnail for 0x1 or a full refresh, giving the loader a 16:9
            // placeholder drawable.
            ImageLoaderBindings.bindImageUrl(this.logoImage, image, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoImage.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // setAlpha needs API 11. For example, an overlayAlpha of 0.5 makes the six text views
            // half transparent, while the image and the layouts keep their alpha.
            if (getBuildSdkInt() >= 11) {

                this.badgeView.setAlpha(overlayAlpha);
                this.durationView.setAlpha(overlayAlpha);
                this.rankView.setAlpha(overlayAlpha);
                this.subtitleView.setAlpha(overlayAlpha);
                this.categoryView.setAlpha(overlayAlpha);
                this.extraView.setAlpha(overlayAlpha);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // badgeView receives the air date and durationView the HTML short description, both
            // through shared text adapters.
            TextBindings.setUnixTimeAsDate(this.badgeView, unixDate);
            TextBindings.setFormattedHtml(this.durationView, shortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankView, title);
            // The logo tile receives the show-logo flag, the brand display title and the white
            // logo path, all from the video's brand.
            this.mboundView11.setShouldShowBrandLogo(shouldShowBrandLogo);
            this.mboundView11.setBrand(algoliaHitVideoBrandDisplayTitle);
            this.mboundView11.setLogoUrl(brandWhiteBrandLogoPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, categoryViewJavaLangStringFormatContainerResourcesGetStringSearchSeasonEpisodeMAlgoliaHitSeasonGetSeasonNumberMAlgoliaHitEpisegmentGetEpisodeNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraView, algoliaHitSeriesTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener never changes, so it is attached only on a full refresh.
            this.contentLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView10.setFlag(selected);
        }
        // The included bindings are flushed last, so the values set above are applied in the same
        // pass.
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this binding creates only one listener.
        SearchClickHandler searchClickHandler = this.clickHandler;
        // click handler != null
        boolean searchClickHandlerJavaLangObjectNull = false;
        // hit
        com.cylara.logic.model.AlgoliaHit hit = this.hit;

        searchClickHandlerJavaLangObjectNull = (searchClickHandler) != (null);
        // With no handler the click is dropped; the hit is passed as it is, even when null.
        if (searchClickHandlerJavaLangObjectNull) {

            searchClickHandler.onClickVideo(callbackArg_0, hit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
