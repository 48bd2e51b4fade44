/*
 * Binds one episode search result row to its views. Setters store values in fields and set bits in
 * dirtyFlags; executeBindings then takes and clears those bits, updates only the views whose bits
 * are set, and finally runs the eight included child bindings. The hit supplies the episode,
 * season, series and brand values, and the video drives the flag visibility. The preview-visible
 * and progress values together decide whether the badge include shows progress. Observed objects
 * report changes through onFieldChange, which also turns them into dirty bits, and the constructor
 * ends with invalidateAll so the first pass fills every view.
 */
package app.databinding2;


import app.resources3.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding4.TextBindings;
import app.binding5.BrandTileLogoBinding;
import app.binding5.ViewWatchedLayerSearchBinding;
import app.bindings.ImageBindings;
import app.listeners2.ItemClickListener;
import app.analytics.video.VideoPreviewAnalytics;
import app.ui.components.VisibilityBinding;
import carousel.CarouselState2;
import gardatix.coordinator.Coordinator;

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
import com.nbcu.tve.bravotv.androidtv.R;

public class SearchEpisodeItemBinding extends SearchResultBinding implements ItemClickListener.OnItemClickCallback {

    /**
     * Records which included layouts sit inside which parent slot, and the slot each include's
     * binding lands in; filled in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids that have no binding expressions to slots 22 and 23, so the mapper still
     * collects those views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Brand logo include from slot 20; it receives the show-logo flag, the display title and the
     * logo path taken from the hit's brand.
     */
    @Nullable
    private final BrandTileLogoBinding brandLogoBinding;
    /**
     * Slot 13, the container of the brandDimBinding include; only its tag is touched here.
     */
    @NonNull
    private final FrameLayout brandLayout;
    /**
     * Dim overlay include from slot 19, inside dimLayout; its focused state follows mMuted.
     */
    @Nullable
    private final BrandDimOverlayBinding dimOverlayBinding;
    /**
     * Include from slot 18, inside signInLayout; it receives the current Video.
     */
    @Nullable
    private final VideoBinding signInBinding;
    /**
     * Second dim overlay include, from slot 21 inside brandLayout; it follows mMuted together with
     * dimOverlayBinding.
     */
    @Nullable
    private final BrandDimOverlayBinding brandDimBinding;
    /**
     * Include from slot 16; it receives mVisible.
     */
    @Nullable
    private final ViewWatchedLayerSearchBinding previewBinding;
    /**
     * Include from slot 17; it receives the Video and the computed flag visibility.
     */
    @Nullable
    private final BaseWatchedProgressBinding progressBinding;
    /**
     * Created once in the constructor with source id 1. It is attached to infoLayout only on a
     * full rebind and routes clicks to onItemClick.
     */
    @Nullable
    private final View.OnClickListener itemClickListener;
    /**
     * Slot 3, the container of the signInBinding include.
     */
    @NonNull
    private final FrameLayout signInLayout;

    /**
     * Slot 4, the container of the dimOverlayBinding include.
     */
    @NonNull
    private final FrameLayout dimLayout;

    static {
        // 24 is the total slot count, and it must match the size passed to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Slot 1 holds four includes whose bindings go to slots 14 to 17: 14 and 15 become the two
        // models passed to the superclass, and 16 and 17 become previewBinding and
        // progressBinding.
        sIncludes.setIncludes(
                        1, new String[] {"video_preview_view", "view_progress_watched", "view_watched_layer_search", "view_flag_item_container"},
                        new int[] {14, 15, 16, 17},
                        new int[] {R.layout.video_preview_view, R.layout.view_progress_watched, R.layout.view_watched_layer_search,
                                R.layout.view_flag_item_container});
        // Slots 3, 4, 12 and 13 each hold one include; the same dim overlay layout is included
        // twice, landing in slots 19 and 21.
        sIncludes.setIncludes(3, new String[] {"view_signin_episode"}, new int[] {18}, new int[] {R.layout.view_signin_episode});
        sIncludes.setIncludes(4, new String[] {"bff_brand_in_package_dim_overlay"}, new int[] {19}, new int[] {R.layout.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(12, new String[] {"brand_tile_logo_view"}, new int[] {20}, new int[] {R.layout.brand_tile_logo_view});
        sIncludes.setIncludes(13, new String[] {"bff_brand_in_package_dim_overlay"}, new int[] {21}, new int[] {R.layout.bff_brand_in_package_dim_overlay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 22);
        sViewsWithIds.put(com.cylara.cpc.core.R.id.relativeLayout, 23);
    }


    /**
     * Slot 1, the container for the four preview-related includes; it is distinct from the
     * superclass field of the same name.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's final invalidateAll replaces that with the
     * single full-rebind bit 0x40000. Bits up to 0x20000 record which input changed, while 0x80000
     * through 0x1000000 are set only on the local copy inside executeBindings, to record which
     * branch a derived value took.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 24-entry array using sIncludes and sViewsWithIds;
     * the private constructor then picks views and child bindings out of that array by slot.
     */
    public SearchEpisodeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * Handles changes from the Video registered as local field 2. Id 0, a whole-object change,
     * sets bit 4 as setVideo does and so reruns the video, flag and include steps. Id 99 sets
     * 0x20000, which only the 0x60004 masks test, so just the flag string, its visibility and
     * setPosition are recomputed. Returning true lets the library schedule a rebind.
     */
    private boolean onChangeVideo(Video video, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 99) {
            synchronized (this) {
                dirtyFlags |= 131072L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 0 arrives cast to the preview model type; a whole-object change sets bit 1 and
     * returns true so a rebind is scheduled.
     */
    private boolean onChangePreviewModel(VideoPlayerBinding previewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 1 arrives cast to the watched model type; a whole-object change sets bit 2 and
     * returns true so a rebind is scheduled.
     */
    private boolean onChangeWatchedModel(VisibilityBinding watchedModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called through the ItemClickListener created with source id 1. The handler and hit are
     * copied into locals first, so one click sees a consistent pair. Nothing happens when no click
     * handler is set, while a null hit is passed through unchanged.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        SearchClickHandler clickHandler = this.mClickHandler;
        AlgoliaHit hit = this.mHit;

        if ((clickHandler != null ? (true) : (false)) != false) {
            clickHandler.onHitClicked(view, hit);
        }

    }

    /**
     * Snapshots the flags and reads every variable into locals, then derives the texts and
     * visibilities. Each value is pushed only where its mask matches, and the includes run their
     * own passes last. Every mask tested contains 0x40000, so the bit set by invalidateAll
     * refreshes all views.
     */
    @Override
    protected void executeBindings() {
        long dirty;
        // Reading and clearing under the same lock the setters use means a setter that runs during
        // the pass marks its bit for the next pass instead of losing it.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String subtitle = this.mSubtitle;
        AlgoliaHit hit = this.mHit;
        Coordinator actionHandler = this.mActionHandler;
        CarouselState2 trackingHandler = this.mTrackingHandler;
        boolean selected = this.mSelected;
        boolean expanded = this.mExpanded;
        String title = this.mTitle;
        boolean muted = this.mMuted;
        VideoPreviewAnalytics itemListener = this.mItemListener;
        float scale = this.mScale;
        float progress = this.mProgress;
        boolean visible = this.mVisible;
        Video video = this.mVideo;
        // hideFlag defaults to true, so an empty flag string keeps the flag hidden; noProgress
        // stays false and becomes the showProgress result when the preview is visible.
        boolean hideFlag = true;
        String flagString = null;
        boolean noProgress = false;
        String episodeTitle;
        String seasonEpisodeText;
        boolean typeClip;
        String brandTitle;
        boolean shouldShowBrandLogo;
        long airDate;
        String logoPath;
        String seriesTitle;
        String shortDescription;
        // 0x40010 is setHit's bit 16 plus the full-rebind bit. Every hit-derived value is computed
        // here and used only under the same mask further down.
        if ((dirty & 0x40010L) != 0L) {
            AlgoliaEpisegment episegment;
            AlgoliaSeason season;
            AlgoliaVideo algoliaVideo;
            AlgoliaSeries series;
            // A null hit leaves every nested part null, which turns into null texts, zero numbers
            // and false flags below.
            if (hit != null) {
                episegment = hit.getEpisegment();
                season = hit.getAlgoliaSeason();
                algoliaVideo = hit.getVideo();
                series = hit.getSeries();
                typeClip = hit.isTypeClip();
            } else {
                episegment = null;
                season = null;
                algoliaVideo = null;
                series = null;
                typeClip = false;
            }

            int episodeNumber;
            if (episegment != null) {
                airDate = episegment.getAirDate();
                shortDescription = episegment.getShortDescription();
                episodeTitle = episegment.getTitle();
                episodeNumber = episegment.getEpisodeNumber();
            } else {
                shortDescription = null;
                episodeTitle = null;
                episodeNumber = 0;
                airDate = 0L;
            }

            // Missing episode or season parts count as 0, so the label still formats; season 3
            // with no episode part gives the numbers 3 and 0.
            int seasonNumber = season != null ? season.getSeasonNumber() : 0;

            AlgoliaBrand brand;
            if (algoliaVideo != null) {
                brand = algoliaVideo.getBrand();
            } else {
                brand = null;
            }

            if (series != null) {
                seriesTitle = series.getTitle();
            } else {
                seriesTitle = null;
            }

            // The label format is a string resource read through ratingText's resources and filled
            // with the season number and then the episode number; season 2, episode 5 passes 2 and
            // 5.
            seasonEpisodeText = String.format(this.ratingText.getResources().getString(com.cylara.admwrapper.R.string.search_season_episode),
                    Integer.valueOf(seasonNumber), Integer.valueOf(episodeNumber));

            AlgoliaImageObject whiteBrandLogo;
            // A missing brand gives a false show-logo flag and null title and logo, and the logo
            // include receives those.
            if (brand != null) {
                shouldShowBrandLogo = brand.shouldShowBrandLogo();
                brandTitle = brand.getDisplayTitle();
                whiteBrandLogo = brand.getWhiteBrandLogo();
            } else {
                brandTitle = null;
                whiteBrandLogo = null;
                shouldShowBrandLogo = false;
            }

            if (whiteBrandLogo != null) {
                logoPath = whiteBrandLogo.getPath();
            } else {
                logoPath = null;
            }
        } else {
            // These defaults are never read, because every view update that uses them sits behind
            // the same 0x40010 mask.
            episodeTitle = null;
            brandTitle = null;
            seasonEpisodeText = null;
            seriesTitle = null;
            shortDescription = null;
            logoPath = null;
            typeClip = false;
            airDate = 0L;
            shouldShowBrandLogo = false;
        }

        // 0x52000 combines setPreviewVisible (0x10000), setProgress (0x2000) and the full-rebind
        // bit. The branch taken is recorded as 0x1000000 when the preview is hidden or 0x800000
        // when it is shown, and hasProgress reads that bit afterwards.
        long previewFlags = dirty & 0x52000L;
        boolean previewHidden;
        if (previewFlags != 0L) {
            previewHidden = !visible;
            if (previewFlags != 0L) {
                if (previewHidden) {
                    dirty |= 0x1000000L;
                } else {
                    dirty |= 0x800000L;
                }
            }
        } else {
            previewHidden = false;
        }

        // 0x60004 combines the video bit 4, the Video property bit 0x20000 and the full-rebind
        // bit. A null video or a null flag string counts as not empty, so only an empty string
        // sets 0x400000 and every other case sets 0x200000.
        long videoFlags = dirty & 0x60004L;
        boolean flagEmpty;
        if (videoFlags != 0L) {
            if (video != null) {
                flagString = video.getFlagString();
            }
            if (flagString != null) {
                flagEmpty = flagString.isEmpty();
            } else {
                flagEmpty = false;
            }
            if (videoFlags != 0L) {
                if (flagEmpty) {
                    dirty |= 0x400000L;
                } else {
                    dirty |= 0x200000L;
                }
            }
        } else {
            flagEmpty = false;
        }

        // Progress counts only when the preview was found hidden above and scale is above zero.
        // For example, hidden with scale 0.4 gives true, and hidden with scale 0 gives false.
        boolean hasProgress = (dirty & 0x1000000L) != 0L && scale > 0.0F;
        // && binds before ?:, so the video is asked isClip only when the flag string was not empty
        // and a video exists; otherwise the result is false.
        boolean isClip = (dirty & 0x200000L) != 0L && video != null ? video.isClip() : false;

        // Trace: an empty flag keeps hideFlag true and gives 8; a non-empty flag on a non-clip
        // gives 0, and on a clip gives 8; a null video gives 0 because isClip is false.
        long flagVisibilityFlags = dirty & 0x60004L;
        int flagVisibility;
        if (flagVisibilityFlags != 0L) {
            if (!flagEmpty) {
                hideFlag = isClip;
            }
            if (flagVisibilityFlags != 0L) {
                dirty |= hideFlag ? 1048576L : 524288L;
            }
            // 8 hides the flag container (View.GONE), 0 shows it (View.VISIBLE)
            flagVisibility = hideFlag ? 8 : 0;
        } else {
            flagVisibility = 0;
        }

        long progressFlags = dirty & 0x52000L;
        // When the preview or progress changed, the badge shows progress only if the preview is
        // hidden and hasProgress holds; with the preview visible it takes noProgress, which is
        // false.
        boolean showProgress = progressFlags != 0L ? previewHidden ? hasProgress : noProgress : false;

        if ((dirty & 0x40010L) != 0L) {
            // Hit-derived values go to the row's text views and the brand logo include; the air
            // date and the short description pass through the project's TextBindings adapters.
            ViewBindingAdapterKt.setVisible(this.titleText, typeClip);
            TextBindings.setUnixTimeAsDate(this.timeText, airDate);
            TextBindings.setFormattedHtml(this.durationText, shortDescription);
            TextViewBindingAdapter.setText(this.channelText, episodeTitle);
            this.brandLogoBinding.setShouldShowBrandLogo(shouldShowBrandLogo);
            this.brandLogoBinding.setBrand(brandTitle);
            this.brandLogoBinding.setLogoUrl(logoPath);
            TextViewBindingAdapter.setText(this.ratingText, seasonEpisodeText);
            TextViewBindingAdapter.setText(this.categoryText, seriesTitle);
        }

        // View.setAlpha needs API 11, hence the SDK check. The same mProgress value, set by
        // setAlphaValue, becomes the alpha of six text views.
        if ((0x44000L & dirty) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.timeText.setAlpha(progress);
            this.durationText.setAlpha(progress);
            this.channelText.setAlpha(progress);
            this.dateText.setAlpha(progress);
            this.ratingText.setAlpha(progress);
            this.categoryText.setAlpha(progress);
        }

        // mSubtitle, set through setImage, is the thumbnail URL. The 16:9 placeholder drawable is
        // resolved from the thumbnail's own context on each bind.
        if ((0x40008L & dirty) != 0L) {
            ImageView thumbnail = this.thumbnail;
            ImageBindings.bindImageUrl(thumbnail, subtitle, AppCompatResources.getDrawable(thumbnail.getContext(),
                                                                                  R.drawable.placeholder_image_16_9));
        }

        if ((0x50000L & dirty) != 0L) {
            this.previewBinding.setVisible(visible);
        }

        // The progress and sign-in includes receive the same Video whenever it is replaced or
        // reports a whole-object change.
        if ((0x40004L & dirty) != 0L) {
            this.progressBinding.setVideo(video);
            this.signInBinding.setVideo(video);
        }

        // The computed flag visibility, 0 or 8, is handed to the progress include's setPosition.
        if ((dirty & 0x60004L) != 0L) {
            this.progressBinding.setPosition(flagVisibility);
        }

        // mMuted, set by setWatched, sets the focused state of both dim overlays together.
        if ((0x40800L & dirty) != 0L) {
            this.brandDimBinding.setFocused(muted);
            this.dimOverlayBinding.setFocused(muted);
        }

        // The listener never changes, so it is attached only on a full rebind, which the
        // constructor's invalidateAll guarantees.
        if ((0x40000L & dirty) != 0L) {
            this.infoLayout.setOnClickListener(this.itemClickListener);
        }

        if ((0x40200L & dirty) != 0L) {
            this.infoLayout.setTag(title);
        }

        // The action include takes five inputs, each behind its own setter bit: highlighted
        // (0x80), badge (0x1000), brand style (0x20), dimmed (0x100) and tracking info (0x40).
        if ((0x40080L & dirty) != 0L) {
            this.actionInclude.setHasAds(selected);
        }

        if ((0x41000L & dirty) != 0L) {
            this.actionInclude.setAdMetadata(itemListener);
        }

        if ((0x40020L & dirty) != 0L) {
            this.actionInclude.setMediaInfo(actionHandler);
        }

        if ((0x40100L & dirty) != 0L) {
            this.actionInclude.setMuted(expanded);
        }

        if ((0x40040L & dirty) != 0L) {
            this.actionInclude.setStreamInfo(trackingHandler);
        }

        // mScale from setProgress sets the badge alpha, while the badge's visibility comes from
        // showProgress under the wider 0x52000 mask.
        if ((dirty & 0x42000L) != 0L) {
            this.badgeInclude.setAlpha(scale);
        }

        if (progressFlags != 0L) {
            this.badgeInclude.setVisible(showProgress);
        }

        // The includes run after the values above are pushed, so their own passes see this pass's
        // inputs.
        ViewDataBinding.executeBindingsOn(this.actionInclude);
        ViewDataBinding.executeBindingsOn(this.badgeInclude);
        ViewDataBinding.executeBindingsOn(this.previewBinding);
        ViewDataBinding.executeBindingsOn(this.progressBinding);
        ViewDataBinding.executeBindingsOn(this.signInBinding);
        ViewDataBinding.executeBindingsOn(this.dimOverlayBinding);
        ViewDataBinding.executeBindingsOn(this.brandLogoBinding);
        ViewDataBinding.executeBindingsOn(this.brandDimBinding);
    }

    /**
     * Stores the watched state in mMuted. Bit 0x800 makes the next pass set the focused state of
     * both dim overlays.
     */
    public void setWatched(boolean watched) {
        this.mMuted = watched;
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }
        this.notifyPropertyChanged(144);
        super.requestRebind();
    }

    /**
     * Reports pending work when this binding's own flags, read under the lock, are non-zero, or
     * when any of the eight includes still has pending bindings; the includes are checked in the
     * order they execute.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.actionInclude.hasPendingBindings()) {
            return true;
        } else if (this.badgeInclude.hasPendingBindings()) {
            return true;
        } else if (this.previewBinding.hasPendingBindings()) {
            return true;
        } else if (this.progressBinding.hasPendingBindings()) {
            return true;
        } else if (this.signInBinding.hasPendingBindings()) {
            return true;
        } else if (this.dimOverlayBinding.hasPendingBindings()) {
            return true;
        } else if (this.brandLogoBinding.hasPendingBindings()) {
            return true;
        } else if (this.brandDimBinding.hasPendingBindings()) {
            return true;
        } else
            return false;
    }

    /**
     * Stored as mSelected; bit 0x80 makes the next pass hand it to the action include's setHasAds.
     */
    public void setHighlighted(boolean highlighted) {
        this.mSelected = highlighted;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Replaces rather than ORs the flags with 0x40000, which every mask in executeBindings
     * includes. It then invalidates each include before requesting a single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 262144L;
        }
        ViewDataBinding binding = this.actionInclude;
        binding.invalidateAll();

        binding = this.badgeInclude;
        binding.invalidateAll();

        binding = this.previewBinding;
        binding.invalidateAll();

        binding = this.progressBinding;
        binding.invalidateAll();

        binding = this.signInBinding;
        binding.invalidateAll();

        binding = this.dimOverlayBinding;
        binding.invalidateAll();

        binding = this.brandLogoBinding;
        binding.invalidateAll();

        binding = this.brandDimBinding;
        binding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Bit 16 makes the next pass recompute all hit-derived texts and the brand logo; onItemClick
     * also reads mHit at click time.
     */
    public void setHit(@Nullable AlgoliaHit hit) {
        this.mHit = hit;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(178);
        super.requestRebind();
    }

    /**
     * Stores mHighlighted without marking a bit, notifying or requesting a rebind, and
     * executeBindings does not read this field.
     */
    public void setLoading(boolean loading) {
        this.mHighlighted = loading;
    }

    /**
     * Stored as mTitle; bit 0x200 makes the next pass set it as infoLayout's tag.
     */
    public void setAccessibilityLabel(@Nullable String key) {
        this.mTitle = key;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(233);
        super.requestRebind();
    }

    /**
     * Stored as mScale. Bit 0x2000 is in both the badge alpha mask and the 0x52000 mask, so a
     * change also recomputes whether the badge shows progress.
     */
    public void setProgress(float scale) {
        this.mScale = scale;
        synchronized (this) {
            this.dirtyFlags |= 8192L;
        }

        this.notifyPropertyChanged(240);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 marks the change, but onItemClick reads mClickHandler directly, so a new handler
     * applies from the next click.
     */
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 32768L;
        }

        this.notifyPropertyChanged(254);
        super.requestRebind();
    }

    /**
     * Routes a change by local field id: 0 and 1 arrive cast to the two superclass model types,
     * and 2 is the Video registered in setVideo. Any other id returns false, so no rebind is
     * scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangePreviewModel((VideoPlayerBinding) object, fieldId);
            case 1:
                return this.onChangeWatchedModel((VisibilityBinding) object, fieldId);
            case 2:
                return this.onChangeVideo((Video) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Stored as mProgress; bit 0x4000 makes the next pass apply it as the alpha of six text views.
     */
    public void setAlphaValue(float alphaValue) {
        this.mProgress = alphaValue;
        synchronized (this) {
            this.dirtyFlags |= 16384L;
        }

        this.notifyPropertyChanged(326);
        super.requestRebind();
    }

    /**
     * updateRegistration runs first, so the binding listens to the new Video in place of the
     * previous one before storing it. Later changes then arrive through onFieldChange as local
     * field 2.
     */
    public void setVideo(@Nullable Video video) {
        this.updateRegistration(2, video);
        this.mVideo = video;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(350);
        super.requestRebind();
    }

    /**
     * Stored as mItemListener; bit 0x1000 makes the next pass hand it to the action include's
     * setAdMetadata.
     */
    public void setBadge(@Nullable VideoPreviewAnalytics badge) {
        this.mItemListener = badge;
        synchronized (this) {
            this.dirtyFlags |= 4096L;
        }

        this.notifyPropertyChanged(358);
        super.requestRebind();
    }

    /**
     * Stored as mActionHandler; bit 0x20 makes the next pass hand it to the action include's
     * setMediaInfo.
     */
    public void setBrandStyle(@Nullable Coordinator brandStyle) {
        this.mActionHandler = brandStyle;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(360);
        super.requestRebind();
    }

    /**
     * Stored as mSubtitle; bit 0x8 makes the next pass load it as the thumbnail URL.
     */
    public void setImage(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(131);
        super.requestRebind();
    }

    /**
     * Passes the owner on to all eight includes, so each of them observes with the same owner as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ViewDataBinding binding = this.actionInclude;
        binding.setLifecycleOwner(lifecycleOwner);

        binding = this.badgeInclude;
        binding.setLifecycleOwner(lifecycleOwner);

        binding = this.previewBinding;
        binding.setLifecycleOwner(lifecycleOwner);

        binding = this.progressBinding;
        binding.setLifecycleOwner(lifecycleOwner);

        binding = this.signInBinding;
        binding.setLifecycleOwner(lifecycleOwner);

        binding = this.dimOverlayBinding;
        binding.setLifecycleOwner(lifecycleOwner);

        binding = this.brandLogoBinding;
        binding.setLifecycleOwner(lifecycleOwner);

        binding = this.brandDimBinding;
        binding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a variable id to its setter, mixing BR constants with literal ids, and returns
     * false for an unknown id. Boolean and Float values are unboxed, so those variables need
     * non-null values.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;

        if (BR.videoImageUri == variableId) {
            this.setImage((String) variable);
        } else if (BR.item == variableId) {
            this.setHit((AlgoliaHit) variable);
        } else if (360 == variableId) {
            this.setBrandStyle((Coordinator) variable);
        } else if (362 == variableId) {
            this.setTrackingInfo((CarouselState2) variable);
        } else if (156 == variableId) {
            this.setHighlighted((Boolean) variable);
        } else if (361 == variableId) {
            this.setDimmed((Boolean) variable);
        } else if (233 == variableId) {
            this.setAccessibilityLabel((String) variable);
        } else if (199 == variableId) {
            this.setLoading((Boolean) variable);
        } else if (BR.isWatched == variableId) {
            this.setWatched((Boolean) variable);
        } else if (358 == variableId) {
            this.setBadge((VideoPreviewAnalytics) variable);
        } else if (BR.watchProgress == variableId) {
            this.setProgress((Float) variable);
        } else if (BR.imageAlpha == variableId) {
            this.setAlphaValue((Float) variable);
        } else if (BR.clickHandlerSearch == variableId) {
            this.setClickHandler((SearchClickHandler) variable);
        } else if (366 == variableId) {
            this.setPreviewVisible((Boolean) variable);
        } else if (BR.episodeData == variableId) {
            this.setVideo((Video) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Stored as mExpanded; bit 0x100 makes the next pass hand it to the action include's setMuted.
     */
    public void setDimmed(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(361);
        super.requestRebind();
    }

    /**
     * Stored as mTrackingHandler; bit 0x40 makes the next pass hand it to the action include's
     * setStreamInfo.
     */
    public void setTrackingInfo(@Nullable CarouselState2 info) {
        this.mTrackingHandler = info;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(362);
        super.requestRebind();
    }

    /**
     * Stored as mVisible. Bit 0x10000 drives previewBinding.setVisible and, inside 0x52000,
     * whether the badge shows progress; passing true turns the badge's progress off.
     */
    public void setPreviewVisible(boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            this.dirtyFlags |= 65536L;
        }

        this.notifyPropertyChanged(366);
        super.requestRebind();
    }

    /**
     * Slots 0 to 13 are the row's own views, 14 to 21 the include bindings, and 22 and 23 the
     * id-only views. The 3 passed up is the number of observable local fields that onFieldChange
     * handles.
     */
    private SearchEpisodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (FrameLayout) bindings[12], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[11],
              (TextView) bindings[10], (ImageView) bindings[2], (LinearLayout) bindings[22], (TextView) bindings[8],
              (RelativeLayout) bindings[23], (LinearLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[5],
              (VideoPlayerBinding) bindings[14], (VisibilityBinding) bindings[15]);
        // Clearing the tags removes the markers the mapper used to find these views, leaving them
        // free for later use such as the label set on infoLayout.
        super.rootLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.timeText.setTag((Object) null);
        this.durationText.setTag((Object) null);
        this.channelText.setTag((Object) null);
        this.thumbnail.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag((Object) null);
        this.previewBinding = (ViewWatchedLayerSearchBinding) bindings[16];
        // setContainedBinding links each include to this binding, so the include's rebind requests
        // go through this binding.
        this.setContainedBinding(this.previewBinding);
        this.progressBinding = (BaseWatchedProgressBinding) bindings[17];
        this.setContainedBinding(this.progressBinding);
        this.brandLogoBinding = (BrandTileLogoBinding) bindings[20];
        this.setContainedBinding((ViewDataBinding) this.brandLogoBinding);
        this.brandLayout = (FrameLayout) bindings[13];
        this.brandLayout.setTag((Object) null);
        this.brandDimBinding = (BrandDimOverlayBinding) bindings[21];
        this.setContainedBinding(this.brandDimBinding);
        this.signInLayout = (FrameLayout) bindings[3];
        this.signInLayout.setTag((Object) null);
        this.signInBinding = (VideoBinding) bindings[18];
        this.setContainedBinding((ViewDataBinding) this.signInBinding);
        this.dimLayout = (FrameLayout) bindings[4];
        this.dimLayout.setTag((Object) null);
        this.dimOverlayBinding = (BrandDimOverlayBinding) bindings[19];
        this.setContainedBinding((ViewDataBinding) this.dimOverlayBinding);
        this.dateText.setTag((Object) null);
        this.infoLayout.setTag((Object) null);
        this.ratingText.setTag((Object) null);
        this.categoryText.setTag((Object) null);
        this.setContainedBinding(this.actionInclude);
        this.setContainedBinding(this.badgeInclude);
        this.setRootTag(root);
        // Source id 1 is the value onItemClick receives, and this binding is the callback.
        this.itemClickListener = new ItemClickListener(this, 1);
        // Ends construction with a full-rebind request, so the first pass fills every view and
        // attaches the click listener.
        this.invalidateAll();
    }


}
