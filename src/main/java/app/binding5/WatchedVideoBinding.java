/*
 * Binds one watched-video tile to a Video. setVideo, and observed changes on the video, its image
 * or its show, set bits in mDirtyFlags. executeBindings clears those bits and refreshes only the
 * views they cover. The video supplies the thumbnail, ripple colour, title, info lines, clip
 * overlay, lock frame, a badge coloured by the live flag, a now-playing or watched status, and the
 * inputs for the included progress and brand-logo bindings. Observation uses four slots,
 * dispatched by onFieldChange: 0 video, 1 image, 2 progress binding, 3 show. A tap on the root
 * reaches handleClick, which passes the current video to the click handler.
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

import app.binding4.BadgeBindings;
import app.binding4.ImageBindings;
import app.binding4.RippleBindings;
import app.clicks.ClickListener;
import events.EventHandler;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.LayoutResources;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.resources4.LayoutIds;
import app.ui.components.VisibilityBinding;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class WatchedVideoBinding extends VideoBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 15 slots in all. The root view 0 includes the watched-progress layout at slot
        // 11, and view 10 includes the brand tile logo at slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
                0, new String[]{"view_progress_watched"}, new int[]{11}, new int[]{LayoutIds.view_progress_watched});
        sIncludes.setIncludes(
                10, new String[]{"brand_tile_logo_view"}, new int[]{12}, new int[]{LayoutResources.brand_tile_logo_view});
        // frameLayout and lock_image are found by ID, at slots 13 and 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.frameLayout, 13);
        sViewsWithIds.put(ResourceIds.lock_image, 14);
    }

    @Nullable
    private final BrandTileLogoBinding brandTileLogo;
    @NonNull
    private final FrameLayout progressFrame;
    @NonNull
    private final TextView flagText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final ConstraintLayout mRoot;
    @Nullable
    private final View.OnClickListener mClickListener;
    // property dirty flags
    private long mDirtyFlags = -1L;

    public WatchedVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Maps a property change on the observed video to its own bit, so only the views behind that
     * property rebind. _all maps to 0x1, the same bit as replacing the video, so every
     * video-driven view refreshes. Returning true asks for a rebind; false ignores the event.
     */
    private boolean onVideoFieldChange(Video object, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == app.resources3.BR.image) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == app.resources3.BR.show) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == app.resources3.BR.watching) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == app.resources3.BR.liveFlag) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == app.resources3.BR.flagString) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == app.resources3.BR.detailedInfoLine) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == app.resources3.BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == app.resources3.BR.clip) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == app.resources3.BR.infoLine) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any change on the image sets 0x2, which redoes the image read and reloads the thumbnail.
     */
    private boolean onImageFieldChange(com.cylara.logic.model.ImageDerivative object, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * _all sets 0x8, as if the show were replaced, while a showColor change sets 0x1000. Both fall
     * under mask 0x3009, which re-reads the show and redoes only the ripple colour.
     */
    private boolean onShowFieldChange(com.cylara.logic.model.Show object, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == app.resources3.BR.showColor) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4. No branch of executeBindings tests that bit, so the only effect is a rebind pass.
     */
    private boolean onProgressFieldChange(app.ui.components.VisibilityBinding object, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The handler and video are read at click time; with no handler the click is dropped, and a
     * null video is passed on as is.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // video
        Video video = this.video;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        EventHandler<Video> clickHandler = this.videoHolder;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.onEvent(video);
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so changes that arrive mid-bind schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Video video = this.video;
        String videoDetailedInfoLine = null;
        boolean videoShouldShowBrandLogo = false;
        boolean videoIsClip = false;
        String videoBrand = null;
        String videoBrandLogo = null;
        boolean videoLocked = false;
        float videoProgressPercentFloat = 0f;
        int progressFrameVisibility = 0;
        boolean videoHasProgress = false;
        String videoInfoLine = null;
        com.cylara.logic.model.ImageDerivative videoImage = null;
        boolean videoWatching = false;
        String statusTextString = null;
        boolean videoClip = false;
        String videoTitle = null;
        String videoFlagString = null;
        boolean videoFlagStringEmpty = false;
        int flagTextVisibility = 0;
        com.cylara.logic.model.Show videoShow = null;
        int videoShowColor = 0;
        boolean videoIsLiveFlag = false;
        int flagTextColor = 0;
        int flagTextBackgroundColor = 0;
        boolean videoShouldShowWatched = false;
        int statusTextVisibility = 0;

        // This block is skipped when only 0x4 or 0x10 changed, since neither bit is in 0x3feb.
        if ((dirtyFlags & 0x3febL) != 0) {

            if ((dirtyFlags & 0x2101L) != 0) {
                if (video != null) {
                    // read video.detailedInfoLine
                    videoDetailedInfoLine = video.getDetailedInfoLine();
                }
            }
            // Brand, lock, clip-title and progress values are read only on a new video or full
            // invalidation; no per-field bit covers them.
            if ((dirtyFlags & 0x2001L) != 0) {

                if (video != null) {
                    // read video.shouldShowBrandLogo
                    videoShouldShowBrandLogo = video.shouldShowBrandLogo();
                    // read video.isClip()
                    videoIsClip = video.isClip();
                    // read video.brand
                    videoBrand = video.getBrand();
                    // read video.whiteBrandLogo
                    videoBrandLogo = video.getWhiteBrandLogo();
                    // read video.locked
                    videoLocked = video.isLocked();
                    // read video.progressPercentFloat
                    videoProgressPercentFloat = video.getProgressPercentFloat();
                }
                if ((dirtyFlags & 0x2001L) != 0) {
                    if (videoLocked) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }

                // read video.locked ? View.VISIBLE : View.GONE
                progressFrameVisibility = ((videoLocked) ? (View.VISIBLE) : (View.GONE));

                // read video.progressPercentFloat > 0
                videoHasProgress = (videoProgressPercentFloat) > (0.0F);
            }
            if ((dirtyFlags & 0x2801L) != 0) {

                if (video != null) {
                    // read video.infoLine
                    videoInfoLine = video.getInfoLine();
                }
            }
            if ((dirtyFlags & 0x2003L) != 0) {

                if (video != null) {
                    // read video.image
                    videoImage = video.getImage();
                }
                // Moves the slot 1 listener to the current image, or drops it when the image is
                // null, so later changes on that image set 0x2.
                updateRegistration(1, videoImage);
            }
            if ((dirtyFlags & 0x2021L) != 0) {

                if (video != null) {
                    // read video.watching
                    videoWatching = video.isWatching();
                }
                if ((dirtyFlags & 0x2021L) != 0) {
                    // 0x100000 marks the not-watching side and lets the shouldShowWatched read
                    // below run; 0x200000 and 0x800000 mark the watching side.
                    if (videoWatching) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                // read video.watching ? @string/label_video_now_playing : @string/label_video_watched
                statusTextString = ((videoWatching) ? (statusText.getResources().getString(StringResources.label_video_now_playing)) : (statusText.getResources().getString(StringResources.label_video_watched)));
            }
            if ((dirtyFlags & 0x2401L) != 0) {

                if (video != null) {
                    // read video.isClip()
                    videoClip = video.isClip();
                }
            }
            if ((dirtyFlags & 0x2201L) != 0) {

                if (video != null) {
                    // read video.title
                    videoTitle = video.getTitle();
                }
            }
            if ((dirtyFlags & 0x2081L) != 0) {

                if (video != null) {
                    // read video.flagString
                    videoFlagString = video.getFlagString();
                }
                // A null flagString counts as not empty, so the flag stays VISIBLE; only "" hides
                // it.
                if (videoFlagString != null) {
                    // read video.flagString.empty
                    videoFlagStringEmpty = videoFlagString.isEmpty();
                }
                if ((dirtyFlags & 0x2081L) != 0) {
                    if (videoFlagStringEmpty) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }

                // read video.flagString.empty ? View.GONE : View.VISIBLE
                flagTextVisibility = ((videoFlagStringEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x3009L) != 0) {

                if (video != null) {
                    // read video.show
                    videoShow = video.getShow();
                }
                // Slot 3 follows the current show, so its showColor changes arrive through
                // onShowFieldChange.
                updateRegistration(3, videoShow);

                if (videoShow != null) {
                    // read video.show.showColor
                    videoShowColor = videoShow.getShowColor();
                }
            }
            if ((dirtyFlags & 0x2041L) != 0) {

                if (video != null) {
                    // read video.liveFlag
                    videoIsLiveFlag = video.isLiveFlag();
                }
                if ((dirtyFlags & 0x2041L) != 0) {
                    if (videoIsLiveFlag) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                }

                // read video.liveFlag ? @color/white : @color/black
                flagTextColor = ((videoIsLiveFlag) ? (getColorFromResource(flagText, ColorIds.white)) : (getColorFromResource(flagText, ColorIds.black)));

                // read video.liveFlag ? @color/colorSelected : @color/white
                flagTextBackgroundColor = getColorFromResource(flagText, ((videoIsLiveFlag) ? (ColorIds.colorSelected) : (ColorIds.white)));
            }
        }
        // 0x100000 is set only on the not-watching branch above, so shouldShowWatched is not
        // queried while the video is playing.
        if ((dirtyFlags & 0x100000L) != 0) {

            if (video != null) {
                // read video.shouldShowWatched
                videoShouldShowWatched = video.shouldShowWatched();
            }
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            // read video.watching ? true : video.shouldShowWatched()
            videoShouldShowWatched = ((videoWatching) ? (true) : (videoShouldShowWatched));
            if ((dirtyFlags & 0x2021L) != 0) {
                if (videoShouldShowWatched) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // read (video.watching || video.shouldShowWatched()) ? View.VISIBLE : View.GONE
            statusTextVisibility = ((videoShouldShowWatched) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x2001L) != 0) {

            ViewBindingAdapterKt.setVisible(this.titleText, videoIsClip);
            this.brandTileLogo.setShouldShowBrandLogo(videoShouldShowBrandLogo);
            this.brandTileLogo.setBrand(videoBrand);
            this.brandTileLogo.setLogoUrl(videoBrandLogo);
            // The flag's background, text colour and visibility are set later in this same pass,
            // after bindBadge.
            BadgeBindings.bindBadge(this.flagText, video);
            this.progressFrame.setVisibility(progressFrameVisibility);
            // One fraction drives both the included bar's alpha and, through the greater-than-zero
            // test, its visibility.
            this.progressBinding.setAlpha(videoProgressPercentFloat);
            this.progressBinding.setVisible(videoHasProgress);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            ViewBindingAdapterKt.setVisible(this.overlayView, videoClip);
            ViewBindingAdapterKt.setVisible(this.labelText, videoClip);
        }
        if ((dirtyFlags & 0x3009L) != 0) {

            // Because this runs under 0x3009, a showColor-only change redoes the ripple without
            // reloading the image.
            RippleBindings.setRippleColorImage(this.imageView, videoShowColor);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            ImageBindings.bindImage(this.imageView, videoImage, true, ImageDimension.MEDIUM);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, videoInfoLine);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // The listener is attached only on full invalidation; handleClick looks up the handler
            // and video itself.
            this.mRoot.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, statusTextString);
            this.statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            ViewBindingAdapter.setBackground(this.flagText, Converters.convertColorToDrawable(flagTextBackgroundColor));
            this.flagText.setTextColor(flagTextColor);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            this.flagText.setVisibility(flagTextVisibility);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, videoDetailedInfoLine);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            TextViewBindingAdapter.setText(this.captionText, videoTitle);
        }
        // Runs both included bindings' pending work in this pass, after their setters above.
        executeBindingsOn(progressBinding);
        executeBindingsOn(brandTileLogo);
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding or either included binding has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (brandTileLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setClickHandler(@Nullable EventHandler<Video> clickHandler) {
        // Bit 0x10 is outside every mask in executeBindings. The handler still takes effect
        // because handleClick reads it on each click.
        this.videoHolder = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2000, which is in every mask that guards a view update, so all views
            // refresh and the branch bits are worked out again.
            mDirtyFlags = 0x2000L;
        }
        progressBinding.invalidateAll();
        brandTileLogo.invalidateAll();
        requestRebind();
    }

    public void setVideo(@Nullable Video video) {
        // Re-points slot 0 before storing the video, so change events from the previous video stop
        // marking this binding dirty.
        updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources3.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onVideoFieldChange((com.cylara.logic.model.Video) object, fieldId);
            case 1:
                return onImageFieldChange((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 2:
                return onProgressFieldChange((app.ui.components.VisibilityBinding) object, fieldId);
            case 3:
                return onShowFieldChange((com.cylara.logic.model.Show) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
        brandTileLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only item and clickHandler are accepted; any other id returns false so the caller knows
        // the value was ignored.
        boolean variableSet = true;
        if (app.resources3.BR.item == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        } else if (app.resources3.BR.clickHandler == variableId) {
            setClickHandler((EventHandler<Video>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private WatchedVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches slots 0 to 3 handled by onFieldChange.
        super(bindingComponent, root, 4
                , (FrameLayout) bindings[10], (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[8], (android.widget.FrameLayout) bindings[13]
                , (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[14], (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6], (app.ui.components.VisibilityBinding) bindings[11]
        );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.overlayView.setTag(null);
        this.imageView.setTag(null);
        this.labelText.setTag(null);
        // The root is kept in its own field because it receives the click listener.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.brandTileLogo = (BrandTileLogoBinding) bindings[12];
        setContainedBinding(this.brandTileLogo);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.flagText = (android.widget.TextView) bindings[3];
        this.flagText.setTag(null);
        this.progressFrame = (android.widget.FrameLayout) bindings[4];
        this.progressFrame.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        // Registers the included progress binding as a child, alongside the brand tile.
        setContainedBinding(this.progressBinding);
        setRootTag(root);
        // listeners
        mClickListener = new app.clicks.ClickListener(this, 1);
        // Marks everything dirty, so the first pass binds every view and attaches the click
        // listener.
        invalidateAll();
    }
}
