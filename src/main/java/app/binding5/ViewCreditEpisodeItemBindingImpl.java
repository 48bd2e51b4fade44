/*
 * Binds a Video to an episode-row layout. mapBindings locates its views, which are split between
 * the base class and this class, along with five included bindings. Setters and change callbacks
 * only OR bits into mDirtyFlags under synchronized(this) and request a rebind. executeBindings
 * later takes and clears those bits, recomputes only the groups whose bits are set, writes the
 * results to views, and then flushes the included bindings. The low bits 0x1 to 0x200 record what
 * changed, while the higher bits are set only in the pass's local copy to record which branch was
 * chosen.
 */
package app.binding5;


import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding4.BadgeBindings;
import app.binding4.ImageLoaderBindings;
import app.binding4.TextBindings;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.DrawableIds;
import app.ui.components.VisibilityBinding;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Video;

public class ViewCreditEpisodeItemBindingImpl extends ShowDetailsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty slots. Slots 0 to 12 hold views of this layout, 13 to 17 hold bindings
        // of layouts included inside the views at slots 1, 4, 6 and 12, and 18 and 19 hold views
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Slot 1 contains two included layouts, whose bindings land in slots 13 and 14.
        sIncludes.setIncludes(1, 
            new String[] {"view_progress_watched", "view_watched_layer_show_detail"},
            new int[] {13, 14},
            new int[] {app.resources4.LayoutIds.view_progress_watched, app.resources3.ResourceIds2.view_watched_layer_show_detail});
        sIncludes.setIncludes(4, 
            new String[] {"bff_video_lock_view"},
            new int[] {15},
            new int[] {app.resources3.ResourceIds2.bff_video_lock_view});
        sIncludes.setIncludes(6, 
            new String[] {"view_signin_episode_show_detail"},
            new int[] {16},
            new int[] {app.resources3.ResourceIds2.view_signin_episode_show_detail});
        sIncludes.setIncludes(12, 
            new String[] {"brand_tile_logo_view_large"},
            new int[] {17},
            new int[] {app.resources3.ResourceIds2.brand_tile_logo_view_large});
        // These views carry no binding expressions and are found by id instead; they fill slots 18
        // and 19, which the constructor passes to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources3.ResourceIds.live_icon, 18);
        sViewsWithIds.put(app.resources3.ResourceIds.live_description, 19);
    }
    @NonNull
    private final RelativeLayout container;
    @Nullable
    private final WatchedProgressBinding watchedProgressHolder;
    @Nullable
    private final SmartTileSection watchedLayerHolder;
    @NonNull
    private final ConstraintLayout lockedContainer;
    @NonNull
    private final FrameLayout signinContainer;
    @Nullable
    private final app.databinding2.ToggleStateBindingBase lockViewHolder;
    @NonNull
    private final TextView titleView6;
    @NonNull
    private final FrameLayout brandLogoContainer;
    @Nullable
    private final ViewSigninEpisodeShowDetailBinding brandLogoHolder;

    /**
     * mapBindings scans the root into a 20-element array using the include and id tables above;
     * the private constructor then distributes that array.
     */
    public ViewCreditEpisodeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 4 matches the four observable slots that onFieldChange handles:
     * video, thumbnail, image and progress.
     */
    private ViewCreditEpisodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (VisibilityBinding) bindings[13]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.titleView.setTag(null);
        this.frameContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.imageView.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.watchedProgressHolder = (app.binding5.WatchedProgressBinding) bindings[14];
        // Registers the included binding as contained by this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.watchedProgressHolder);
        this.watchedLayerHolder = (app.binding5.SmartTileSection) bindings[17];
        setContainedBinding(this.watchedLayerHolder);
        this.lockedContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.lockedContainer.setTag(null);
        this.signinContainer = (android.widget.FrameLayout) bindings[4];
        this.signinContainer.setTag(null);
        this.lockViewHolder = (app.databinding2.ToggleStateBindingBase) bindings[15];
        setContainedBinding(this.lockViewHolder);
        this.titleView6 = (android.widget.TextView) bindings[5];
        this.titleView6.setTag(null);
        this.brandLogoContainer = (android.widget.FrameLayout) bindings[6];
        this.brandLogoContainer.setTag(null);
        this.brandLogoHolder = (ViewSigninEpisodeShowDetailBinding) bindings[16];
        setContainedBinding(this.brandLogoHolder);
        this.ratingView.setTag(null);
        this.labelView.setTag(null);
        this.badgeView.setTag(null);
        // favoriteButton is a base-class field and needs the same linking as the includes above.
        setContainedBinding(this.favoriteButton);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Called last, after every field is assigned, because invalidateAll touches all five
        // included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-invalidation bit. The masks 0x201, 0x301, 0x217, 0x211, 0x251,
                // 0x281 and 0x221 all contain it, so the next pass recomputes and applies every
                // group.
                mDirtyFlags = 0x200L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately.
        this.favoriteButton.invalidateAll();
        this.watchedProgressHolder.invalidateAll();
        this.lockViewHolder.invalidateAll();
        this.brandLogoHolder.invalidateAll();
        this.watchedLayerHolder.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (favoriteButton.hasPendingBindings()) {
            return true;
        }
        if (watchedProgressHolder.hasPendingBindings()) {
            return true;
        }
        if (lockViewHolder.hasPendingBindings()) {
            return true;
        }
        if (brandLogoHolder.hasPendingBindings()) {
            return true;
        }
        if (watchedLayerHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.video == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            // Every group mask in executeBindings contains 0x1, so replacing the video recomputes
            // every group.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.favoriteButton.setLifecycleOwner(lifecycleOwner);
        this.watchedProgressHolder.setLifecycleOwner(lifecycleOwner);
        this.lockViewHolder.setLifecycleOwner(lifecycleOwner);
        this.brandLogoHolder.setLifecycleOwner(lifecycleOwner);
        this.watchedLayerHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onChangeThumbnail((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 2 :
                return onChangeImage((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 3 :
                return onChangeProgress((VisibilityBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed Video property to its own bit so that only the views depending on it are
     * rebound. For example, a live change sets 0x10, which is in masks 0x217, 0x211 and 0x251 but
     * not in 0x281 or 0x221, so the rating and flag colours are left alone.
     */
    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.live) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.liveFlag) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.flagString) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.movie) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.infoLine) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 is registered in executeBindings with the image that is actually shown, which is
     * null for a live video. Its changes set 0x2, which falls inside mask 0x217 and so reloads the
     * image.
     */
    private boolean onChangeThumbnail(com.cylara.logic.model.ImageDerivative Thumbnail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 is registered with the video's image only on the not-live path; its changes set 0x4.
     */
    private boolean onChangeImage(com.cylara.logic.model.ImageDerivative Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is outside 0x3f7 and every later mask, so a change here only leads to the included
     * bindings being executed.
     */
    private boolean onChangeProgress(VisibilityBinding Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Video video = this.mVideo;
        // These defaults are what a null video produces: false flags, null strings and zeros.
        boolean videoShouldShowBrandLogo = false;
        String videoMovieRating = null;
        int badgeViewTextColor = 0;
        boolean videoIsNotLive = false;
        boolean videoFlagStringIsEmpty = false;
        String videoInfoLine = null;
        String videoShowTitle = null;
        float videoProgressPercentFloat = 0;
        boolean ratingViewShown = false;
        Drawable imageViewPlaceholder = null;
        int titleView6TextColor = 0;
        boolean videoIsMovie = false;
        String videoWhiteBrandLogo = null;
        int titleView6BackgroundColor = 0;
        boolean videoProgressShouldShow = false;
        int contentLayoutVisibility = 0;
        boolean videoIsLive = false;

        // 0x3f7 covers every change bit except 0x8; when none of them is set, the whole
        // computation is skipped.
        if ((dirtyFlags & 0x3f7L) != 0) {
            // With a null video these values keep their defaults, so isMovie stays false and
            // 0x100000 is chosen.
            if ((dirtyFlags & 0x201L) != 0) {
                if (video != null) {
                    videoShouldShowBrandLogo = video.shouldShowBrandLogo();
                    videoMovieRating = video.getMovieRating();
                    videoShowTitle = video.getShowTitle();
                    videoIsMovie = video.isMovie();
                    videoProgressPercentFloat = video.getProgressPercentFloat();
                    videoProgressShouldShow = video.progressShouldShow();
                    videoWhiteBrandLogo = video.getWhiteBrandLogo();
                }
                if (videoIsMovie) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }

            // infoLine is read again when the video, its infoLine property or a full invalidation
            // is dirty.
            if ((dirtyFlags & 0x301L) != 0 && video != null) {
                videoInfoLine = video.getInfoLine();
            }

            // isLive drives both the image path and the section visibility. The not-live branch
            // sets 0x400, which later permits fetching the video's image, while the live branch
            // sets 0x800 and 0x8000.
            if ((dirtyFlags & 0x217L) != 0) {
                if (video != null) {
                    videoIsLive = video.isLive();
                }
                if (videoIsLive) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
                if ((dirtyFlags & 0x211L) != 0) {
                    if (videoIsLive) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // live videos show a placeholder instead of an image
                if (videoIsLive) {
                    imageViewPlaceholder = AppCompatResources.getDrawable(imageView.getContext(), DrawableIds.live_video_holder);
                }
                // This is computed under the same mask 0x211 that the apply step uses when it
                // writes these two values.
                if ((dirtyFlags & 0x211L) != 0) {
                    videoIsNotLive = !videoIsLive;
                    contentLayoutVisibility = videoIsLive ? View.GONE : View.VISIBLE;
                }
            }

            // A null flag string leaves videoFlagStringIsEmpty false, so null counts as non-empty
            // and takes 0x1000000.
            if ((dirtyFlags & 0x251L) != 0) {
                String videoFlagString = null;
                if (video != null) {
                    videoFlagString = video.getFlagString();
                }
                if (videoFlagString != null) {
                    videoFlagStringIsEmpty = videoFlagString.isEmpty();
                }
                if (videoFlagStringIsEmpty) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }

            // For example, isMovie true gives ratingViewShown true: the rating view is shown and
            // badgeView gets white70 and the font style TextBindings picks for true. Otherwise
            // badgeView uses textLight.
            if ((dirtyFlags & 0x281L) != 0) {
                if (video != null) {
                    ratingViewShown = video.isMovie();
                }
                badgeViewTextColor = ViewDataBinding.getColorFromResource(badgeView, ratingViewShown ? ColorIds.white70 : ColorIds.textLight);
            }

            // When isLiveFlag is set, the flag view gets a colorSelected background with white
            // text; otherwise it gets a white background with black text.
            if ((dirtyFlags & 0x221L) != 0) {
                boolean videoIsLiveFlag = false;
                if (video != null) {
                    videoIsLiveFlag = video.isLiveFlag();
                }
                if (videoIsLiveFlag) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                }
                titleView6BackgroundColor = videoIsLiveFlag
                        ? ViewDataBinding.getColorFromResource(titleView6, ColorIds.colorSelected)
                        : ViewDataBinding.getColorFromResource(titleView6, ColorIds.white);
                titleView6TextColor = ViewDataBinding.getColorFromResource(titleView6, videoIsLiveFlag ? ColorIds.white : ColorIds.black);
            }
        }

        // a non-empty flag also depends on the live state
        if ((dirtyFlags & 0x1000000L) != 0) {
            // This re-read is needed when only the flag string changed. For example, dirty bits
            // 0x40 skip the 0x217 block, leaving videoIsLive at its false default; the non-empty
            // flag then sets 0x1000000, and isLive is read here so that a live video's flag is
            // still hidden.
            if (video != null) {
                videoIsLive = video.isLive();
            }
            if ((dirtyFlags & 0x217L) != 0) {
                if (videoIsLive) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                if (videoIsLive) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }

        int titleView6Visibility = 0;
        if ((dirtyFlags & 0x251L) != 0) {
            // the flag is hidden when it is empty or the video is live
            boolean videoFlagStringIsEmptyOrLive = videoFlagStringIsEmpty || videoIsLive;
            if (videoFlagStringIsEmptyOrLive) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
            titleView6Visibility = videoFlagStringIsEmptyOrLive ? View.GONE : View.VISIBLE;
        }

        ImageDerivative videoImage = null;
        // 0x400 is set only on the not-live branch. Registering the image as field 2 makes changes
        // inside it set 0x4.
        if ((dirtyFlags & 0x400L) != 0) {
            if (video != null) {
                videoImage = video.getImage();
            }
            updateRegistration(2, videoImage);
        }
        // The image group uses mask 0x217: video, thumbnail, image, live and full invalidation. A
        // live video loads null so that only the placeholder shows. The displayed value is
        // registered as field 1, which drops the listener on whatever image was registered before.
        long imageDirtyFlags = dirtyFlags & 0x217L;
        if (imageDirtyFlags != 0) {
            if (videoIsLive) {
                videoImage = null;
            }
            updateRegistration(1, videoImage);
        }
        else {
            videoImage = null;
        }

        // In the apply phase, each block writes only for groups whose bits are set, so a partial
        // pass leaves all other views untouched.
        if ((dirtyFlags & 0x201L) != 0) {
            BadgeBindings.bindBadge(this.titleView, video);
            this.watchedProgressHolder.setVideo(video);
            this.watchedLayerHolder.setShowBrandLogo(videoShouldShowBrandLogo);
            this.watchedLayerHolder.setLogoUrl(videoWhiteBrandLogo);
            BadgeBindings.bindBadge(this.titleView6, video);
            this.brandLogoHolder.setVideo(video);
            TextViewBindingAdapter.setText(this.ratingView, videoMovieRating);
            TextViewBindingAdapter.setText(this.labelView, videoShowTitle);
            this.favoriteButton.setAlpha(videoProgressPercentFloat);
            this.favoriteButton.setVisible(videoProgressShouldShow);
        }
        // frameContainer and contentLayout are shown only when the video is not live, while
        // lockedContainer is shown and lockViewHolder enabled only when it is live.
        if ((dirtyFlags & 0x211L) != 0) {
            ViewBindingAdapterKt.setVisible(this.frameContainer, videoIsNotLive);
            this.contentLayout.setVisibility(contentLayoutVisibility);
            ViewBindingAdapterKt.setVisible(this.lockedContainer, videoIsLive);
            this.lockViewHolder.setEnabled(videoIsLive);
        }
        // Reuses the mask captured earlier, so the image is loaded exactly when it was recomputed.
        if (imageDirtyFlags != 0) {
            ImageLoaderBindings.bindImageDerivative(this.imageView, videoImage, imageViewPlaceholder);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            ViewBindingAdapter.setBackground(this.titleView6, Converters.convertColorToDrawable(titleView6BackgroundColor));
            this.titleView6.setTextColor(titleView6TextColor);
        }
        // Flag visibility depends on the flag string and the live state, while the flag colours
        // depend only on isLiveFlag, so the two are applied under different masks.
        if ((dirtyFlags & 0x251L) != 0) {
            this.titleView6.setVisibility(titleView6Visibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            ViewBindingAdapterKt.setVisible(this.ratingView, ratingViewShown);
            this.badgeView.setTextColor(badgeViewTextColor);
            TextBindings.setFontStyle(this.badgeView, ratingViewShown);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.badgeView, videoInfoLine);
        }
        // Flushes each included binding in the same pass, after the values set on them above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(favoriteButton);
        androidx.databinding.ViewDataBinding.executeBindingsOn(watchedProgressHolder);
        androidx.databinding.ViewDataBinding.executeBindingsOn(lockViewHolder);
        androidx.databinding.ViewDataBinding.executeBindingsOn(brandLogoHolder);
        androidx.databinding.ViewDataBinding.executeBindingsOn(watchedLayerHolder);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x200 before
     * the first pass. All later reads and writes happen under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
