/*
 * Binds one video search hit onto a clip row. The row holds a thumbnail loaded from a separate
 * image URL, an air date, the episegment title, a season and episode label, the series title, an
 * included brand-logo binding and an included dim overlay driven by the selected flag. Each setter
 * stores a value and marks one bit. executeBindings derives display values from the hit's video,
 * series, episegment and season, applies only the groups whose bits are set, then runs both child
 * bindings in the same pass. Clicks go through one shared ClickListener to handleClick, which
 * forwards the current hit to the current handler.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding4.ImageLoaderBindings;
import app.binding4.TextBindings;
import app.clicks.ClickListener;
import app.resources3.DrawableIds;
import app.resources3.StringResources;

import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEpisegment;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaSeason;
import com.cylara.logic.model.AlgoliaSeries;
import com.cylara.logic.model.AlgoliaVideo;

public class SearchVideoItemBinding extends ViewSearchResultClipBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: slot 0 includes the dim overlay layout into slot 9, slot 2 includes the
        // brand tile layout into slot 8, and the clip badge id maps to slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"bff_brand_in_package_dim_overlay"},
            new int[] {9},
            new int[] {app.resources3.ResourceIds2.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(2, 
            new String[] {"brand_tile_logo_view"},
            new int[] {8},
            new int[] {app.resources3.ResourceIds2.brand_tile_logo_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources3.ResourceIds.clip_badge, 10);
    }
    // views
    @Nullable
    private final FlagOnlyBinding dimOverlay;
    @Nullable
    private final BrandTileLogoBinding brandLogo;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;
    public SearchVideoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three superclass view parameters receive null, and nothing in this class touches them;
        // the rest are cast from their slots.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], null, (TextView) bindings[10], (TextView) bindings[7], null,
                (TextView) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[1], null, (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[3]);
        rootFrame.setTag(null);
        subtitleView.setTag(null);
        durationView.setTag(null);
        contentLayout.setTag(null);
        thumbnailImage.setTag(null);
        dimOverlay = (FlagOnlyBinding) bindings[9];
        setContainedBinding(dimOverlay);
        brandLogo = (BrandTileLogoBinding) bindings[8];
        setContainedBinding(brandLogo);
        rankView.setTag(null);
        categoryView.setTag(null);
        extraView.setTag(null);
        setRootTag(root);
        // Source id 1 routes clicks back to handleClick. One listener is reused
        // across all rebinds.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A row is pending while it, the brand logo or the dim overlay still has unapplied
            // bits, checked in that order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        if (dimOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full refresh and is in every mask; the others are 0x1 image, 0x2
                // hit, 0x4 fade alpha, 0x8 click handler and 0x10 selected.
                mDirtyFlags = 32L;
        }
        // Both included bindings also get a full refresh, so their next pass re-applies every
        // value.
        brandLogo.invalidateAll();
        dimOverlay.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
        dimOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (app.resources3.BR.image == variableId) {
                setImage((java.lang.String) variable);
            }
            else if (app.resources3.BR.item == variableId) {
                setHit((com.cylara.logic.model.AlgoliaHit) variable);
            }
            else if (app.resources3.BR.fadeAlpha == variableId) {
                // setFadeAlpha takes a primitive float, so a null Float passed here throws
                // NullPointerException on unboxing; the same holds for selected below.
                setFadeAlpha((java.lang.Float) variable);
            }
            else if (app.resources3.BR.clickHandler == variableId) {
                setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
            }
            else if (app.resources3.BR.selected == variableId) {
                setSelected((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setImage(@Nullable java.lang.String Image) {
        // The image URL is kept in the field named label and bound to the thumbnail, independently
        // of the hit.
        this.label = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources3.BR.image);
        super.requestRebind();
    }
    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit hit) {
        this.hit = hit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources3.BR.item);
        super.requestRebind();
    }
    public void setFadeAlpha(float fadeAlpha) {
        // The alpha is kept in the field named scale; it is applied to the five text views, not to
        // the thumbnail.
        this.scale = fadeAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources3.BR.fadeAlpha);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x8 is never tested when binding; handleClick reads the handler at click time,
            // so a new handler takes effect without a rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources3.BR.clickHandler);
        super.requestRebind();
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(app.resources3.BR.selected);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
            // localize variables for thread safety
            // clickHandler != null
            boolean clickHandlerJavaLangObjectNull = false;
            com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = this.clickHandler;
            com.cylara.logic.model.AlgoliaHit hit = this.hit;
            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            // Without a handler the click does nothing; sourceId is not read because the row
            // creates only one listener.
            if (clickHandlerJavaLangObjectNull) {
                clickHandler.onClickVideo(callbackArg_0, hit);
            }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Image = this.label;
        com.cylara.logic.model.AlgoliaHit hit = this.hit;
        float fadeAlpha = this.scale;
        boolean selected = this.selected;
        boolean showBrandLogo = false;
        String seriesTitle;
        long algoliaEpisegmentAirDate;
        String algoliaEpisegmentTitle;
        String brandDisplayTitle;
        String seasonEpisode;
        String brandLogoPath;
        // Hit-derived values are computed only on a hit change or full refresh; the else branch
        // fills defaults that no later write uses, since those writes share the 0x22 mask.
        if ((dirtyFlags & 0x22L) != 0) {
            AlgoliaVideo algoliaVideo;
            AlgoliaSeries algoliaSeries;
            AlgoliaEpisegment algoliaEpisegment;
            AlgoliaSeason algoliaSeason;
            if (hit != null) {
                algoliaVideo = hit.getVideo();
                algoliaSeries = hit.getSeries();
                algoliaEpisegment = hit.getEpisegment();
                algoliaSeason = hit.getAlgoliaSeason();
            } else {
                // A null hit makes every part null, which below yields null texts, air date 0, and
                // season and episode 0.
                algoliaSeason = null;
                algoliaVideo = null;
                algoliaSeries = null;
                algoliaEpisegment = null;
            }
            AlgoliaBrand algoliaBrand;
            if (algoliaVideo != null) {
                // The brand comes from the hit's video, not from the series.
                algoliaBrand = algoliaVideo.getBrand();
            } else {
                algoliaBrand = null;
            }
            seriesTitle = algoliaSeries != null ? algoliaSeries.getTitle() : null;
            int episodeNumber;
            if (algoliaEpisegment != null) {
                algoliaEpisegmentAirDate = algoliaEpisegment.getAirDate();
                algoliaEpisegmentTitle = algoliaEpisegment.getTitle();
                episodeNumber = algoliaEpisegment.getEpisodeNumber();
            } else {
                algoliaEpisegmentAirDate = 0L;
                episodeNumber = 0;
                algoliaEpisegmentTitle = null;
            }
            int seasonNumber = algoliaSeason != null ? algoliaSeason.getSeasonNumber() : 0;
            AlgoliaImageObject whiteBrandLogo;
            if (algoliaBrand != null) {
                brandDisplayTitle = algoliaBrand.getDisplayTitle();
                showBrandLogo = algoliaBrand.shouldShowBrandLogo();
                whiteBrandLogo = algoliaBrand.getWhiteBrandLogo();
            } else {
                whiteBrandLogo = null;
                brandDisplayTitle = null;
                showBrandLogo = false;
            }
            // Example: season 2 and episode 5 fill the search_season_episode pattern with 2 and 5;
            // with no season and no episegment the label is still formatted, using 0 and 0.
            seasonEpisode = String.format(categoryView.getResources().getString(StringResources.search_season_episode),
                    Integer.valueOf(seasonNumber), Integer.valueOf(episodeNumber));
            if (whiteBrandLogo != null) {
                brandLogoPath = whiteBrandLogo.getPath();
            } else {
                brandLogoPath = null;
            }
        } else {
            brandLogoPath = null;
            algoliaEpisegmentTitle = null;
            brandDisplayTitle = null;
            algoliaEpisegmentAirDate = 0L;
            seriesTitle = null;
            seasonEpisode = null;
        }
        // Alpha is applied on a fade-alpha change or full refresh, and only when the build SDK is
        // at least 11.
        if ((dirtyFlags & 0x24L) != 0 && getBuildSdkInt() >= 11) {
            subtitleView.setAlpha(fadeAlpha);
            durationView.setAlpha(fadeAlpha);
            rankView.setAlpha(fadeAlpha);
            categoryView.setAlpha(fadeAlpha);
            extraView.setAlpha(fadeAlpha);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The subtitle shows the air date through TextBindings.setUnixTimeAsDate; with no
            // episegment it receives 0.
            TextBindings.setUnixTimeAsDate(this.subtitleView, algoliaEpisegmentAirDate);
            TextViewBindingAdapter.setText(this.durationView, algoliaEpisegmentTitle);
            // The three brand setters only mark the child's bits; the values reach the logo views
            // when the child runs at the end of this method.
            brandLogo.setBrand(brandDisplayTitle);
            brandLogo.setLogoUrl(brandLogoPath);
            brandLogo.setShouldShowBrandLogo(showBrandLogo);
            TextViewBindingAdapter.setText(this.categoryView, seasonEpisode);
            TextViewBindingAdapter.setText(this.extraView, seriesTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The shared listener is attached only on full refresh, since it always calls back
            // into this binding.
            contentLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ImageView thumbnail = this.thumbnailImage;
            // The thumbnail reloads only on an image URL change or full refresh, not when the hit
            // changes.
            ImageLoaderBindings.bindImageUrl(thumbnail, Image,
                    AppCompatResources.getDrawable(thumbnail.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The selected state reaches the dim overlay as its flag on a selected change or full
            // refresh.
            dimOverlay.setFlag(selected);
        }
        // Both children run their pending bindings now, in this pass, so logo and overlay update
        // together with the row; they run even when nothing in the row changed.
        brandLogo.executeBindingsOn(brandLogo);
        dimOverlay.executeBindingsOn(dimOverlay);
    }
}
