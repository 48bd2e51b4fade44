/*
 * Binds a video carousel tile. It takes a VideoItem, image data and several display flags, and
 * pushes titles, badge, lock state, watched progress, brand logo and the visibility of live, clip
 * and movie text views onto the tile's views and its five included sub-bindings. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind; executeBindings later
 * snapshots and clears those bits and refreshes only the views whose inputs changed, with bit 512
 * forcing a full refresh. A click on the root layout forwards the current item to the
 * carouselItems event handler.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

import app.clicks.ClickListener;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import events.EventHandler;
import gradient.GradientBindings;
import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.ResourceIds2;
import app.ui.components.VisibilityBinding;
import app.ui.components.VisibleBinding;
import app.resources4.LayoutIds;

public class VideoTileItemBinding extends PlayerTileBinding implements ClickListener.ClickHandler {

    /**
     * Describes the layouts included inside this one: each entry pairs a parent view index with an
     * included layout and the binding slot it fills, slots 23 to 27 of the 28-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings gets no id-to-slot entries beyond the include table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits of pending work: 1 state observable, 2 tileData, 4 showProgress, 8 highlighted, 16
     * live, 32 showLogo, 64 progress, 128 carouselItems, 256 item, 512 full refresh; higher bits
     * are set only inside executeBindings to carry branch choices. Read and written under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Included brand logo binding from slot 27, placed under view 18; executeBindings feeds it
     * shouldShowBrandLogo, brand and the white logo URL.
     */
    @Nullable
    private final BrandTileLogoBinding mboundView18;
    @NonNull
    private final FrameLayout mboundView2;
    /**
     * Included binding from slot 24, placed under view 2; receives the watched-state flag.
     */
    @Nullable
    private final VisibleBinding mboundView23;
    @Nullable
    private final FlagOnlyBinding mboundView25;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @Nullable
    private final HighlightLockBinding mboundView26;
    /**
     * Single listener for the root layout, created once in the constructor and attached only on a
     * full refresh (bit 512).
     */
    @Nullable
    private final View.OnClickListener rippleClick;

    static {
        // 28 slots: views 0 to 22 plus the five included bindings in slots 23 to 27.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"view_progress_watched"}, new int[]{23}, new int[]{LayoutIds.view_progress_watched});
        sIncludes.setIncludes(2, new String[]{"view_watched_layer_bff"}, new int[]{24}, new int[]{LayoutIds.view_watched_layer_bff});
        sIncludes.setIncludes(3, new String[]{"bff_brand_in_package_dim_overlay"}, new int[]{25}, new int[]{ResourceIds2.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(5, new String[]{"bff_video_lock_view"}, new int[]{26}, new int[]{ResourceIds2.bff_video_lock_view});
        sIncludes.setIncludes(18, new String[]{"brand_tile_logo_view"}, new int[]{27}, new int[]{ResourceIds2.brand_tile_logo_view});
        sViewsWithIds = null;
    }

    /**
     * Locates all 28 views and included bindings under root before handing the array to the
     * private constructor.
     */
    public VideoTileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * Reacts only to a whole-object notification (BR._all) by marking bit 1 and returning true so
     * a rebind is scheduled; notifications for single properties return false.
     */
    private boolean onChangeStateObservable(VisibilityBinding stateObservable, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reads carouselItems and item at click time, so the handler sees the latest values without
     * waiting for a rebind; sourceId is ignored, a null item is still forwarded, and nothing
     * happens when no handler is set.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        EventHandler<VideoItem> handler = this.carouselItems;
        VideoItem videoItem = this.item;
        boolean hasHandler = handler != null;
        if (hasHandler) {
            handler.onEvent(videoItem);
        }
    }

    @Override
    public void setCarouselItems(@Nullable EventHandler<VideoItem> carouselItems) {
        // handleClick reads this field directly; bit 128 is set, but none of the masks tested in
        // executeBindings includes it.
        this.carouselItems = carouselItems;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.carouselItems);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear the flags under the lock so that a setter called while binding marks its
        // work for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Inputs are read once into locals so the whole pass uses one consistent set of values.
        BffImage tileData = this.tileData;
        boolean showProgress = this.showProgress;
        Boolean highlighted = this.highlighted;
        boolean live = this.live;
        boolean showLogo = this.showLogo;
        float progress = this.progress;
        VideoItem item = this.item;
        // 0x304 covers full refresh, item and showProgress; the bit recorded here (0x8000000 when
        // showing progress, 0x4000000 otherwise) later tells which title string must be re-read.
        if ((dirtyFlags & 0x304L) != 0L) {
            if (showProgress) {
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }
        }
        boolean rootVisible = true;
        boolean highlightedMissing;
        // 0x208 covers full refresh and highlighted; a null Boolean is recorded as missing so it
        // is never unboxed.
        if ((dirtyFlags & 0x208L) != 0L) {
            highlightedMissing = highlighted == null;
            dirtyFlags |= highlightedMissing ? 8388608L : 4194304L;
        } else {
            highlightedMissing = false;
        }
        VideoTile videoTile;
        String secondaryTitle;
        String title;
        boolean shouldShowBrandLogo;
        boolean movie;
        int badgeBackgroundColor;
        int badgeTextColor;
        boolean hasLabelBadge;
        int gradientColor;
        boolean itemTileClip;
        boolean clip;
        boolean itemTileNotClip;
        boolean notClip;
        boolean notLive;
        boolean inWatchedState;
        float percentViewed;
        String ariaLabel;
        String labelBadge;
        boolean tileShowsProgress;
        String clipInfoLine;
        String brand;
        String showDetailEpisodeInfoLine;
        String whiteBrandLogo;
        String movieDetailInfoLine;
        String rating;
        boolean locked;
        // 0x310 covers full refresh, item and live; every item-derived value is computed in this
        // block, and outside it the defaults in the else branch apply.
        if ((dirtyFlags & 0x310L) != 0L) {
            notLive = !live;
            // Bit 0x800 marks a tile that is not live, which later triggers the isMovie read for
            // the secondary title rule.
            if (notLive) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            VideoTile itemTile;
            if (item != null) {
                itemTile = item.getVideoTile();
                videoTile = item.getVideoTile();
            } else {
                itemTile = null;
                videoTile = null;
            }
            // Text and colors are read from the tile only when the item changed or everything is
            // refreshed; a change of live alone leaves them at defaults, and the views showing
            // them are written only under the same 0x300 condition, so those defaults are never
            // displayed.
            if ((dirtyFlags & 0x300L) != 0L) {
                boolean liveFlag;
                if (itemTile != null) {
                    inWatchedState = itemTile.isInWatchedState();
                    percentViewed = itemTile.getPercentViewed();
                    liveFlag = itemTile.isLiveFlag();
                    labelBadge = itemTile.getLabelBadge();
                    tileShowsProgress = itemTile.shouldShowProgress();
                } else {
                    labelBadge = null;
                    inWatchedState = false;
                    percentViewed = 0.0F;
                    liveFlag = false;
                    tileShowsProgress = false;
                }
                if (liveFlag) {
                    dirtyFlags |= 0x2000L | 2097152L;
                } else {
                    dirtyFlags |= 0x1000L | 1048576L;
                }
                GradientColor gradientStart;
                if (videoTile != null) {
                    ariaLabel = videoTile.getAriaLabel();
                    secondaryTitle = videoTile.getSecondaryTitle();
                    clipInfoLine = videoTile.getClipInfoLine();
                    title = videoTile.getTitle();
                    brand = videoTile.getBrand();
                    showDetailEpisodeInfoLine = videoTile.getShowDetailEpisodeInfoLine();
                    gradientStart = videoTile.getGradientStart();
                    whiteBrandLogo = videoTile.getWhiteBrandLogo();
                    shouldShowBrandLogo = videoTile.shouldShowBrandLogo();
                    movie = videoTile.isMovie();
                    movieDetailInfoLine = videoTile.getMovieDetailInfoLine();
                    rating = videoTile.getRating();
                } else {
                    ariaLabel = null;
                    secondaryTitle = null;
                    clipInfoLine = null;
                    title = null;
                    brand = null;
                    showDetailEpisodeInfoLine = null;
                    gradientStart = null;
                    whiteBrandLogo = null;
                    movieDetailInfoLine = null;
                    rating = null;
                    shouldShowBrandLogo = false;
                    movie = false;
                }
                // Example: a live tile gets a colorSelected badge background with white text; any
                // other tile gets a white background with black text.
                badgeBackgroundColor = ViewDataBinding.getColorFromResource(this.mboundView4, liveFlag ? ColorIds.colorSelected : ColorIds.white);
                badgeTextColor = ViewDataBinding.getColorFromResource(this.mboundView4, liveFlag ? ColorIds.white : ColorIds.black);
                hasLabelBadge = labelBadge != null;
                // A missing gradient start yields color 0.
                if (gradientStart != null) {
                    gradientColor = gradientStart.getColor();
                } else {
                    gradientColor = 0;
                }
            } else {
                ariaLabel = null;
                labelBadge = null;
                secondaryTitle = null;
                clipInfoLine = null;
                title = null;
                brand = null;
                showDetailEpisodeInfoLine = null;
                whiteBrandLogo = null;
                movieDetailInfoLine = null;
                rating = null;
                badgeBackgroundColor = 0;
                badgeTextColor = 0;
                hasLabelBadge = false;
                gradientColor = 0;
                inWatchedState = false;
                percentViewed = 0.0F;
                tileShowsProgress = false;
                shouldShowBrandLogo = false;
                movie = false;
            }
            // Clip state is read even when only live changed, because the label visibilities below
            // combine it with live.
            if (itemTile != null) {
                itemTileClip = itemTile.isClip();
            } else {
                itemTileClip = false;
            }
            if (itemTileClip) {
                dirtyFlags |= 0x80000L | 8589934592L;
            } else {
                dirtyFlags |= 0x40000L | 4294967296L;
            }
            if (videoTile != null) {
                clip = videoTile.isClip();
            } else {
                clip = false;
            }
            if (clip) {
                dirtyFlags |= 0x20000L | 536870912L;
            } else {
                dirtyFlags |= 0x10000L | 268435456L;
            }
            itemTileNotClip = !itemTileClip;
            notClip = !clip;
            dirtyFlags |= itemTileNotClip ? 2147483648L : 1073741824L;
            dirtyFlags |= notClip ? 33554432L : 16777216L;
            // Lock state needs an item change or full refresh plus a non-null item; otherwise the
            // lock view is told false.
            if ((dirtyFlags & 0x300L) != 0L && item != null) {
                locked = item.isLocked();
            } else {
                locked = false;
            }
        } else {
            videoTile = null;
            secondaryTitle = null;
            title = null;
            ariaLabel = null;
            labelBadge = null;
            clipInfoLine = null;
            brand = null;
            showDetailEpisodeInfoLine = null;
            whiteBrandLogo = null;
            movieDetailInfoLine = null;
            rating = null;
            badgeBackgroundColor = 0;
            badgeTextColor = 0;
            hasLabelBadge = false;
            gradientColor = 0;
            itemTileClip = false;
            clip = false;
            itemTileNotClip = false;
            shouldShowBrandLogo = false;
            movie = false;
            notClip = false;
            notLive = false;
            inWatchedState = false;
            percentViewed = 0.0F;
            tileShowsProgress = false;
            locked = false;
        }
        // The brand-in-package overlay shows when showLogo is false; it is recomputed only on a
        // full refresh or a showLogo change.
        boolean logoHidden = (dirtyFlags & 0x220L) != 0L ? !showLogo : false;
        boolean clipNotLive;
        boolean itemTileNotClipNotLive;
        boolean notClipLive;
        boolean itemTileClipLive;
        boolean itemTileClipNotLive;
        boolean clipLive;
        // Clip and live combine into one flag per label. Example: videoTile clip true and live
        // false give clipNotLive true, so clipTitle and clipInfo show while liveClipTitle and
        // liveClipInfo hide.
        if ((dirtyFlags & 0x310L) != 0L) {
            clipNotLive = clip ? notLive : false;
            itemTileNotClipNotLive = itemTileNotClip ? notLive : false;
            notClipLive = notClip ? live : false;
            itemTileClipLive = itemTileClip ? live : false;
            itemTileClipNotLive = itemTileClip ? notLive : false;
            clipLive = clip ? live : false;
        } else {
            clipNotLive = false;
            itemTileNotClipNotLive = false;
            notClipLive = false;
            itemTileClipLive = false;
            itemTileClipNotLive = false;
            clipLive = false;
        }
        // A missing highlight state keeps the root visible.
        int rootVisibility;
        // Example: Boolean.FALSE hides the root with 8 (View.GONE), while TRUE gives 0
        // (View.VISIBLE).
        if ((dirtyFlags & 0x208L) != 0L) {
            if (!highlightedMissing) {
                rootVisible = highlighted;
            }
            dirtyFlags |= rootVisible ? 32768L : 16384L;
            if (!rootVisible) {
                rootVisibility = 8;
            } else {
                rootVisibility = 0;
            }
        } else {
            rootVisibility = 0;
        }
        boolean notMovie = false;
        // When showProgress changed without the item, the block above left the titles null, so the
        // tile is re-read here to pick the right string; the movie check runs only for a tile that
        // is not live.
        if ((dirtyFlags & 0xc000800L) != 0L) {
            if (item != null) {
                videoTile = item.getVideoTile();
            }
            if ((dirtyFlags & 0x8000000L) != 0L && videoTile != null) {
                secondaryTitle = videoTile.getSecondaryTitle();
            }
            if ((dirtyFlags & 0x4000000L) != 0L && videoTile != null) {
                title = videoTile.getTitle();
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                if (videoTile != null) {
                    movie = videoTile.isMovie();
                }
                notMovie = !movie;
            }
        }
        long itemFlags = dirtyFlags & 0x310L;
        // The secondary title shows only for a tile that is neither live nor a movie; for a live
        // tile notMovie stays false, and notLive already hides it.
        boolean showSecondaryTitle = itemFlags != 0L ? (notLive ? notMovie : false) : false;
        long titleFlags = dirtyFlags & 0x304L;
        // liveTitle shows the secondary title while progress is shown and the main title
        // otherwise; the value is null when neither showProgress nor item changed, but then
        // liveTitle is not written.
        String titleText = titleFlags != 0L ? (showProgress ? secondaryTitle : title) : null;
        if ((dirtyFlags & 0x220L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.brandInPackageOverlay, logoHidden);
        }
        // The progress value becomes the alpha of all thirteen text views; setAlpha exists only
        // from API 11, hence the SDK check.
        if ((dirtyFlags & 0x240L) != 0L && getBuildSdkInt() >= 11) {
            this.clipLabel.setAlpha(progress);
            this.liveClipLabel.setAlpha(progress);
            this.liveClipTitle.setAlpha(progress);
            this.liveEpisodeInfo.setAlpha(progress);
            this.liveTitle.setAlpha(progress);
            this.clipTitle.setAlpha(progress);
            this.clipInfo.setAlpha(progress);
            this.liveClipInfo.setAlpha(progress);
            this.movieInfo.setAlpha(progress);
            this.movieTitle.setAlpha(progress);
            this.movieRating.setAlpha(progress);
            this.episodeInfo.setAlpha(progress);
            this.secondaryTitleText.setAlpha(progress);
        }
        // Label visibilities depend on both item and live, so they refresh when either changes.
        if (itemFlags != 0L) {
            ViewBindingAdapterKt.setVisible(this.clipLabel, itemTileClipNotLive);
            ViewBindingAdapterKt.setVisible(this.liveClipLabel, itemTileClipLive);
            ViewBindingAdapterKt.setVisible(this.liveClipTitle, clipLive);
            ViewBindingAdapterKt.setVisible(this.liveEpisodeInfo, notClipLive);
            ViewBindingAdapterKt.setVisible(this.liveTitle, notClipLive);
            ViewBindingAdapterKt.setVisible(this.clipTitle, clipNotLive);
            ViewBindingAdapterKt.setVisible(this.clipInfo, clipNotLive);
            ViewBindingAdapterKt.setVisible(this.liveClipInfo, clipLive);
            ViewBindingAdapterKt.setVisible(this.episodeInfo, itemTileNotClipNotLive);
            ViewBindingAdapterKt.setVisible(this.secondaryTitleText, showSecondaryTitle);
        }
        // One and only one of divider and liveDivider is visible.
        if ((dirtyFlags & 0x210L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.divider, notLive);
            ViewBindingAdapterKt.setVisible(this.liveDivider, live);
        }
        // Everything read from the item's tile is written here, including values passed on to the
        // included bindings; mboundView4 shows the label badge and is hidden when the tile has no
        // badge text.
        if ((dirtyFlags & 0x300L) != 0L) {
            TextViewBindingAdapter.setText(this.liveClipTitle, title);
            TextViewBindingAdapter.setText(this.liveEpisodeInfo, showDetailEpisodeInfoLine);
            TextViewBindingAdapter.setText(this.clipTitle, title);
            GradientBindings.setGradientColor(this.thumbnail, gradientColor);
            TextViewBindingAdapter.setText(this.clipInfo, clipInfoLine);
            TextViewBindingAdapter.setText(this.liveClipInfo, clipInfoLine);
            TextViewBindingAdapter.setText(this.movieInfo, movieDetailInfoLine);
            ViewBindingAdapterKt.setVisible(this.movieInfo, movie);
            this.mboundView18.setShouldShowBrandLogo(shouldShowBrandLogo);
            this.mboundView18.setBrand(brand);
            this.mboundView18.setLogoUrl(whiteBrandLogo);
            this.mboundView23.setFlag(inWatchedState);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(badgeBackgroundColor));
            TextViewBindingAdapter.setText(this.mboundView4, labelBadge);
            this.mboundView4.setTextColor(badgeTextColor);
            ViewBindingAdapterKt.setVisible(this.mboundView4, hasLabelBadge);
            this.mboundView26.setLocked(locked);
            TextViewBindingAdapter.setText(this.movieTitle, title);
            ViewBindingAdapterKt.setVisible(this.movieTitle, movie);
            TextViewBindingAdapter.setText(this.movieRating, rating);
            ViewBindingAdapterKt.setVisible(this.movieRating, movie);
            ViewBindingAdapterKt.setVisible(this.movieSeparator, movie);
            TextViewBindingAdapter.setText(this.episodeInfo, showDetailEpisodeInfoLine);
            TextViewBindingAdapter.setText(this.secondaryTitleText, secondaryTitle);
            // percentViewed drives the watched bar's alpha, while shouldShowProgress drives its
            // visibility.
            this.progressWatched.setAlpha(percentViewed);
            this.progressWatched.setVisible(tileShowsProgress);
            // setContentDescription needs API 4; the aria label becomes the tile's accessibility
            // text.
            if (getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(ariaLabel);
            }
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.liveTitle, titleText);
        }
        if ((dirtyFlags & 0x202L) != 0L) {
            // The thumbnail reloads at SMALL_MEDIUM size only when tileData changes or on a full
            // refresh.
            ImageBindingAdapters.bindVideoImage(this.thumbnail, tileData, ImageDimension.SMALL_MEDIUM);
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            this.rootLayout.setOnClickListener(this.rippleClick);
        }
        if ((dirtyFlags & 0x208L) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        // With their variables set, each of the five included bindings runs its own pending
        // bindings in this same pass, so the whole tile updates together.
        ViewDataBinding.executeBindingsOn(this.progressWatched);
        ViewDataBinding.executeBindingsOn(this.mboundView23);
        ViewDataBinding.executeBindingsOn(this.mboundView25);
        ViewDataBinding.executeBindingsOn(this.mboundView26);
        ViewDataBinding.executeBindingsOn(this.mboundView18);
    }

    @Override
    public void setTileData(@Nullable BffImage tileData) {
        this.tileData = tileData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.tileData);
        super.requestRebind();
    }

    @Override
    public void setFavorite(boolean favorite) {
        // Stores showLogo under bit 32, which drives the brand-in-package overlay; setVariable
        // routes BR.showLogo here.
        this.showLogo = favorite;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.showLogo);
        super.requestRebind();
    }

    @Override
    public void setLive(boolean live) {
        this.live = live;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.live);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has dirty bits or when any of its five included bindings has
        // work of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressWatched.hasPendingBindings() || this.mboundView23.hasPendingBindings() || this.mboundView25.hasPendingBindings() || this.mboundView26.hasPendingBindings() || this.mboundView18.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setShowLogo(boolean show) {
        // Stores showProgress under bit 4, which chooses between the secondary title and the title
        // for liveTitle; setVariable routes BR.showProgress here.
        this.showProgress = show;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.showProgress);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 512 rather than OR-ing it: bit 512 is part of every mask executeBindings
            // tests, so one pass rebuilds all views. The included bindings are invalidated as well
            // before the rebind request.
            this.mDirtyFlags = 512;
        }
        this.progressWatched.invalidateAll();
        this.mboundView23.invalidateAll();
        this.mboundView25.invalidateAll();
        this.mboundView26.invalidateAll();
        this.mboundView18.invalidateAll();
        requestRebind();
    }

    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    @Override
    public void setProgressValue(float value) {
        this.progress = value;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable VideoItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStateObservable((VisibilityBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their observation of lifecycle-aware data
        // follows this tile's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressWatched.setLifecycleOwner(lifecycleOwner);
        this.mboundView23.setLifecycleOwner(lifecycleOwner);
        this.mboundView25.setLifecycleOwner(lifecycleOwner);
        this.mboundView26.setLifecycleOwner(lifecycleOwner);
        this.mboundView18.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.tileData == variableId) {
            setTileData((BffImage) variable);
        } else if (BR.showProgress == variableId) {
            setShowLogo((Boolean) variable);
        } else if (BR.highlighted == variableId) {
            setHighlighted((Boolean) variable);
        } else if (BR.live == variableId) {
            setLive((Boolean) variable);
        } else if (BR.showLogo == variableId) {
            setFavorite((Boolean) variable);
        } else if (BR.progress == variableId) {
            setProgressValue((Float) variable);
        } else if (BR.carouselItems == variableId) {
            setCarouselItems((EventHandler) variable);
        } else if (BR.item != variableId) {
            return false;
        } else {
            setItem((VideoItem) variable);
        }
        return true;
    }

    /**
     * Slots 0 to 22 hold views and slots 23 to 27 hold included bindings; slot 23 goes to the
     * parent as a VisibilityBinding, and slots 24 to 27 go to the mboundView fields.
     */
    private VideoTileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[3], (FrameLayout) bindings[18], (TextView) bindings[12], (View) bindings[14], (View) bindings[15], (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[11], (ImageView) bindings[1], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[22], (TextView) bindings[19], (TextView) bindings[21], (View) bindings[20], (TextView) bindings[10], (TextView) bindings[6], (VisibilityBinding) bindings[23]);
        this.mDirtyFlags = -1;
        // Clears the layout tags that mapBindings used to find these views.
        this.brandInPackageOverlay.setTag(null);
        this.brandLogoContainer.setTag(null);
        this.clipLabel.setTag(null);
        this.divider.setTag(null);
        this.liveDivider.setTag(null);
        this.liveClipLabel.setTag(null);
        this.liveClipTitle.setTag(null);
        this.liveEpisodeInfo.setTag(null);
        this.liveTitle.setTag(null);
        this.clipTitle.setTag(null);
        this.thumbnail.setTag(null);
        this.clipInfo.setTag(null);
        this.liveClipInfo.setTag(null);
        this.movieInfo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView18 = (BrandTileLogoBinding) bindings[27];
        // setContainedBinding links each included binding to this one as its parent.
        setContainedBinding(this.mboundView18);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView23 = (VisibleBinding) bindings[24];
        setContainedBinding(this.mboundView23);
        this.mboundView25 = (FlagOnlyBinding) bindings[25];
        setContainedBinding(this.mboundView25);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView26 = (HighlightLockBinding) bindings[26];
        setContainedBinding(this.mboundView26);
        this.movieTitle.setTag(null);
        this.movieRating.setTag(null);
        this.movieSeparator.setTag(null);
        this.episodeInfo.setTag(null);
        this.secondaryTitleText.setTag(null);
        setContainedBinding(this.progressWatched);
        setRootTag(root);
        // Click source id 1; handleClick does not read it.
        this.rippleClick = new ClickListener(this, 1);
        // Replaces the -1 set above with 512 and schedules the first full bind, so every view
        // receives its values.
        invalidateAll();
    }
}
