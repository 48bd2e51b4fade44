/*
 * Binds a video card: the root ConstraintLayout's gradient, a tile image, clip, episode and movie
 * text groups, a label badge and four included layouts. Each setter stores its value, sets its
 * dirty bit and requests a rebind; executeBindings snapshots and clears the bits under the
 * instance lock, derives display values from the VideoItem's VideoTile and the scalar inputs, and
 * writes only the views whose masks meet the snapshot. Bit 0x200 comes from invalidateAll and lies
 * in every mask, so a full invalidation rewrites every view. The included bindings are
 * invalidated, polled, given the lifecycle owner and executed alongside this one.
 */
package app.databinding;

import app.binding5.BrandTileLogoBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.image.ImageBindingAdapter;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources.R;

import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class VideoTileBindingImpl extends CardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout maps into 24 slots; each setIncludes call names the parent view index (0, 2,
        // 3 or 5) that holds the include, its include tag, the slot it lands in (19 to 22) and its
        // layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0,
            new String[] {"vod_brand_tile_logo_view"},
            new int[] {22},
            new int[] {R.layout.vod_brand_tile_logo_view});
        sIncludes.setIncludes(2,
            new String[] {"vod_tv_bff_view_video_tile_overlay"},
            new int[] {19},
            new int[] {R.layout.vod_tv_bff_view_video_tile_overlay});
        sIncludes.setIncludes(3,
            new String[] {"vod_tv_bff_brand_in_package_dim_overlay"},
            new int[] {20},
            new int[] {R.layout.vod_tv_bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(5,
            new String[] {"vod_tv_bff_video_lock_view"},
            new int[] {21},
            new int[] {R.layout.vod_tv_bff_video_lock_view});
        sViewsWithIds = new SparseIntArray();
        // clip_badge_rectangle has an id but no binding expression, so it is only located and
        // stored in slot 23.
        sViewsWithIds.put(R.id.clip_badge_rectangle, 23);
    }
    /**
     * Slots 0, 2, 4 and 5 hold views that this class writes to directly; slots 19, 20 and 21 hold
     * included bindings it drives.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    private final TileOverlayBinding mboundView20;
    @Nullable
    private final BooleanBinding mboundView30;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @Nullable
    private final VideoLockBinding mboundView50;

    /**
     * Dirty bits: 0x1 brand logo field change, 0x2 brand, 0x4 muted, 0x20 focused, 0x40 progress,
     * 0x80 gradient, 0x100 video, 0x200 invalidateAll; the initial all-ones value is replaced by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public VideoTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 24 must cover every index used in sIncludes and sViewsWithIds, the
        // highest being 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private VideoTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which onFieldChange routes to the included brand logo
        // binding; the remaining arguments hand the base class its named views by slot.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (BrandTileLogoBinding) bindings[22]
            , (TextView) bindings[9]
            , (View) bindings[23]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[15]
            , (OptimizedImageView) bindings[1]
            , (TextView) bindings[17]
            , (View) bindings[16]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TileOverlayBinding) bindings[19];
        // setContainedBinding attaches each included binding to this one so that its rebind
        // requests are handled through this parent.
        setContainedBinding(this.mboundView20);
        this.mboundView30 = (BooleanBinding) bindings[20];
        setContainedBinding(this.mboundView30);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (VideoLockBinding) bindings[21];
        setContainedBinding(this.mboundView50);
        // Clearing the tag on each bound view drops the layout tag that mapBindings used to locate
        // it.
        this.dimOverlay.setTag(null);
        setContainedBinding(this.brandLogo);
        this.clipSeparator.setTag(null);
        this.clipContainer.setTag(null);
        this.clipTitle.setTag(null);
        this.episodeContainer.setTag(null);
        this.episodeInfoLine.setTag(null);
        this.episodeTitle.setTag(null);
        this.clipInfoText.setTag(null);
        this.movieInfoText.setTag(null);
        this.movieContainer.setTag(null);
        this.movieTitle.setTag(null);
        this.tileImage.setTag(null);
        this.ratingText.setTag(null);
        this.movieDivider.setTag(null);
        this.secondaryTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies in every mask tested in executeBindings, so this alone rewrites all
                // directly bound views; the included bindings keep their own flags and are
                // therefore invalidated one by one.
                mDirtyFlags = 0x200L;
        }
        mboundView20.invalidateAll();
        mboundView30.invalidateAll();
        mboundView50.invalidateAll();
        brandLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        if (mboundView30.hasPendingBindings()) {
            return true;
        }
        if (mboundView50.hasPendingBindings()) {
            return true;
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id and returns false for unknown ids. The muted, focused,
        // focused2, hidden and progress setters take primitives, so passing null for those ids
        // throws NullPointerException when the Boolean or Float is unboxed.
        boolean variableSet = true;
        if (BR.brand == variableId) {
            setBrandItem((BffImage) variable);
        }
        else if (BR.muted == variableId) {
            setMuted((java.lang.Boolean) variable);
        }
        else if (BR.focused2 == variableId) {
            setFocused2((java.lang.Boolean) variable);
        }
        else if (BR.hidden == variableId) {
            setHidden((java.lang.Boolean) variable);
        }
        else if (BR.focused == variableId) {
            setFocused((java.lang.Boolean) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((java.lang.Float) variable);
        }
        else if (BR.gradient == variableId) {
            setGradient((GradientBackgroundEvent) variable);
        }
        else if (BR.video == variableId) {
            setVideo((VideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrandItem(@Nullable BffImage BrandItem) {
        this.brand = BrandItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.brand);
        super.requestRebind();
    }
    @Override
    public void setMuted(boolean Muted) {
        this.muted = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.muted);
        super.requestRebind();
    }
    public void setFocused2(boolean Focused2) {
        this.hidden = Focused2;
    }
    @Override
    public void setHidden(boolean Hidden) {
        this.locked = Hidden;
    }
    @Override
    public void setFocused(boolean Focused) {
        this.focused = Focused;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.focused);
        super.requestRebind();
    }
    @Override
    public void setProgress(float Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    @Override
    public void setGradient(@Nullable GradientBackgroundEvent Gradient) {
        this.gradient = Gradient;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.gradient);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable VideoItem Video) {
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
        mboundView30.setLifecycleOwner(lifecycleOwner);
        mboundView50.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included brand logo binding; any other field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBrandLogo((BrandTileLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrandLogo(BrandTileLogoBinding brandLogo, int fieldId) {
        // Only a whole-object change (BR._all) counts; it sets bit 0x1 and returns true, which
        // makes the binding schedule another pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // fresh bits and causes a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BffImage brandItem = this.brand;
        boolean muted = this.muted;
        boolean focused = this.focused;
        float progress = this.progress;
        GradientBackgroundEvent gradient = this.gradient;
        VideoItem video = this.video;
        java.lang.String brandImageUrl;
        // Mask 0x202 means brand set or full invalidate; a null brand item yields a null URL,
        // which is still passed on to the tile image.
        if ((dirtyFlags & 0x202L) != 0L && brandItem != null) {
            brandImageUrl = brandItem.getImageUrl();
        } else {
            brandImageUrl = null;
        }
        int episodeInfoLineTextColor;
        int ratingTextColor;
        int clipInfoTextColor;
        int movieInfoTextColor;
        int clipSeparatorTextColor;
        int episodeTitleTextColor;
        boolean shouldShowBrandLogo;
        int gradientEndColor;
        java.lang.String labelBadge;
        boolean labelBadgeVisible;
        int gradientStartColor;
        java.lang.String clipInfoLine;
        boolean fullEpisode;
        java.lang.String whiteBrandLogo;
        java.lang.String movieDetailInfoLine;
        boolean clip;
        int clipTitleTextColor;
        float tileImageAlpha;
        int secondaryTitleTextColor;
        int movieTitleTextColor;
        java.lang.String secondaryTitle;
        java.lang.String showDetailEpisodeInfoLine;
        java.lang.String rating;
        java.lang.String brandName;
        java.lang.String title;
        boolean movie;

        // Mask 0x384 groups the inputs that feed this block: muted (0x4), gradient (0x80), video
        // (0x100) and invalidateAll (0x200). Values whose own narrower mask is absent stay at 0 or
        // null, but those defaults are never written, because each write block below tests that
        // same narrower mask.
        if ((dirtyFlags & 0x384L) != 0L) {
            if ((dirtyFlags & 0x204L) != 0L) {
                if (muted) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000L
                            | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000L
                            | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x204L) != 0L) {
                // Muted true selects full white text and an opaque tile image (alpha 1.0); false
                // selects white70 and alpha 0.7. Example: setMuted(false) sets bit 0x4, so every
                // text color below becomes white70 and the image alpha 0.7.
                episodeInfoLineTextColor = getColorFromResource(this.episodeInfoLine, muted ? R.color.white : R.color.white70);
                ratingTextColor = getColorFromResource(this.ratingText, muted ? R.color.white : R.color.white70);
                clipInfoTextColor = getColorFromResource(this.clipInfoText, muted ? R.color.white : R.color.white70);
                movieInfoTextColor = getColorFromResource(this.movieInfoText, muted ? R.color.white : R.color.white70);
                episodeTitleTextColor = getColorFromResource(this.episodeTitle, muted ? R.color.white : R.color.white70);
                clipTitleTextColor = getColorFromResource(this.clipTitle, muted ? R.color.white : R.color.white70);
                tileImageAlpha = muted ? 1.0f : 0.7f;
                secondaryTitleTextColor = getColorFromResource(this.secondaryTitleText, muted ? R.color.white : R.color.white70);
                movieTitleTextColor = getColorFromResource(this.movieTitle, muted ? R.color.white : R.color.white70);
                clipSeparatorTextColor = getColorFromResource(this.clipSeparator, muted ? R.color.white : R.color.white70);
            }
            else {
                // Reached when only video or gradient changed; the zeros are placeholders that the
                // 0x204 write block never sees.
                episodeTitleTextColor = 0;
                clipSeparatorTextColor = 0;
                episodeInfoLineTextColor = 0;
                ratingTextColor = 0;
                clipInfoTextColor = 0;
                movieInfoTextColor = 0;
                tileImageAlpha = 0.0f;
                clipTitleTextColor = 0;
                secondaryTitleTextColor = 0;
                movieTitleTextColor = 0;
            }
            // Mask 0x300 means video set or full invalidate; the badge is visible exactly when the
            // tile has a non-null label badge, so a null video or tile hides it.
            if ((dirtyFlags & 0x300L) != 0L) {
                VideoTile badgeTile;
                if (video != null) {
                    badgeTile = video.getVideoTile();
                }
                else {
                    badgeTile = null;
                }
                if (badgeTile != null) {
                    labelBadge = badgeTile.getLabelBadge();
                }
                else {
                    labelBadge = null;
                }
                labelBadgeVisible = labelBadge != null;
            }
            else {
                labelBadge = null;
                labelBadgeVisible = false;
            }
            // The tile is read outside the 0x300 check because the gradient colors below are also
            // needed when only muted or gradient changed.
            VideoTile videoTile;
            if (video != null) {
                videoTile = video.getVideoTile();
            }
            else {
                videoTile = null;
            }
            // A null video or tile leaves every text null and every type flag false, which hides
            // the clip, episode and movie groups and blanks their titles.
            if ((dirtyFlags & 0x300L) != 0L && videoTile != null) {
                clip = videoTile.isClip();
                secondaryTitle = videoTile.getSecondaryTitle();
                clipInfoLine = videoTile.getClipInfoLine();
                title = videoTile.getTitle();
                fullEpisode = videoTile.isFullEpisode();
                brandName = videoTile.getBrand();
                showDetailEpisodeInfoLine = videoTile.getShowDetailEpisodeInfoLine();
                whiteBrandLogo = videoTile.getWhiteBrandLogo();
                shouldShowBrandLogo = videoTile.shouldShowBrandLogo();
                movie = videoTile.isMovie();
                movieDetailInfoLine = videoTile.getMovieDetailInfoLine();
                rating = videoTile.getRating();
            }
            else {
                clip = false;
                secondaryTitle = null;
                clipInfoLine = null;
                title = null;
                fullEpisode = false;
                brandName = null;
                showDetailEpisodeInfoLine = null;
                whiteBrandLogo = null;
                shouldShowBrandLogo = false;
                movie = false;
                movieDetailInfoLine = null;
                rating = null;
            }
            GradientColor gradientEnd;
            GradientColor gradientStart;
            // Gradient colors are computed on every pass through this block, whichever of its bits
            // triggered it, since the background write uses mask 0x384.
            if (videoTile != null) {
                gradientEnd = videoTile.getGradientEnd();
                gradientStart = videoTile.getGradientStart();
            }
            else {
                gradientEnd = null;
                gradientStart = null;
            }
            // A missing gradient end or start falls back to color 0 for that end.
            if (gradientEnd != null) {
                gradientEndColor = gradientEnd.getColor();
            }
            else {
                gradientEndColor = 0;
            }
            if (gradientStart != null) {
                gradientStartColor = gradientStart.getColor();
            }
            else {
                gradientStartColor = 0;
            }
        }
        else {
            brandName = null;
            episodeTitleTextColor = 0;
            clipSeparatorTextColor = 0;
            secondaryTitleTextColor = 0;
            tileImageAlpha = 0.0f;
            clipTitleTextColor = 0;
            episodeInfoLineTextColor = 0;
            ratingTextColor = 0;
            clipInfoTextColor = 0;
            movieInfoTextColor = 0;
            movieTitleTextColor = 0;
            secondaryTitle = null;
            rating = null;
            movieDetailInfoLine = null;
            clipInfoLine = null;
            showDetailEpisodeInfoLine = null;
            title = null;
            clip = false;
            whiteBrandLogo = null;
            shouldShowBrandLogo = false;
            labelBadge = null;
            gradientEndColor = 0;
            labelBadgeVisible = false;
            gradientStartColor = 0;
            fullEpisode = false;
            movie = false;
        }
        // the dim overlay is shown while the tile is not focused
        boolean dimOverlayVisible = (dirtyFlags & 0x220L) != 0L ? !focused : false;

        if ((dirtyFlags & 0x220L) != 0L) {
                ViewBindingAdapterKt.setVisible(this.dimOverlay, dimOverlayVisible);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
                // The brand logo's locked state follows muted, and all text colors and the tile
                // alpha are written together; View.setAlpha needs API level 11, hence the SDK
                // check on the image.
                this.brandLogo.setLocked(muted);
                this.clipSeparator.setTextColor(clipSeparatorTextColor);
                this.clipTitle.setTextColor(clipTitleTextColor);
                this.episodeInfoLine.setTextColor(episodeInfoLineTextColor);
                this.episodeTitle.setTextColor(episodeTitleTextColor);
                this.clipInfoText.setTextColor(clipInfoTextColor);
                this.movieInfoText.setTextColor(movieInfoTextColor);
                this.movieTitle.setTextColor(movieTitleTextColor);
                this.ratingText.setTextColor(ratingTextColor);
                this.secondaryTitleText.setTextColor(secondaryTitleTextColor);
                if(getBuildSdkInt() >= 11) {
                    this.tileImage.setAlpha(tileImageAlpha);
                }
        }
        if ((dirtyFlags & 0x300L) != 0L) {
                // Each tile type drives its own group: clip shows clipContainer, full episode
                // shows episodeContainer, movie shows the movie container, title, rating, divider
                // and info text. The same title string goes into the clip, episode and movie title
                // views, and the same video is handed to the overlay and lock bindings.
                this.brandLogo.setShouldShowBrandLogo(shouldShowBrandLogo);
                this.brandLogo.setBrand(brandName);
                this.brandLogo.setLogoUrl(whiteBrandLogo);
                ViewBindingAdapterKt.setVisible(this.clipContainer, clip);
                TextViewBindingAdapter.setText(this.clipTitle, title);
                ViewBindingAdapterKt.setVisible(this.episodeContainer, fullEpisode);
                TextViewBindingAdapter.setText(this.episodeInfoLine, showDetailEpisodeInfoLine);
                TextViewBindingAdapter.setText(this.episodeTitle, title);
                TextViewBindingAdapter.setText(this.clipInfoText, clipInfoLine);
                TextViewBindingAdapter.setText(this.movieInfoText, movieDetailInfoLine);
                ViewBindingAdapterKt.setVisible(this.movieInfoText, movie);
                this.mboundView20.setItem(video);
                TextViewBindingAdapter.setText(this.mboundView4, labelBadge);
                ViewBindingAdapterKt.setVisible(this.mboundView4, labelBadgeVisible);
                this.mboundView50.setItem(video);
                ViewBindingAdapterKt.setVisible(this.movieContainer, movie);
                TextViewBindingAdapter.setText(this.movieTitle, title);
                ViewBindingAdapterKt.setVisible(this.movieTitle, movie);
                TextViewBindingAdapter.setText(this.ratingText, rating);
                ViewBindingAdapterKt.setVisible(this.ratingText, movie);
                ViewBindingAdapterKt.setVisible(this.movieDivider, movie);
                TextViewBindingAdapter.setText(this.secondaryTitleText, secondaryTitle);
        }
        // Mask 0x240 means progress or full invalidate; progress is used directly as the alpha of
        // every text view, so 0 makes the text fully transparent and 1 fully opaque.
        if ((dirtyFlags & 0x240L) != 0L && getBuildSdkInt() >= 11) {
                this.clipSeparator.setAlpha(progress);
                this.clipTitle.setAlpha(progress);
                this.episodeInfoLine.setAlpha(progress);
                this.episodeTitle.setAlpha(progress);
                this.clipInfoText.setAlpha(progress);
                this.movieInfoText.setAlpha(progress);
                this.movieTitle.setAlpha(progress);
                this.ratingText.setAlpha(progress);
                this.secondaryTitleText.setAlpha(progress);
        }
        if ((dirtyFlags & 0x384L) != 0L) {
                // The background is rebound when muted, gradient or video changes, combining the
                // current gradient event and muted state with the tile's start and end colors (0
                // when absent).
                GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.mboundView0, gradient, muted, gradientStartColor, gradientEndColor);
        }
        if ((dirtyFlags & 0x202L) != 0L) {
                // Loads the brand item's image URL into tileImage at MEDIUM dimension; a null URL
                // is passed through unchanged.
                ImageBindingAdapter.bindOptimizedImageView(this.tileImage, brandImageUrl, ImageDimension.MEDIUM);
        }
        // Child passes run after this binding has pushed the new video into the overlay and lock
        // bindings, so those children bind it in this same pass rather than on a later scheduled
        // rebind.
        executeBindingsOn(mboundView20);
        executeBindingsOn(mboundView30);
        executeBindingsOn(mboundView50);
        executeBindingsOn(brandLogo);
    }
}
