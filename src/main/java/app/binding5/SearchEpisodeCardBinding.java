/*
 * Binds one episode search-result card. The search hit supplies the air date, description, titles,
 * season/episode line and brand logo, and a separate observable Video drives the live badge. The
 * image, hovered, selected, progress, alpha and watched values drive the thumbnail, hover badge,
 * overlays and progress view. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and writes only the views
 * whose mask matches. invalidateAll sets bit 0x1000, and every mask includes it, so a full
 * invalidation rewrites every view and every included child binding.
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

import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.DrawableIds;
import app.resources3.StringResources;
import app.ui.components.VisibilityBinding;
import app.binding4.BadgeBindings;
import app.binding4.ImageLoaderBindings;
import app.binding4.TextBindings;
import app.clicks.ClickListener;

public class SearchEpisodeCardBinding extends ViewSearchResultEpisodeBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 binding slots are the ones mapBindings fills. View slot 1 hosts three includes at
        // slots 12 to 14, and view slot 11 hosts the brand logo include at slot 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"view_progress_watched", "view_watched_layer_search", "bff_brand_in_package_dim_overlay"},
            new int[] {12, 13, 14},
            new int[] {app.resources3.ResourceIds2.view_progress_watched, app.resources3.ResourceIds2.view_watched_layer_search, app.resources3.ResourceIds2.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(11, 
            new String[] {"brand_tile_logo_view"},
            new int[] {15},
            new int[] {app.resources3.ResourceIds2.brand_tile_logo_view});
        // Null means no extra views are looked up by id alone; every bound view is reached through
        // its slot index.
        sViewsWithIds = null;
    }


    /**
     * Slot 4 text view. It gets its colours from the live flag, its visibility from the flag
     * string and its content from BadgeBindings.
     */
    @NonNull
    private final android.widget.TextView liveBadge;
    /**
     * Child bindings of the included layouts are kept so that invalidation, lifecycle owner and
     * execution can be forwarded to them.
     */
    @Nullable
    private final app.binding5.BrandTileLogoBinding brandLogoBinding;
    @Nullable
    private final app.binding5.FlagOnlyBinding dimOverlayBinding;
    @Nullable
    private final app.binding5.ViewWatchedLayerSearchBinding watchedLayerBinding;
    /**
     * Created with source id 1 and calls back into handleClick. It is attached to contentLayout
     * only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Pending-change bits: 0x1 progress view object, 0x2 video, 0x4 image, 0x8 hit, 0x10 hovered,
     * 0x20 selected, 0x40 progress, 0x80 alpha, 0x100 click handler, 0x200 watched flag, 0x400
     * live flag, 0x800 flag string, 0x1000 full rebind. Reads and writes are guarded by this
     * instance's lock. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public SearchEpisodeCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 16-entry array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SearchEpisodeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: 0 for the progress view
        // and 1 for the video, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (VisibilityBinding) bindings[12]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.frame.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.badgeView.setTag(null);
        // Included child bindings come from slots 13 to 15 and are registered with
        // setContainedBinding, which ties them to this binding.
        this.watchedLayerBinding = (app.binding5.ViewWatchedLayerSearchBinding) bindings[13];
        setContainedBinding(this.watchedLayerBinding);
        this.dimOverlayBinding = (app.binding5.FlagOnlyBinding) bindings[14];
        setContainedBinding(this.dimOverlayBinding);
        this.brandLogoBinding = (app.binding5.BrandTileLogoBinding) bindings[15];
        setContainedBinding(this.brandLogoBinding);
        this.liveBadge = (android.widget.TextView) bindings[4];
        this.liveBadge.setTag(null);
        this.labelView.setTag(null);
        this.infoView.setTag(null);
        this.contentLayout.setTag(null);
        this.durationView.setTag(null);
        // The progress include from slot 12 went to the superclass and is registered here like the
        // other children.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        this.clickListener = new app.clicks.ClickListener(this, 1);
        // Marks a full rebind so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x1000 alone is enough: every mask tested
                // in executeBindings includes it.
                mDirtyFlags = 4096L;
        }
        toolbarBinding.invalidateAll();
        watchedLayerBinding.invalidateAll();
        dimOverlayBinding.invalidateAll();
        brandLogoBinding.invalidateAll();
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if own bits are set or any child binding reports pending work. The
            // first positive answer returns at once.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes generic variable ids to the typed setters, and each cast assumes the caller
        // passes the matching type. The Boolean and Float values are unboxed into primitive
        // setters, so they must not be null.
        if (BR.image == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (BR.item == variableId) {
            setHit((com.cylara.logic.model.AlgoliaHit) variable);
        }
        else if (BR.hovered == variableId) {
            setHovered((java.lang.Boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((java.lang.Float) variable);
        }
        else if (BR.alphaValue == variableId) {
            setAlphaValue((java.lang.Float) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
        }
        else if (BR.watchedVisible == variableId) {
            setWatchedVisible((java.lang.Boolean) variable);
        }
        else if (BR.video == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else {
            // An unknown id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so every included binding observes with the same owner
        // as this one.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        watchedLayerBinding.setLifecycleOwner(lifecycleOwner);
        dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the progress view, 1 the
        // video. Other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onProgressFieldChanged((app.ui.components.VisibilityBinding) object, fieldId);
            case 1 :
                return onVideoFieldChanged((com.cylara.logic.model.Video) object, fieldId);
        }
        return false;
    }
    private boolean onProgressFieldChanged(app.ui.components.VisibilityBinding Progress, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1. Any other property id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoFieldChanged(com.cylara.logic.model.Video Video, int fieldId) {
        // A whole-object change sets 0x2, which covers both badge colours and visibility. liveFlag
        // sets 0x400, which only recolours the badge. flagString sets 0x800, which only re-checks
        // badge visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.liveFlag) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.flagString) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x100. A new handler still takes effect
            // because handleClick reads the field at click time.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit Hit) {
        this.hit = Hit;
        synchronized(this) {
            // Bit 0x8 recomputes every value taken from the hit. The variable id notified is item,
            // not hit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setImage(@Nullable java.lang.String Image) {
        this.image = Image;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    public void setProgress(float Progress) {
        this.progress = Progress;
        synchronized(this) {
            // Bit 0x40 feeds both the alpha of the progress view and the progress visibility
            // check.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    public void setAlphaValue(float AlphaValue) {
        this.alpha = AlphaValue;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.alphaValue);
        super.requestRebind();
    }
    public void setWatchedVisible(boolean WatchedVisible) {
        this.watchedLayerVisible = WatchedVisible;
        synchronized(this) {
            // Bit 0x200 drives the watched layer and also decides whether the progress view may
            // show.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.watchedVisible);
        super.requestRebind();
    }

    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    public void setHovered(boolean Hovered) {
        this.hovered = Hovered;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hovered);
        super.requestRebind();
    }
    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        // updateRegistration moves the observer from any previous video to this one, so its
        // property notifications reach onVideoFieldChanged.
        updateRegistration(1, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // Hit
        com.cylara.logic.model.AlgoliaHit Hit = this.hit;
        // ClickHandler != null
        boolean hasClickHandler = false;
        // ClickHandler
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler ClickHandler = this.clickHandler;



        // sourceId is not checked because only one listener exists. Without a handler the click
        // does nothing; the hit is passed as it is, possibly null.
        hasClickHandler = (ClickHandler) != (null);
        if (hasClickHandler) {


            ClickHandler.onClickSeasonVideo(view, Hit);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String image = this.image;
        AlgoliaHit hit = this.hit;
        boolean hovered = this.hovered;
        boolean selected = this.selected;
        float progress = this.progress;
        float alphaValue = this.alpha;
        boolean watchedVisible = this.watchedLayerVisible;
        Video video = this.video;
        String flagString = null;
        String seriesTitle;
        String seasonEpisodeText;
        boolean shouldShowBrandLogo;
        String brandDisplayTitle;
        String brandLogoPath;
        long airDate;
        String shortDescription;
        String episodeTitle;
        // hit changed
        if ((dirtyFlags & 0x1008L) != 0) {
            AlgoliaEpisegment episegment;
            AlgoliaSeason season;
            AlgoliaVideo hitVideo;
            AlgoliaSeries series;
            if (hit != null) {
                episegment = hit.getEpisegment();
                season = hit.getAlgoliaSeason();
                hitVideo = hit.getVideo();
                series = hit.getSeries();
            } else {
                series = null;
                episegment = null;
                season = null;
                hitVideo = null;
            }
            int episodeNumber;
            if (episegment != null) {
                airDate = episegment.getAirDate();
                shortDescription = episegment.getShortDescription();
                episodeTitle = episegment.getTitle();
                episodeNumber = episegment.getEpisodeNumber();
            } else {
                airDate = 0L;
                shortDescription = null;
                episodeTitle = null;
                episodeNumber = 0;
            }
            // A missing season or episode gives 0. For example, a hit with no season and episode 5
            // formats with 0 and 5.
            int seasonNumber = season != null ? season.getSeasonNumber() : 0;
            AlgoliaBrand brand;
            if (hitVideo != null) {
                brand = hitVideo.getBrand();
            } else {
                brand = null;
            }
            seriesTitle = series != null ? series.getTitle() : null;
            // The string resource is used as a format pattern with the season number first, then
            // the episode number.
            seasonEpisodeText = String.format(infoView.getResources().getString(StringResources.search_season_episode),
                    Integer.valueOf(seasonNumber), Integer.valueOf(episodeNumber));
            AlgoliaImageObject whiteBrandLogo;
            if (brand != null) {
                shouldShowBrandLogo = brand.shouldShowBrandLogo();
                brandDisplayTitle = brand.getDisplayTitle();
                whiteBrandLogo = brand.getWhiteBrandLogo();
            } else {
                brandDisplayTitle = null;
                whiteBrandLogo = null;
                shouldShowBrandLogo = false;
            }
            // The path is null when the brand or its white logo is absent.
            brandLogoPath = whiteBrandLogo != null ? whiteBrandLogo.getPath() : null;
        } else {
            // These defaults are never written to views, because the matching view block below
            // uses the same 0x1008 mask.
            airDate = 0L;
            seriesTitle = null;
            seasonEpisodeText = null;
            brandDisplayTitle = null;
            brandLogoPath = null;
            shortDescription = null;
            episodeTitle = null;
            shouldShowBrandLogo = false;
        }
        // progress or watched state changed
        long progressFlags = dirtyFlags & 0x1240L;
        boolean notWatched;
        if (progressFlags != 0) {
            notWatched = !watchedVisible;
            if (notWatched) {
                // Bit 0x40000 records "not watched" and is required by the showProgress test
                // below. 0x20000 records "watched".
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        } else {
            notWatched = false;
        }
        boolean hasFlag;
        int textColor;
        int backgroundColor;
        // video, its live flag or its flag string changed
        if ((dirtyFlags & 0x1c02L) != 0) {
            if ((dirtyFlags & 0x1402L) != 0) {
                boolean liveFlag;
                if (video != null) {
                    liveFlag = video.isLiveFlag();
                } else {
                    liveFlag = false;
                }
                if (liveFlag) {
                    dirtyFlags |= 0x4000L | 0x10000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x8000L;
                }
                // A live video gets a colorSelected background with white text. A non-live video,
                // or no video, gets a white background with black text.
                backgroundColor = getColorFromResource(liveBadge, liveFlag ? ColorIds.colorSelected : ColorIds.white);
                if (liveFlag) {
                    textColor = getColorFromResource(liveBadge, ColorIds.white);
                } else {
                    textColor = getColorFromResource(liveBadge, ColorIds.black);
                }
            } else {
                textColor = 0;
                backgroundColor = 0;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                if (video != null) {
                    flagString = video.getFlagString();
                }
                // An empty flag string sets hasFlag to false, which hides the badge.
                hasFlag = !(flagString != null ? flagString.isEmpty() : false);
            } else {
                hasFlag = false;
            }
        } else {
            textColor = 0;
            backgroundColor = 0;
            hasFlag = false;
        }
        // The progress view shows only when the progress or watched state changed this pass, the
        // card is not watched and progress is above 0. For example, 0.4 while unwatched shows it,
        // while 0.0 or a watched card hides it.
        boolean showProgress = progressFlags != 0 && notWatched && (dirtyFlags & 0x40000L) != 0 && progress > 0.0F;
        // The SDK check guards View.setAlpha, which needs API 11. Six text views take the alpha,
        // and the thumbnail does not.
        if ((dirtyFlags & 0x1080L) != 0 && getBuildSdkInt() >= 11) {
            titleView.setAlpha(alphaValue);
            subtitleView.setAlpha(alphaValue);
            detailView.setAlpha(alphaValue);
            labelView.setAlpha(alphaValue);
            infoView.setAlpha(alphaValue);
            durationView.setAlpha(alphaValue);
        }
        // These writes use the same 0x1008 mask as the values above, so they run only when those
        // values were just computed from the hit.
        if ((dirtyFlags & 0x1008L) != 0) {
            TextBindings.setUnixTimeAsDate(titleView, airDate);
            TextBindings.setFormattedHtml(subtitleView, shortDescription);
            TextViewBindingAdapter.setText(detailView, episodeTitle);
            brandLogoBinding.setShouldShowBrandLogo(shouldShowBrandLogo);
            brandLogoBinding.setBrand(brandDisplayTitle);
            brandLogoBinding.setLogoUrl(brandLogoPath);
            TextViewBindingAdapter.setText(infoView, seasonEpisodeText);
            TextViewBindingAdapter.setText(durationView, seriesTitle);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
                // The 16:9 placeholder drawable is passed to the image loader together with the
                // URL.
                ImageLoaderBindings.bindImageUrl(imageView, image, AppCompatResources.getDrawable(imageView.getContext(),  DrawableIds.placeholder_image_16_9));
        }
        // Hovering toggles badgeView visibility.
        if ((dirtyFlags & 0x1010L) != 0) {
            ViewBindingAdapterKt.setVisible(badgeView, hovered);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
                this.watchedLayerBinding.setVisible(watchedVisible);
        }
        // The selected state is passed as the flag of the dim overlay include.
        if ((dirtyFlags & 0x1020L) != 0) {
                this.dimOverlayBinding.setFlag(selected);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            // Applies the colours computed above only when the video or its live flag changed.
            ViewBindingAdapter.setBackground(liveBadge, Converters.convertColorToDrawable(backgroundColor));
            liveBadge.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ViewBindingAdapterKt.setVisible(liveBadge, hasFlag);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
                // BadgeBindings receives the whole video after the colours and visibility have
                // been set above.
                BadgeBindings.bindBadge(liveBadge, video);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // Attached only on a full rebind; the listener stays for the life of this binding.
                contentLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            // The progress value is passed to setAlpha of the progress include.
            toolbarBinding.setAlpha(progress);
        }
        if (progressFlags != 0) {
            // Uses the same progressFlags gate that produced showProgress, so visibility is
            // written only when it was actually computed.
            toolbarBinding.setVisible(showProgress);
        }
        // Children execute last, so they apply the values pushed into them during this pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(watchedLayerBinding);
        executeBindingsOn(dimOverlayBinding);
        executeBindingsOn(brandLogoBinding);
    }
}
