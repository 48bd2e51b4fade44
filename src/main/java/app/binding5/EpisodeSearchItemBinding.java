/*
 * Binds one episode search result row. Each setter stores its variable, sets a bit in dirtyFlags
 * and requests a rebind. executeBindings then takes and clears that mask and updates only the
 * views whose bits were set. The date, episode title, brand logo, season/episode line and series
 * title come from the AlgoliaHit. The flag label's colors, text and visibility come from the
 * observed Video. The remaining variables drive the image, badge, text alpha, watched layer, dim
 * overlay and progress include. The four included bindings are invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this binding. A tap on the content
 * layout ends in handleClick, which hands the current hit to the click handler.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding4.BadgeBindings;
import app.binding4.ImageLoaderBindings;
import app.binding4.TextBindings;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.DrawableIds;
import app.resources3.LayoutIds;
import app.resources3.StringResources;
import app.ui.components.VisibilityBinding;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEpisegment;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaSeason;
import com.cylara.logic.model.AlgoliaSeries;
import com.cylara.logic.model.AlgoliaVideo;
import com.cylara.logic.model.Video;

/**
 * Dirty bits: 0x1 progress include, 0x2 video, 0x4 image, 0x8 hit, 0x10 badgeVisible, 0x20 dimmed,
 * 0x40 progress, 0x80 alpha, 0x100 clickHandler, 0x200 watchedLayerVisible, 0x400 video liveFlag,
 * 0x800 video flagString, 0x1000 full rebind. Bits from 0x2000 upward are only set on the local
 * copy inside executeBindings to record which branch was taken.
 */
public class EpisodeSearchItemBinding extends ViewSearchResultEpisodeBinding implements ClickListener.ClickHandler {
    
    /**
     * Places three includes under the root (index 0) at binding slots 11 to 13 and the brand logo
     * include under the frame (index 2) at slot 10. The table size 14 must equal the slot count
     * passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS_EPISODE;
    
    static {
        INCLUDED_LAYOUTS_EPISODE = new IncludedLayouts(14);
        INCLUDED_LAYOUTS_EPISODE.setIncludes(0,
            new String[] {"view_progress_watched", "view_watched_layer_search", "bff_brand_in_package_dim_overlay"},
            new int[] {11, 12, 13},
            new int[] {LayoutIds.view_progress_watched, LayoutIds.view_watched_layer_search, LayoutIds.bff_brand_in_package_dim_overlay});
        INCLUDED_LAYOUTS_EPISODE.setIncludes(2,
            new String[] {"brand_tile_logo_view"},
            new int[] {10},
            new int[] {LayoutIds.brand_tile_logo_view});
    }
    
    /**
     * Null, so mapBindings finds views only through their binding tags and the include table.
     */
    @Nullable
    private static final SparseIntArray EPISODE_VIEW_IDS = null;
    // views
    @NonNull
    private final TextView flagView;
    /**
     * Created once in the constructor with this binding as its handler and source id 1. It is
     * attached to contentLayout only when the full-rebind bit is set.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    // include
    @Nullable
    private final BrandTileLogoBinding brandLogoBinding;
    // include
    @Nullable
    private final ViewWatchedLayerSearchBinding watchedLayerBinding;
    // include
    @Nullable
    private final FlagOnlyBinding dimOverlayBinding;
    // dirty flag
    private long dirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills a 14-slot array of views and include bindings.
     * The private constructor then unpacks that array by slot index.
     */
    public EpisodeSearchItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 14, EpisodeSearchItemBinding.INCLUDED_LAYOUTS_EPISODE, EpisodeSearchItemBinding.EPISODE_VIEW_IDS));
    }
    private  EpisodeSearchItemBinding(final DataBindingComponent bindingComponent,
                                      final View root,final Object[] bindings
    ) {
        // Passes 2 as the local field count, which covers toolbarBinding (field 0) and
        // video (field 1) in onFieldChange; slot 3 (flagView) is kept here and not in the base
        // class.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[2]
            , (TextView) bindings[8]
            , null
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , null
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (VisibilityBinding) bindings[11]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.frame.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        this.imageView.setTag(null);
        this.badgeView.setTag(null);
        // Registering each include as contained routes its rebind requests through this binding,
        // so a single pass updates them all.
        setContainedBinding(this.watchedLayerBinding = (ViewWatchedLayerSearchBinding) bindings[12]);
        setContainedBinding(this.dimOverlayBinding = (FlagOnlyBinding) bindings[13]);
        setContainedBinding(this.brandLogoBinding = (BrandTileLogoBinding) bindings[10]);
        this.flagView = (TextView) bindings[3];
        this.flagView.setTag(null);
        this.labelView.setTag(null);
        this.infoView.setTag(null);
        this.contentLayout.setTag(null);
        this.durationView.setTag(null);
        // toolbarBinding is set by the base constructor from slot 11, so it is only
        // registered as contained here.
        setContainedBinding(this.toolbarBinding);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Replaces the initial -1 mask with the full-rebind bit and invalidates every include, so
        // the first pass fills every view.
        invalidateAll();
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, View view) {
        // Copies the fields into locals, so the null check and the call see the same handler.
        // sourceId is not consulted because only one listener exists. A null handler makes the tap
        // do nothing, and a null hit is passed on unchanged.
        SearchClickHandler clickHandler = this.clickHandler;
        AlgoliaHit hit = this.hit;

        boolean hasClickHandler = (clickHandler != null);
        if (hasClickHandler) {
            clickHandler.onClickSeasonVideo(view, hit);
        }
    }
    @Override
    public void invalidateAll() {
        // Assigns the bit rather than ORing it. This is enough because 0x1000 is part of every
        // mask tested in executeBindings, so any bits that were already pending are still covered.
        synchronized(this) {
            dirtyFlags = 0x1000L;
        }
        // The includes must be invalidated as well, because their own bindings only run from the
        // end of this binding's executeBindings.
        brandLogoBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        watchedLayerBinding.invalidateAll();
        dimOverlayBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this mask is nonzero or if any include still has work, so a
        // change inside an include alone also returns true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (watchedLayerBinding.hasPendingBindings()) {
            return true;
        }
        if (dimOverlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generated variable id to its typed setter and returns false for ids this layout
        // does not declare. The boolean and float branches unbox their value, so passing null for
        // them throws a NullPointerException.
        boolean variableSet = true;
        if (BR.image == variableId) {
            setImage((String) variable);
        }
        else if (BR.hit == variableId) {
            setHit((AlgoliaHit) variable);
        }
        else if (BR.badgeVisible == variableId) {
            setBadgeVisible((boolean) variable);
        }
        else if (BR.dimmed == variableId) {
            setDimmed((boolean) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((float) variable);
        }
        else if (BR.alpha == variableId) {
            setAlpha((float) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        }
        else if (BR.watchedLayerVisible == variableId) {
            setWatchedLayerVisible((boolean) variable);
        }
        else if (BR.video == variableId) {
            setVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable String image) {
        // Every setter follows the same order: store the value, set its own bit under the same
        // lock executeBindings uses, notify observers of this binding, then request a rebind.
        // Several setter calls made before the next frame therefore merge into one pass.
        this.image = image;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    public void setHit(@Nullable AlgoliaHit hit) {
        this.hit = hit;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hit);
        super.requestRebind();
    }
    public void setBadgeVisible(boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.badgeVisible);
        super.requestRebind();
    }
    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dimmed);
        super.requestRebind();
    }
    public void setProgress(float progress) {
        this.progress = progress;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.alpha);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setWatchedLayerVisible(boolean watchedLayerVisible) {
        this.watchedLayerVisible = watchedLayerVisible;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.watchedLayerVisible);
        super.requestRebind();
    }
    public void setVideo(@Nullable Video video) {
        // Registers the video as observed field 1 before storing it, so later liveFlag and
        // flagString notifications reach onChangeVideo. Setting another video replaces the earlier
        // registration.
        updateRegistration(1, video);
        this.video = video;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        watchedLayerBinding.setLifecycleOwner(lifecycleOwner);
        dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressWatched((VisibilityBinding) object, fieldId);
            case 1 :
                return onChangeVideo((Video) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressWatched(VisibilityBinding progressWatched, int fieldId) {
        // Only a notification covering all properties counts here; any other property id returns
        // false and schedules nothing.
        if (fieldId == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideo(Video video, int fieldId) {
        // A whole-object change marks 0x2. liveFlag and flagString each get their own bit, so only
        // the flag colors or only the flag visibility are recomputed. For example, a liveFlag
        // notification sets 0x400, which passes the 0x1402 color mask but not the 0x1802
        // visibility mask.
        if (fieldId == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.liveFlag) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.flagString) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock. A setter that runs during this pass then
        // marks a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the variables into locals once, so the whole pass works from one consistent set of
        // values.
        String image = this.image;
        AlgoliaHit hit = this.hit;
        boolean badgeVisible = this.badgeVisible;
        boolean dimmed = this.dimmed;
        float progress = this.progress;
        float alpha = this.alpha;
        boolean watchedLayerVisible = this.watchedLayerVisible;
        Video video = this.video;
        String flagString = null;
        String seriesTitle;
        String seasonEpisode;
        boolean shouldShowBrandLogo;
        String displayTitle;
        String logoUrl;
        long airDate;
        String episodeTitle;
        // 0x1008 is the hit bit plus the full-rebind bit.
        if ((dirtyFlags & 0x1008L) != 0) {
            AlgoliaEpisegment episegment;
            AlgoliaSeason season;
            AlgoliaVideo hitVideo;
            AlgoliaSeries series;
            // A null hit, episegment, season, video or brand falls back to 0, false or null
            // instead of failing. For example, a null hit gives air date 0, season 0 and episode
            // 0.
            if (hit != null) {
                episegment = hit.getEpisegment();
                season = hit.getAlgoliaSeason();
                hitVideo = hit.getVideo();
                series = hit.getSeries();
            }
            else {
                series = null;
                episegment = null;
                season = null;
                hitVideo = null;
            }
            int episodeNumber;
            if (episegment != null) {
                airDate = episegment.getAirDate();
                episodeTitle = episegment.getTitle();
                episodeNumber = episegment.getEpisodeNumber();
            }
            else {
                airDate = 0L;
                episodeTitle = null;
                episodeNumber = 0;
            }
            int seasonNumber = season != null ? season.getSeasonNumber() : 0;
            AlgoliaBrand brand;
            if (hitVideo != null) {
                brand = hitVideo.getBrand();
            }
            else {
                brand = null;
            }
            seriesTitle = series != null ? series.getTitle() : null;
            // The season and episode numbers fill the search_season_episode resource string in
            // that order; season 2 and episode 5 pass the integers 2 and 5.
            seasonEpisode = String.format(infoView.getResources().getString(StringResources.search_season_episode),
                Integer.valueOf(seasonNumber), Integer.valueOf(episodeNumber));
            AlgoliaImageObject whiteBrandLogo;
            if (brand != null) {
                shouldShowBrandLogo = brand.shouldShowBrandLogo();
                displayTitle = brand.getDisplayTitle();
                whiteBrandLogo = brand.getWhiteBrandLogo();
            }
            else {
                displayTitle = null;
                whiteBrandLogo = null;
                shouldShowBrandLogo = false;
            }
            // Only the white logo variant's path is used. A brand without one leaves the logo URL
            // null.
            logoUrl = whiteBrandLogo != null ? whiteBrandLogo.getPath() : null;
        }
        else {
            airDate = 0L;
            seriesTitle = null;
            seasonEpisode = null;
            displayTitle = null;
            logoUrl = null;
            episodeTitle = null;
            shouldShowBrandLogo = false;
        }
        // 0x1240 covers the full-rebind, watched-layer and progress bits. The 0x40000 or 0x20000
        // bit set below records whether the watched layer is hidden, and the progress check reads
        // that bit later in this pass.
        long watchedLayerDirtyFlags = (dirtyFlags & 0x1240L);
        boolean notWatched;
        if (watchedLayerDirtyFlags != 0) {
            notWatched = !watchedLayerVisible;
            if (notWatched) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
        }
        else {
            notWatched = false;
        }
        boolean hasFlag;
        int flagTextColor;
        int flagBackgroundColor;
        // 0x1c02 is entered for the video, liveFlag or flagString bits. Inside, 0x1402 recomputes
        // the colors and 0x1802 recomputes the flag visibility, so a flagString change alone skips
        // the color lookups.
        if ((dirtyFlags & 0x1c02L) != 0) {
            long liveFlagDirtyFlags = (dirtyFlags & 0x1402L);
            if (liveFlagDirtyFlags != 0) {
                boolean liveFlag = false;
                if (video != null) {
                    liveFlag = video.isLiveFlag();
                }
                if (liveFlag) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
                // A live video gets a colorSelected background with white text; any other video
                // gets a white background with black text. A null video counts as not live.
                flagBackgroundColor = ViewDataBinding.getColorFromResource(flagView,
                    liveFlag ? ColorIds.colorSelected : ColorIds.white);
                if (liveFlag) {
                    flagTextColor = ViewDataBinding.getColorFromResource(flagView, ColorIds.white);
                }
                else {
                    flagTextColor = ViewDataBinding.getColorFromResource(flagView, ColorIds.black);
                }
            }
            else {
                flagTextColor = 0;
                flagBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                if (video != null) {
                    flagString = video.getFlagString();
                }
                // A null flag string yields true here, so only a non-null empty string hides the
                // flag view. For example, "NEW" gives true and "" gives false.
                hasFlag = !(flagString != null ? flagString.isEmpty() : false);
            }
            else {
                hasFlag = false;
            }
        }
        else {
            flagTextColor = 0;
            flagBackgroundColor = 0;
            hasFlag = false;
        }
        // Example: with watchedLayerVisible false and progress 0.3 the result is true, while
        // progress 0 or a visible watched layer gives false. When none of the 0x1240 bits are set,
        // the result stays false and setVisible below is skipped entirely.
        long progressDirtyFlags = (dirtyFlags & 0x1240L);
        // progress is only shown for items that are not marked as watched and have started
        boolean progressVisible = progressDirtyFlags != 0 && notWatched
            && (dirtyFlags & 0x40000L) != 0 && progress > 0.0F;

        // Alpha goes only to the five text views, not to the image, and only on API 11 or later,
        // where View.setAlpha exists.
        if ((dirtyFlags & 0x1080L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            titleView.setAlpha(alpha);
            detailView.setAlpha(alpha);
            labelView.setAlpha(alpha);
            infoView.setAlpha(alpha);
            durationView.setAlpha(alpha);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            // The air date is rendered into titleView and the series title into durationView. The
            // brand values set on the include are drawn when it executes at the end of this pass.
            TextBindings.setUnixTimeAsDate(titleView, airDate);
            TextViewBindingAdapter.setText(detailView, episodeTitle);
            brandLogoBinding.setShouldShowBrandLogo(shouldShowBrandLogo);
            brandLogoBinding.setBrand(displayTitle);
            brandLogoBinding.setLogoUrl(logoUrl);
            TextViewBindingAdapter.setText(infoView, seasonEpisode);
            TextViewBindingAdapter.setText(durationView, seriesTitle);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            // The 16:9 placeholder drawable is passed alongside the image URL.
            ImageLoaderBindings.bindImageUrl(imageView, image, AppCompatResources.getDrawable(imageView.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            ViewBindingAdapterKt.setVisible(badgeView, badgeVisible);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            watchedLayerBinding.setVisible(watchedLayerVisible);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            dimOverlayBinding.setFlag(dimmed);
        }
        // The same 0x1402 mask guards both the color computation and this block, so colors are
        // applied only in a pass that computed them.
        if ((dirtyFlags & 0x1402L) != 0L) {
            ViewBindingAdapter.setBackground(flagView, Converters.convertColorToDrawable(flagBackgroundColor));
            flagView.setTextColor(flagTextColor);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            BadgeBindings.bindBadge(flagView, video);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            ViewBindingAdapterKt.setVisible(flagView, hasFlag);
        }
        // The listener never changes, so it is attached only on a full rebind, such as the one the
        // constructor triggers.
        if ((dirtyFlags & 0x1000L) != 0) {
            contentLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            toolbarBinding.setAlpha(progress);
        }
        if (progressDirtyFlags != 0) {
            toolbarBinding.setVisible(progressVisible);
        }
        // The includes execute after all their inputs were set above, so they render values from
        // this same pass.
        ViewDataBinding.executeBindingsOn(brandLogoBinding);
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(watchedLayerBinding);
        ViewDataBinding.executeBindingsOn(dimOverlayBinding);
    }
}
