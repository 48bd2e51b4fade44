/*
 * Binds a video tile's views to five variables (selected, dimmed, subtitle, tileAlpha and item)
 * and keeps four included child bindings (overlay, dim overlay, lock and brand logo) in step with
 * it. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * view groups whose mask matches. Bit 0x40 is part of every mask and is set by invalidateAll, so
 * the first pass after construction writes every view. Which badge, title, episode and clip views
 * are visible follows from the selected flag combined with whether the item's video tile is a clip
 * or a movie.
 */
package app.tiles;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.BR;
import app.resources21.LayoutIds;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

/**
 * The view fields (rootLayout, titleView, logoBinding and the others) and the backing values
 * mSelected, mDimmed, mSubtitle, mTileAlpha and mItem come from VideoTileBindingBase; this class
 * fills them and decides what to write into them.
 */
public class SectionVideoItemBindingImpl extends VideoTileBindingBase {

    /**
     * Sized for 25 mapped bindings; each setIncludes call attaches one included layout to a
     * container slot and says which bindings index its child binding lands in.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The logo layout hangs off the root container (slot 0), and its binding is stored at
        // index 24, which the constructor passes to the base as the LogoBinding.
        sIncludes.setIncludes(0, new String[]{"brand_tile_logo"}, new int[]{24}, new int[]{app.resources21.LayoutIds.brand_tile_logo});
        sIncludes.setIncludes(2, new String[]{"view_video_tile_overlay"}, new int[]{21}, new int[]{app.resources21.LayoutIds.view_video_tile_overlay});
        sIncludes.setIncludes(3, new String[]{"brand_in_package_dim_overlay"}, new int[]{22}, new int[]{app.resources21.LayoutIds.brand_in_package_dim_overlay});
        sIncludes.setIncludes(4, new String[]{"video_lock_view"}, new int[]{23}, new int[]{LayoutIds.video_lock_view});
        // Null means no views are looked up by ID alone; every mapped view is found through the
        // tags handled by mapBindings.
        sViewsWithIds = null;
    }

    /**
     * Bit per variable: 0x1 logo child changed, 0x2 selected, 0x4 dimmed, 0x8 subtitle, 0x10
     * tileAlpha, 0x20 item, 0x40 invalidate all. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout overlayContainer;
    /**
     * Child bindings for the three included layouts that are not part of the base class; each is
     * registered as a contained binding so it is rebound with this one.
     */
    @Nullable
    private final VideoTileOverlayBinding videoTileOverlayBinding;
    @Nullable
    private final ActiveStateBinding dimOverlayBinding;
    @NonNull
    private final android.widget.FrameLayout lockContainer;
    @Nullable
    private final LockBinding videoLockBinding;

    /**
     * Maps the inflated view tree into a 25-slot array, then hands it to the private constructor,
     * which casts each slot to the type the layout places there.
     */
    public SectionVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private SectionVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case (id 0, the logo
        // binding) handled in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (LogoBinding) bindings[24]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[18]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );

        // Tags were used only to locate views during mapBindings; clearing them frees the tag for
        // other uses.
        rootLayout.setTag(null);
        // Registering the logo child lets this binding forward invalidation and execution to it.
        this.setContainedBinding(this.logoBinding);

        this.badgeContainer.setTag(null);
        this.progressContainer.setTag(null);
        this.topBadgeView.setTag(null);
        this.progressView.setTag(null);

        this.titleView.setTag(null);
        this.detailInfoView.setTag(null);
        this.titleLabelView.setTag(null);
        this.imageView.setTag(null);
        this.clipInfoLabelView.setTag(null);
        this.clipInfoView.setTag(null);
        this.movieInfoView.setTag(null);
        this.overlayContainer = (android.widget.FrameLayout) bindings[2];
        this.overlayContainer.setTag(null);
        this.videoTileOverlayBinding = (VideoTileOverlayBinding) bindings[21];
        this.setContainedBinding(this.videoTileOverlayBinding);
        this.dimOverlayBinding = (ActiveStateBinding) bindings[22];
        this.setContainedBinding(this.dimOverlayBinding);
        this.lockContainer = (android.widget.FrameLayout) bindings[4];
        this.lockContainer.setTag(null);
        this.videoLockBinding = (LockBinding) bindings[23];
        this.setContainedBinding(this.videoLockBinding);
        this.movieTitleView.setTag(null);
        this.ratingView.setTag(null);
        this.movieBadgeView.setTag(null);
        this.episodeInfoView.setTag(null);
        this.titleSubView.setTag(null);
        this.secondaryTitleView.setTag(null);
        this.rootContainer.setTag(null);

        // Tags the root so the binding can be found again from the view; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x40 alone already matches every mask checked in
            // executeBindings, so older bits are redundant.
            mDirtyFlags = 0x40L;
        }
        // Children must be invalidated too, because their own dirty state is separate from
        // mDirtyFlags.
        videoTileOverlayBinding.invalidateAll();
        dimOverlayBinding.invalidateAll();
        videoLockBinding.invalidateAll();
        logoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or any of the four children still has dirty
            // bits; checking mDirtyFlags under the lock matches how the setters write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoTileOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (dimOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (videoLockBinding.hasPendingBindings()) {
            return true;
        }
        if (logoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a BR id to the typed setter; values for selected, dimmed and tileAlpha must be
        // non-null, since those setters take primitives and the boxed value is unboxed.
        if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (BR.dimmed == variableId) {
            setDimmed((java.lang.Boolean) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (BR.tileAlpha == variableId) {
            setTileAlpha((java.lang.Float) variable);
        } else if (BR.item == variableId) {
            setItem((VideoItem) variable);
        } else {
            // Unknown ids are ignored and reported as not set, so the caller can tell this layout
            // has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so that included layouts observe the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        videoTileOverlayBinding.setLifecycleOwner(lifecycleOwner);
        dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
        videoLockBinding.setLifecycleOwner(lifecycleOwner);
        logoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the logo binding) is observed; any other id leaves the dirty state
        // untouched.
        switch (localFieldId) {
            case 0:
                return onBrandTileLogoChanged((LogoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onBrandTileLogoChanged(LogoBinding object, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; changes to single fields of the logo
        // binding return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter running during this pass
        // sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read once into locals so every view in this pass sees the same snapshot.
        boolean selected = mSelected;
        boolean dimmed = mDimmed;
        java.lang.String subtitle = mSubtitle;
        float tileAlpha = mTileAlpha;
        VideoItem item = mItem;
        VideoTile videoTile = null;
        boolean hiddenByDefault = false;
        // 0x62 covers invalidate-all, item and selected, the three inputs that drive visibility
        // and the item-derived values.
        long itemSelectionFlags = dirtyFlags & 0x62L;
        boolean notSelected;
        boolean tileClip;
        boolean itemClip;
        boolean notTileClip;
        boolean notItemClip;
        boolean brandTileShowBrandLogo;
        java.lang.String ariaLabel;
        java.lang.String secondaryTitle;
        java.lang.String brand;
        java.lang.String whiteBrandLogo;
        java.lang.String movieDetailInfoLine;
        java.lang.String rating;
        java.lang.String title;
        java.lang.String showDetailEpisodeInfoLine;
        java.lang.String clipInfoLine;
        boolean movie;

        if (itemSelectionFlags != 0) {
            // read !selected
            notSelected = !selected;
            if (itemSelectionFlags != 0) {
                if (notSelected) {
                    // Bit 0x100 records "not selected" for later in this pass, where it decides
                    // whether the movie flag must be re-read for the secondary title.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            VideoTile clipSourceTile;
            // A null item leaves the tile null, and every clip check below then falls back to
            // false.
            if (item != null) {
                clipSourceTile = item.getVideoTile();
                videoTile = item.getVideoTile();
            } else {
                clipSourceTile = null;
                videoTile = null;
            }
            if (clipSourceTile != null) {
                tileClip = clipSourceTile.isClip();
            } else {
                tileClip = false;
            }
            // The extra high bits record which branch was taken; of these, only 0x100 is tested
            // again in this method.
            if ((dirtyFlags & 0x62L) != 0) {
                if (tileClip) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80000L;
                }
            }
            if (videoTile != null) {
                itemClip = videoTile.isClip();
            } else {
                itemClip = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (itemClip) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                }
            }
            notTileClip = !tileClip;
            notItemClip = !itemClip;
            if ((dirtyFlags & 0x62L) != 0) {
                dirtyFlags |= notTileClip ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                dirtyFlags |= notItemClip ? 0x4000L : 0x2000L;
            }
            // Text and logo values are read only when item or invalidate-all is dirty; a change to
            // selected alone leaves them null, but they are then not written either, because the
            // write block uses the same 0x60 mask.
            if ((dirtyFlags & 0x60L) != 0 && videoTile != null) {
                ariaLabel = videoTile.getAriaLabel();
                secondaryTitle = videoTile.getSecondaryTitle();
                clipInfoLine = videoTile.getClipInfoLine();
                title = videoTile.getTitle();
                brand = videoTile.getBrand();
                showDetailEpisodeInfoLine = videoTile.getShowDetailEpisodeInfoLine();
                whiteBrandLogo = videoTile.getWhiteBrandLogo();
                brandTileShowBrandLogo = videoTile.shouldShowBrandLogo();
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
                whiteBrandLogo = null;
                movieDetailInfoLine = null;
                rating = null;
                brandTileShowBrandLogo = false;
                movie = false;
            }
        } else {
            // Nothing visibility-related is dirty, so every derived value gets a neutral default
            // and the later blocks that use it are skipped by their masks.
            ariaLabel = null;
            secondaryTitle = null;
            clipInfoLine = null;
            title = null;
            brand = null;
            showDetailEpisodeInfoLine = null;
            whiteBrandLogo = null;
            movieDetailInfoLine = null;
            rating = null;
            notSelected = false;
            tileClip = false;
            itemClip = false;
            notTileClip = false;
            notItemClip = false;
            brandTileShowBrandLogo = false;
            movie = false;
        }
        // 0x44 is invalidate-all or dimmed; notDimmed is only meaningful when this is non-zero.
        long dimmedFlags = dirtyFlags & 0x44L;
        // read !dimmed
        boolean notDimmed = dimmedFlags != 0 ? !dimmed : false;
        // Each mask pairs one variable's bit with 0x40, so e.g. a subtitle change (0x8) reaches
        // only the image block.
        long subtitleFlags = dirtyFlags & 0x48L;
        long alphaFlags = dirtyFlags & 0x50L;
        long visibilityFlags = 0x62L & dirtyFlags;
        boolean showClipVisible;
        boolean clipSelectedVisible;
        boolean showBadgeLayoutVisible;
        boolean showEpisodeInfoVisible;
        boolean episodeSelectedVisible;
        // Example: a clip that is not selected shows the clip label, badge container, progress
        // container and sub-title; the same clip when selected shows the top badge, progress view,
        // titleView and clipInfoView instead. A non-clip that is selected shows the detail line
        // and title label; a non-clip that is not selected shows the episode info.
        if (visibilityFlags != 0) {
            showClipVisible = itemClip ? notSelected : false;
            if (tileClip) {
                clipSelectedVisible = selected;
            } else {
                clipSelectedVisible = false;
            }
            episodeSelectedVisible = notItemClip ? selected : false;
            // from here on, selected only stays true for clips
            if (!itemClip) {
                selected = false;
            }
            // From here on, notSelected still holds the original value, so these two flags are
            // unaffected by the reset of selected above.
            showEpisodeInfoVisible = notTileClip ? notSelected : false;
            if (tileClip) {
                showBadgeLayoutVisible = notSelected;
            } else {
                showBadgeLayoutVisible = false;
            }
        } else {
            // All visibility flags default to false, but they are written only when
            // visibilityFlags is non-zero, so these defaults never reach a view.
            selected = false;
            showClipVisible = false;
            clipSelectedVisible = false;
            showBadgeLayoutVisible = false;
            showEpisodeInfoVisible = false;
            episodeSelectedVisible = false;
        }
        boolean notMovie;
        // The movie flag is read again here because, when only selected changed, the 0x60 block
        // above left it false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (videoTile != null) {
                // read item.videoTile.movie
                movie = videoTile.isMovie();
            }
            notMovie = !movie;
        } else {
            notMovie = false;
        }
        // hiddenByDefault is always false, so the secondary title is visible only for a
        // non-selected tile that is not a movie.
        boolean showSecondaryTitleVisible = visibilityFlags != 0 ? notSelected ? notMovie : hiddenByDefault : false;
        if (dimmedFlags != 0) {
            // Dimming hides the whole root layout rather than fading it.
            ViewBindingAdapterKt.setVisible(this.rootLayout, notDimmed);
        }
        // All text, the logo inputs and movie-only visibility change together, since each comes
        // from the item's video tile.
        if ((dirtyFlags & 0x60L) != 0) {
            this.logoBinding.setWhiteLogo(brandTileShowBrandLogo);
            this.logoBinding.setBrandName(brand);
            this.logoBinding.setLogoUrl(whiteBrandLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailInfoView, showDetailEpisodeInfoLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabelView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clipInfoLabelView, clipInfoLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clipInfoView, clipInfoLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieInfoView, movieDetailInfoLine);
            ViewBindingAdapterKt.setVisible(this.movieInfoView,movie);
            // The overlay and lock children receive the whole item, not the tile, and bind their
            // own views from it.
            this.videoTileOverlayBinding.setVideoTile(item);
            this.videoLockBinding.setVideoTile(item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitleView, title);
            ViewBindingAdapterKt.setVisible(this.movieTitleView,movie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingView, rating);
            ViewBindingAdapterKt.setVisible(this.ratingView,movie);
            ViewBindingAdapterKt.setVisible(this.movieBadgeView,movie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeInfoView, showDetailEpisodeInfoLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSubView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTitleView, secondaryTitle);
            // Content description is set only on API level 4 or later; the tile's aria label
            // becomes the container's accessibility text.
            if (getBuildSdkInt() >= 4) {
                this.rootContainer.setContentDescription(ariaLabel);
            }
        }
        // View alpha exists only from API level 11, so older devices skip the fade; the same
        // tileAlpha is applied to every badge and text view.
        if (alphaFlags != 0 && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
            this.badgeContainer.setAlpha(tileAlpha);
            this.progressView.setAlpha(tileAlpha);
            this.titleView.setAlpha(tileAlpha);
            this.detailInfoView.setAlpha(tileAlpha);
            this.titleLabelView.setAlpha(tileAlpha);
            this.clipInfoLabelView.setAlpha(tileAlpha);
            this.clipInfoView.setAlpha(tileAlpha);
            this.movieInfoView.setAlpha(tileAlpha);
            this.movieTitleView.setAlpha(tileAlpha);
            this.ratingView.setAlpha(tileAlpha);
            this.episodeInfoView.setAlpha(tileAlpha);
            this.titleSubView.setAlpha(tileAlpha);
            this.secondaryTitleView.setAlpha(tileAlpha);
        }
        // Note that titleView and clipInfoView use selected after its reset above, so they appear
        // only for selected clips.
        if (visibilityFlags != 0) {
            ViewBindingAdapterKt.setVisible(this.badgeContainer,showBadgeLayoutVisible);
            ViewBindingAdapterKt.setVisible(this.progressContainer,showBadgeLayoutVisible);
            ViewBindingAdapterKt.setVisible(this.topBadgeView, clipSelectedVisible);
            ViewBindingAdapterKt.setVisible(this.progressView, clipSelectedVisible);
            ViewBindingAdapterKt.setVisible(this.titleView,selected);
            ViewBindingAdapterKt.setVisible(this.detailInfoView,episodeSelectedVisible);
            ViewBindingAdapterKt.setVisible(this.titleLabelView,episodeSelectedVisible);
            ViewBindingAdapterKt.setVisible(this.clipInfoLabelView,showClipVisible);
            ViewBindingAdapterKt.setVisible(this.clipInfoView,selected);
            ViewBindingAdapterKt.setVisible(this.episodeInfoView, showEpisodeInfoVisible);
            ViewBindingAdapterKt.setVisible(this.titleSubView, showBadgeLayoutVisible);
            ViewBindingAdapterKt.setVisible(this.secondaryTitleView, showSecondaryTitleVisible);
        }
        if (subtitleFlags != 0) {
            // The subtitle value is used as the image source for imageView at the small-medium
            // size.
            app.animation.ImageBindingAdapters.bindImage(this.imageView, subtitle, app.images.ImageDimension.SMALL_MEDIUM);
        }
        // Children run after this binding has handed them their new inputs, so they bind the
        // values from this pass.
        executeBindingsOn(videoTileOverlayBinding);
        executeBindingsOn(dimOverlayBinding);
        executeBindingsOn(videoLockBinding);
        executeBindingsOn(logoBinding);
    }

    /**
     * Every setter follows the same order: store the value, mark its bit under the lock, notify
     * observers, then schedule executeBindings.
     */
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    /**
     * Bit 0x4 feeds only the root visibility block.
     */
    public void setDimmed(boolean Dimmed) {
        this.mDimmed = Dimmed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dimmed);
        super.requestRebind();
    }

    /**
     * Bit 0x2 re-runs the clip checks and every visibility update.
     */
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    /**
     * Bit 0x10 feeds only the alpha block.
     */
    public void setTileAlpha(float TileAlpha) {
        this.mTileAlpha = TileAlpha;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tileAlpha);
        super.requestRebind();
    }

    /**
     * Bit 0x20 refreshes both the item-derived text and the visibility, and passes the item on to
     * the overlay and lock children.
     */
    public void setItem(@Nullable VideoItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
