/*
 * Binds a video item and four playback inputs (playing, live, title, progress) to a tile layout.
 * Each setter stores its value, marks a bit in dirtyFlags and asks for a rebind. executeBindings
 * later reads and clears those bits and refreshes only the texts, visibilities, alphas and image
 * that depend on them. Four included child bindings (logo, overlay, dim overlay, lock) are
 * registered in the constructor and follow this binding through invalidation, lifecycle-owner
 * changes and pending-binding checks. Each pass hands brand data to the logo and the video item to
 * the overlay and lock, then executes all four children.
 */
package app.tiles;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources21.LayoutIds;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

/**
 * Generated binding for the video tile item layout.
 */
public class VideoTileItemBinding extends TileViewDataBindingBase {
    /**
     * Maps four host slots to their included layouts (logo at slot 24, overlay at 21, dim overlay
     * at 22, lock at 23). mapBindings reads this to place each child binding at that index of the
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Set to null in the static block, so mapBindings locates views only through the layout's
     * binding tags and the include table.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Host frame for the included overlay layout, taken from slot 2 of the mapped bindings.
     */
    @NonNull
    private final FrameLayout containerLayout;
    /**
     * Host frame for the included lock layout, taken from slot 4.
     */
    @NonNull
    private final FrameLayout lockViewLayout;
    // Bits: 1 logo binding, 2 playing, 4 live, 8 title, 16 progress, 32 video tile, 64 invalidate all
    private long dirtyFlags = -1L;
    /**
     * Child binding for the overlay; it receives the video item whenever bits 32 or 64 are dirty.
     */
    @Nullable
    private final VideoTileOverlayBinding tileOverlayBinding;
    @Nullable
    private final ActiveStateBinding dimOverlayBinding;
    /**
     * Child binding for the lock view; it gets the same video item as the overlay.
     */
    @Nullable
    private final LockBinding lockViewBinding;

    /**
     * Slot count 25 must cover the highest index used in the bindings array (24, the logo
     * include), otherwise the casts in the private constructor would go out of bounds.
     */
    public VideoTileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, viewsWithIds));
    }

    private VideoTileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base binding that there is one observable local field, id 0, which
        // onFieldChange maps to the logo binding.
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[3], (LogoBinding)bindings[24], (TextView)bindings[11], (View)bindings[13], (View)bindings[14], (TextView)bindings[12], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[8], (AppCompatImageView)bindings[1], (TextView)bindings[15], (TextView)bindings[16], (TextView)bindings[20], (TextView)bindings[17], (TextView)bindings[19], (View)bindings[18], (TextView)bindings[9], (TextView)bindings[10], (TextView)bindings[5], (ConstraintLayout)bindings[0]);
        // Clearing each mapped view's tag removes the binding marker the layout carried, so the
        // views hold no binding data after mapping.
        this.rootLayout.setTag((Object)null);
        this.setContainedBinding(this.logoBinding);
        this.primaryTitleView.setTag((Object)null);
        this.topGradientView.setTag((Object)null);
        this.bottomGradientView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.detailInfoView.setTag((Object)null);
        this.altTitleView.setTag((Object)null);
        this.imageView.setTag((Object)null);
        this.clipInfoView.setTag((Object)null);
        this.clipInfoSecondaryView.setTag((Object)null);
        this.movieInfoView.setTag((Object)null);
        this.containerLayout = (FrameLayout)bindings[2];
        this.containerLayout.setTag((Object)null);
        this.tileOverlayBinding = (VideoTileOverlayBinding)bindings[21];
        // Registering each child lets the base binding treat it as part of this binding's
        // hierarchy.
        this.setContainedBinding(this.tileOverlayBinding);
        this.dimOverlayBinding = (ActiveStateBinding)bindings[22];
        this.setContainedBinding(this.dimOverlayBinding);
        this.lockViewLayout = (FrameLayout)bindings[4];
        this.lockViewLayout.setTag((Object)null);
        this.lockViewBinding = (LockBinding)bindings[23];
        this.setContainedBinding(this.lockViewBinding);
        this.titleLabelView.setTag((Object)null);
        this.ratingView.setTag((Object)null);
        this.movieOverlayView.setTag((Object)null);
        this.detailEpisodeView.setTag((Object)null);
        this.titleOverlayView.setTag((Object)null);
        this.secondaryTitleView.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        this.setRootTag(root);
        // dirtyFlags starts at -1 but is replaced here with 64, the full-refresh bit, so the first
        // executeBindings rebinds everything.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock that setters use; the child checks run outside it, and
        // any pending child makes the whole tile report pending.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.tileOverlayBinding.hasPendingBindings()) {
            return true;
        } else if (this.dimOverlayBinding.hasPendingBindings()) {
            return true;
        } else if (this.lockViewBinding.hasPendingBindings()) {
            return true;
        } else if (this.logoBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 64 is included in every mask executeBindings
            // tests, so any other bits would add nothing.
            this.dirtyFlags = 64L;
        }

        this.tileOverlayBinding.invalidateAll();
        this.dimOverlayBinding.invalidateAll();
        this.lockViewBinding.invalidateAll();
        this.logoBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.tileOverlayBinding.setLifecycleOwner(lifecycleOwner);
        this.dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
        this.lockViewBinding.setLifecycleOwner(lifecycleOwner);
        this.logoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the logo binding, is observed; any other id reports no change.
        switch(localFieldId) {
            case 0:
                return this.onChangeBrandTileLogoBinding((LogoBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBrandTileLogoBinding(LogoBinding BrandTileLogoBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 1; returning true tells the base binding
        // a rebind is needed, while changes to single properties are ignored here.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Snapshot and reset under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean playing = this.isPlaying;
        boolean live = this.isLive;
        String tileTitle = this.title;
        float alpha = this.progress;
        VideoItem videoTile = this.videoTile;
        VideoTile videoTileFromObj = null;
        String tileAria;
        String tileSubtitle;
        String tileInfoLine;
        String tileTitle2;
        String tileBrand;
        String tileShowDetailEpisodeLine;
        String tileWhiteLogo;
        String tileMovieDetailLine;
        String rating;
        boolean showLogo;
        boolean isMovie;
        boolean notPlaying;
        boolean clip;
        boolean tileClip;
        boolean notClip;
        boolean notTileClip;
        // Mask 98 is bits 64, 32 and 2, so this block runs on a full refresh, a new video item or
        // a playing change. All visibility flags derive from it.
        if ((dirty & 98L) != 0L) {
            notPlaying = !playing;
            if ((dirty & 98L) != 0L) {
                if (notPlaying) {
                    // Bit 256 records "not playing" for this pass only; the description check
                    // below reads it to decide whether to fetch isMovie again.
                    dirty |= 256L;
                } else {
                    dirty |= 128L;
                }
            }

            VideoTile videoTileObj = null;
            // A null video item or a null tile leaves clip false and every text null, so the tile
            // shows the non-clip layout with empty text.
            if (videoTile != null) {
                videoTileObj = videoTile.getVideoTile();
                videoTileFromObj = videoTile.getVideoTile();
            }

            clip = videoTileObj != null ? videoTileObj.isClip() : false;
            if ((dirty & 98L) != 0L) {
                if (clip) {
                    dirty |= 4096L;
                    dirty |= 1048576L;
                } else {
                    dirty |= 2048L;
                    dirty |= 524288L;
                }
            }

            tileClip = videoTileFromObj != null ? videoTileFromObj.isClip() : false;
            if ((dirty & 98L) != 0L) {
                if (tileClip) {
                    dirty |= 1024L;
                    dirty |= 65536L;
                } else {
                    dirty |= 512L;
                    dirty |= 32768L;
                }
            }

            notClip = !clip;
            notTileClip = !tileClip;
            if ((dirty & 98L) != 0L) {
                if (notClip) {
                    dirty |= 262144L;
                } else {
                    dirty |= 131072L;
                }
            }

            if ((dirty & 98L) != 0L) {
                if (notTileClip) {
                    dirty |= 16384L;
                } else {
                    dirty |= 8192L;
                }
            }

            // Text and brand values are read only when the item itself changed or all is invalid
            // (mask 96). A playing-only change keeps the texts already on screen.
            if ((dirty & 96L) != 0L && videoTileFromObj != null) {
                tileAria = videoTileFromObj.getAriaLabel();
                tileSubtitle = videoTileFromObj.getSecondaryTitle();
                tileInfoLine = videoTileFromObj.getClipInfoLine();
                tileTitle2 = videoTileFromObj.getTitle();
                tileBrand = videoTileFromObj.getBrand();
                tileShowDetailEpisodeLine = videoTileFromObj.getShowDetailEpisodeInfoLine();
                tileWhiteLogo = videoTileFromObj.getWhiteBrandLogo();
                showLogo = videoTileFromObj.shouldShowBrandLogo();
                isMovie = videoTileFromObj.isMovie();
                tileMovieDetailLine = videoTileFromObj.getMovieDetailInfoLine();
                rating = videoTileFromObj.getRating();
            } else {
                tileAria = null;
                tileSubtitle = null;
                tileInfoLine = null;
                tileTitle2 = null;
                tileBrand = null;
                tileShowDetailEpisodeLine = null;
                tileWhiteLogo = null;
                tileMovieDetailLine = null;
                rating = null;
                showLogo = false;
                isMovie = false;
            }
        } else {
            tileAria = null;
            tileSubtitle = null;
            tileInfoLine = null;
            tileTitle2 = null;
            tileBrand = null;
            tileShowDetailEpisodeLine = null;
            tileWhiteLogo = null;
            tileMovieDetailLine = null;
            rating = null;
            notPlaying = false;
            clip = false;
            tileClip = false;
            notClip = false;
            notTileClip = false;
            showLogo = false;
            isMovie = false;
        }

        boolean liveVisible;
        // Mask 68 is bits 64 and 4; the root layout is shown only when live is false.
        if ((dirty & 68L) != 0L) {
            liveVisible = !live;
        } else {
            liveVisible = false;
        }

        // Image depends on bits 64 and 8 (title); alpha depends on bits 64 and 16 (progress).
        long imageDirty = dirty & 72L;
        long macro = dirty & 80L;
        boolean showClipInfo;
        boolean clipPlaying;
        boolean notClipPlaying;
        boolean showPoster;
        boolean showDetailEpisode;
        boolean showClipTitle;
        if ((dirty & 98L) != 0L) {
            // Example: a clip that is not playing gives showClipTitle and showClipInfo true, while
            // a non-clip that is playing gives notClipPlaying true. A non-clip that is not playing
            // gives showDetailEpisode true instead.
            showClipInfo = tileClip ? notPlaying : false;
            clipPlaying = clip ? playing : false;
            notClipPlaying = notTileClip ? playing : false;
            showPoster = tileClip ? playing : false;
            showDetailEpisode = notClip ? notPlaying : false;
            showClipTitle = clip ? notPlaying : false;
        } else {
            showClipInfo = false;
            clipPlaying = false;
            notClipPlaying = false;
            showPoster = false;
            showDetailEpisode = false;
            showClipTitle = false;
        }

        boolean showDescInfo;
        // isMovie is fetched again because, after a playing-only change, the text block above left
        // it false even though videoTileFromObj was loaded.
        if ((dirty & 256L) != 0L) {
            if (videoTileFromObj != null) {
                isMovie = videoTileFromObj.isMovie();
            }

            showDescInfo = !isMovie;
        } else {
            showDescInfo = false;
        }

        // The secondary title shows only for a non-movie that is not playing; for example, a movie
        // that is paused hides it.
        boolean showSecondaryTitle = (dirty & 98L) != 0L ? (notPlaying ? showDescInfo : false) : false;
        if ((dirty & 68L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.rootLayout, liveVisible);
        }

        if ((dirty & 96L) != 0L) {
            this.logoBinding.setWhiteLogo(showLogo);
            this.logoBinding.setBrandName(tileBrand);
            this.logoBinding.setLogoUrl(tileWhiteLogo);
            TextViewBindingAdapter.setText(this.titleView, tileTitle2);
            TextViewBindingAdapter.setText(this.detailInfoView, tileShowDetailEpisodeLine);
            TextViewBindingAdapter.setText(this.altTitleView, tileTitle2);
            TextViewBindingAdapter.setText(this.clipInfoView, tileInfoLine);
            TextViewBindingAdapter.setText(this.clipInfoSecondaryView, tileInfoLine);
            TextViewBindingAdapter.setText(this.movieInfoView, tileMovieDetailLine);
            ViewBindingAdapterKt.setVisible(this.movieInfoView, isMovie);
            this.tileOverlayBinding.setVideoTile(videoTile);
            this.lockViewBinding.setVideoTile(videoTile);
            TextViewBindingAdapter.setText(this.titleLabelView, tileTitle2);
            ViewBindingAdapterKt.setVisible(this.titleLabelView, isMovie);
            TextViewBindingAdapter.setText(this.ratingView, rating);
            ViewBindingAdapterKt.setVisible(this.ratingView, isMovie);
            ViewBindingAdapterKt.setVisible(this.movieOverlayView, isMovie);
            TextViewBindingAdapter.setText(this.detailEpisodeView, tileShowDetailEpisodeLine);
            TextViewBindingAdapter.setText(this.titleOverlayView, tileTitle2);
            TextViewBindingAdapter.setText(this.secondaryTitleView, tileSubtitle);
            // Content description is set only from platform level 4, the level that added
            // View.setContentDescription.
            if (getBuildSdkInt() >= 4) {
                this.contentLayout.setContentDescription(tileAria);
            }
        }

        // The same progress value becomes the alpha of every listed text view, and it is applied
        // only from level 11, where View.setAlpha exists.
        if (macro != 0L && getBuildSdkInt() >= 11) {
            this.primaryTitleView.setAlpha(alpha);
            this.subtitleView.setAlpha(alpha);
            this.titleView.setAlpha(alpha);
            this.detailInfoView.setAlpha(alpha);
            this.altTitleView.setAlpha(alpha);
            this.clipInfoView.setAlpha(alpha);
            this.clipInfoSecondaryView.setAlpha(alpha);
            this.movieInfoView.setAlpha(alpha);
            this.titleLabelView.setAlpha(alpha);
            this.ratingView.setAlpha(alpha);
            this.detailEpisodeView.setAlpha(alpha);
            this.titleOverlayView.setAlpha(alpha);
            this.secondaryTitleView.setAlpha(alpha);
        }

        if ((dirty & 98L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.primaryTitleView, showClipTitle);
            ViewBindingAdapterKt.setVisible(this.topGradientView, showClipTitle);
            ViewBindingAdapterKt.setVisible(this.bottomGradientView, clipPlaying);
            ViewBindingAdapterKt.setVisible(this.subtitleView, clipPlaying);
            ViewBindingAdapterKt.setVisible(this.titleView, showPoster);
            ViewBindingAdapterKt.setVisible(this.detailInfoView, notClipPlaying);
            ViewBindingAdapterKt.setVisible(this.altTitleView, notClipPlaying);
            ViewBindingAdapterKt.setVisible(this.clipInfoView, showClipInfo);
            ViewBindingAdapterKt.setVisible(this.clipInfoSecondaryView, showPoster);
            ViewBindingAdapterKt.setVisible(this.detailEpisodeView, showDetailEpisode);
            ViewBindingAdapterKt.setVisible(this.titleOverlayView, showClipTitle);
            ViewBindingAdapterKt.setVisible(this.secondaryTitleView, showSecondaryTitle);
        }

        if (imageDirty != 0L) {
            // The title string is the image argument here, so the picture changes only when
            // setTitle is called or all is invalid.
            ImageBindingAdapters.bindImage(this.imageView, tileTitle, ImageDimension.SMALL_MEDIUM);
        }

        // Children run after their variables were set above, so their own passes see this pass's
        // video item and logo data.
        executeBindingsOn(this.tileOverlayBinding);
        executeBindingsOn(this.dimOverlayBinding);
        executeBindingsOn(this.lockViewBinding);
        executeBindingsOn(this.logoBinding);
    }

    /**
     * Every setter follows the same steps: store the value, OR its bit under the lock, notify
     * observers, then request a rebind. The views change only when executeBindings runs later.
     */
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setLive(boolean Live) {
        this.isLive = Live;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.live);
        super.requestRebind();
    }

    public void setPlaying(boolean Playing) {
        this.isPlaying = Playing;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.playing);
        super.requestRebind();
    }

    public void setVideoTile(@Nullable VideoItem VideoTile) {
        this.videoTile = VideoTile;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.videoTile);
        super.requestRebind();
    }

    public void setProgress(float Progress) {
        this.progress = Progress;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.playing == variableId) {
            this.setPlaying((Boolean)value);
        } else if (BR.live == variableId) {
            this.setLive((Boolean)value);
        } else if (BR.title == variableId) {
            this.setTitle((String)value);
        } else if (BR.progress == variableId) {
            this.setProgress((Float)value);
        } else {
            if (BR.videoTile != variableId) {
                return false;
            }

            this.setVideoTile((VideoItem)value);
        }

        return true;
    }

    static {
        // Slot indices 0, 2, 3 and 4 are host views, and 24, 21, 22 and 23 are the binding slots
        // filled for their includes.
        includedLayouts = new IncludedLayouts(25);
        includedLayouts.setIncludes(0, new String[]{"brand_tile_logo"}, new int[]{24}, new int[]{LayoutIds.brand_tile_logo});
        includedLayouts.setIncludes(2, new String[]{"view_video_tile_overlay"}, new int[]{21}, new int[]{LayoutIds.view_video_tile_overlay});
        includedLayouts.setIncludes(3, new String[]{"brand_in_package_dim_overlay"}, new int[]{22}, new int[]{LayoutIds.brand_in_package_dim_overlay});
        includedLayouts.setIncludes(4, new String[]{"video_lock_view"}, new int[]{23}, new int[]{LayoutIds.video_lock_view});
        viewsWithIds = null;
    }
}
