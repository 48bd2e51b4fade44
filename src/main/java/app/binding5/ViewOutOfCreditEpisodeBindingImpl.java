/*
 * Binds a Video to an episode card: thumbnail, brand logo, live/flag badge, lock overlay, rating
 * text, info line, display title and an included progress layout. Setters and observed-field
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots
 * those bits, reads just the Video properties whose bits are set, and pushes them into the views.
 * Local field ids 0 to 3 tie the observed Video, its image, the included progress binding and the
 * Video's show to their callbacks. The two included bindings are invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding4.AspectBindings;
import app.binding4.BadgeBindings;
import app.binding4.ImageLoaderBindings;
import app.binding4.TextBindings;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.DimenRes2;
import app.resources3.DrawableIds;
import resources.ResourceIds;
import app.resources3.ResourceIds2;
import app.resources4.LayoutIds;
import app.ui.components.VisibilityBinding;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class ViewOutOfCreditEpisodeBindingImpl extends ViewOutOfCreditEpisodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set before the constructor's invalidateAll. Low bits mark
     * changed sources: 0x1 video, 0x2 image, 0x4 progress binding, 0x8 show, 0x10 to 0x800 single
     * Video or Show properties, and 0x1000 full invalidation. Bits from 0x2000 up are only set on
     * the local copy inside executeBindings, to record which branch a condition took.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView cardView;
    @Nullable
    private final LogoBinding brandLogoLarge;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView liveLabel;
    @NonNull
    private final FrameLayout lockContainer;
    @NonNull
    private final TextView infoText;

    static {
        // Thirteen slots are mapped from the layout; slot 3 hosts the large brand logo include in
        // slot 10, and slot 4 hosts the progress include in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3, new String[]{"brand_tile_logo_view_large"}, new int[]{10}, new int[]{ResourceIds2.brand_tile_logo_view_large});
        sIncludes.setIncludes(4, new String[]{"view_progress_watched"}, new int[]{11}, new int[]{LayoutIds.view_progress_watched});

        sViewsWithIds = new SparseIntArray();
        // The lock image is found by its view id rather than by a binding tag, and is stored in
        // slot 12.
        sViewsWithIds.put(ResourceIds.lock_image, 12);
    }

    public ViewOutOfCreditEpisodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 13-slot array that the private
        // constructor casts into typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ViewOutOfCreditEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local field ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (VisibilityBinding) bindings[11]
        );
        // Clearing each tag drops the marker mapBindings used to locate that view.
        this.thumbnailContainer.setTag(null);
        this.thumbnail.setTag(null);
        this.progressContainer.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.brandLogoLarge = (LogoBinding) bindings[10];
        // Registered as a contained binding so the include is tracked as a child of this one.
        setContainedBinding(this.brandLogoLarge);
        this.rootLayout = (RelativeLayout) bindings[4];
        this.rootLayout.setTag(null);
        this.liveLabel = (TextView) bindings[5];
        this.liveLabel.setTag(null);
        this.lockContainer = (FrameLayout) bindings[6];
        this.lockContainer.setTag(null);
        this.infoText = (TextView) bindings[9];
        this.infoText.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        setContainedBinding(this.infoView);
        setRootTag(root);
        // Forces the first executeBindings to write every view, because 0x1000 is part of every
        // mask there.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock because setters on other threads write them; the
        // children are asked only when this binding itself is clean.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandLogoLarge.hasPendingBindings()) {
            return true;
        }
        if (infoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because 0x1000 alone reaches every mask in executeBindings
            // and makes the individual property bits redundant.
            mDirtyFlags = 4096L;
        }
        brandLogoLarge.invalidateAll();
        infoView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the Video registered in setVideo, and ids 1 and 3 are its image and show,
        // registered in executeBindings; 2 maps to the included progress binding. An unknown id is
        // reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onVideoFieldChanged((Video) object, fieldId);
            case 1:
                return onImageFieldChanged((ImageDerivative) object, fieldId);
            case 2:
                return onCastFieldChanged((VisibilityBinding) object, fieldId);
            case 3:
                return onShowFieldChanged((Show) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandLogoLarge.setLifecycleOwner(lifecycleOwner);
        infoView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false, so the caller knows the
        // value was not applied.
        if (BR.item == variableId) {
            setVideo((Video) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onVideoFieldChanged(Video video, int fieldId) {
        // Each Video property maps to its own bit so that only the views depending on it are
        // rebound. For example, a liveFlag change sets 0x10, which passes only the 0x1011 mask and
        // refreshes the badge colors. Unlisted properties return false, meaning no rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.image) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.liveFlag) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BR.flagString) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == BR.newFlag) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == BR.showExists) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == BR.show) {
            // A change to the show reference uses the same bit as a wholesale Show change, so the
            // display title is recomputed either way.
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == BR.movie) {
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == BR.infoLine) {
            synchronized (this) {
                mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onImageFieldChanged(ImageDerivative image, int fieldId) {
        // A changed image derivative reruns only the thumbnail load, through mask 0x1003.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onShowFieldChanged(Show show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.shortTitle) {
            synchronized (this) {
                mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    private boolean onCastFieldChanged(VisibilityBinding cast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVideo(@Nullable Video video) {
        // Moves the observer from the previous Video to this one, so its property changes arrive
        // under local id 0; passing null stops observing.
        updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during binding set fresh bits
            // and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Video video = this.video;
        // These defaults are what reach the views when video is null, for example null rating and
        // info text and a hidden lock.
        boolean videoShouldShowBrandLogo = false;
        String videoWhiteBrandLogo = null;
        float videoProgressPercentFloat = 0f;
        boolean videoMovie = false;
        String videoMovieRating = null;
        boolean videoLocked = false;
        int videoInfoTextColor = 0;
        ImageDerivative videoImage = null;
        boolean videoProgressShouldShow = false;
        boolean videoShowExists = false;
        String videoInfoLine = null;
        boolean videoFlagStringEmpty = false;
        boolean videoMovieRatingVisible = false;
        int videoLiveFlagBgTint = 0;
        int videoLiveFlagTextColor = 0;
        // 0x1ffb covers every source bit except 0x4, so a pass triggered only by the progress
        // binding skips all Video reads here.
        if ((dirtyFlags & 0x1ffbL) != 0) {

            if ((dirtyFlags & 0x1001L) != 0) {
                if (video != null) {
                    // read video.shouldShowBrandLogo
                    videoShouldShowBrandLogo = video.shouldShowBrandLogo();
                    // read video.movieRating
                    videoMovieRating = video.getMovieRating();
                    // read video.locked
                    videoLocked = video.isLocked();
                    // read video.whiteBrandLogo
                    videoWhiteBrandLogo = video.getWhiteBrandLogo();
                    // read video.movie
                    videoMovie = video.isMovie();
                    // read video.progressPercentFloat
                    videoProgressPercentFloat = video.getProgressPercentFloat();
                    // read video.progressShouldShow
                    videoProgressShouldShow = video.progressShouldShow();
                }
                // Records the locked branch in a high bit; 0x4000000 is what lets the
                // authentication check below run, so the auth manager is queried only for locked
                // videos.
                if ((dirtyFlags & 0x1001L) != 0) {
                    if (videoLocked) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x1001L) != 0) {
                    dirtyFlags |= videoMovie ? 0x100000L : 0x80000L;
                }
            }
            if ((dirtyFlags & 0x1989L) != 0) {
                if (video != null) {
                    // read video.showExists
                    videoShowExists = video.isShowExists();
                }
                if ((dirtyFlags & 0x1989L) != 0) {
                    // The showExists branch picks which title source is read later: 0x4000 reads
                    // the show's shortTitle, and 0x2000 reads the Video's own title.
                    if (videoShowExists) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                if (video != null) {
                    // read video.infoLine
                    videoInfoLine = video.getInfoLine();
                }
            }
            if ((dirtyFlags & 0x1003L) != 0) {
                if (video != null) {
                    // read video.image
                    videoImage = video.getImage();
                }
                // Re-registering under id 1 follows the Video's current image, so later changes to
                // that ImageDerivative arrive through onImageFieldChanged.
                updateRegistration(1, videoImage);
            }
            if ((dirtyFlags & 0x1061L) != 0) {
                String videoFlagString = null;
                if (video != null) {
                    // read video.flagString
                    videoFlagString = video.getFlagString();
                }
                // A null flag string leaves videoFlagStringEmpty false, so it is treated like
                // non-empty text and the newFlag check below still runs.
                if (videoFlagString != null) {
                    // read video.flagString.empty
                    videoFlagStringEmpty = videoFlagString.isEmpty();
                }
                if ((dirtyFlags & 0x1061L) != 0) {
                    // The 0x800000 bit gates the newFlag read, so newFlag is looked up only when
                    // the flag text is not empty.
                    if (videoFlagStringEmpty) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                if (video != null) {
                    // read video.movie
                    videoMovieRatingVisible = video.isMovie();
                }
                // Movies use white70 for the info line and other videos use textLight; the same
                // boolean drives the rating text visibility and the font style below.
                videoInfoTextColor = ViewDataBinding.getColorFromResource(infoText, videoMovieRatingVisible ? ColorIds.white70 : ColorIds.textLight);
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                boolean videoLiveFlag = false;
                if (video != null) {
                    // read video.liveFlag
                    videoLiveFlag = video.isLiveFlag();
                }
                if ((dirtyFlags & 0x1011L) != 0) {
                    if (videoLiveFlag) {
                        dirtyFlags |= 0x10000L | 0x400000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x200000L;
                    }
                }
                // Live videos get a colorSelected background with white text; all others get a
                // white background with black text.
                videoLiveFlagBgTint = ViewDataBinding.getColorFromResource(liveLabel, videoLiveFlag ? ColorIds.colorSelected : ColorIds.white);
                videoLiveFlagTextColor = videoLiveFlag ? ViewDataBinding.getColorFromResource(liveLabel, ColorIds.white) : ViewDataBinding.getColorFromResource(liveLabel, ColorIds.black);
            }
        }

        int forceAspectThumbnailAltHeight = 0;
        // Aspect forcing is applied only on a full invalidation, since no property change sets
        // 0x1000.
        if ((dirtyFlags & 0x1000L) != 0) {
            forceAspectThumbnailAltHeight = DimenRes2.HEIGHT_NINE;
        }

        boolean videoIsNewFlag = false;
        if ((dirtyFlags & 0x800000L) != 0) {
            if (video != null) {
                // read video.newFlag
                videoIsNewFlag = video.isNewFlag();
            }
        }

        String videoTitle = null;
        if ((dirtyFlags & 0x2000L) != 0) {
            if (video != null) {
                // read video.title
                videoTitle = video.getTitle();
            }
        }

        String showShortTitle = null;
        if ((dirtyFlags & 0x4000L) != 0) {
            Show videoShow = null;
            if (video != null) {
                // read video.show
                videoShow = video.getShow();
            }
            // Registering the show under id 3 makes its shortTitle and wholesale changes set 0x800
            // and 0x8, both of which feed the display-title mask.
            updateRegistration(3, videoShow);
            if (videoShow != null) {
                // read video.show.shortTitle
                showShortTitle = videoShow.getShortTitle();
            }
        }

        boolean notAuthenticated = false;
        if ((dirtyFlags & 0x4000000L) != 0) {
            // Authentication is read at bind time and not observed, so the lock reflects it as of
            // the last pass that touched the 0x1001 bits.
            notAuthenticated = !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        }

        String videoDisplayTitle = null;
        if ((dirtyFlags & 0x1989L) != 0) {
            // Example: showExists true with shortTitle "Ep" shows "Ep"; showExists false shows
            // video.getTitle(). A null show under showExists true yields null text.
            videoDisplayTitle = videoShowExists ? showShortTitle : videoTitle;
        }

        // the flag label is hidden when there is no flag text or the video is flagged as new
        int videoFlagVisibility = 0;
        if ((dirtyFlags & 0x1061L) != 0) {
            // Examples: flag text "" hides the label, "LIVE" with newFlag false shows it, and
            // "LIVE" with newFlag true hides it.
            boolean hideFlag = videoFlagStringEmpty ? true : videoIsNewFlag;
            if ((dirtyFlags & 0x1061L) != 0) {
                dirtyFlags |= hideFlag ? 0x40000L : 0x20000L;
            }
            videoFlagVisibility = hideFlag ? View.GONE : View.VISIBLE;
        }

        // the lock is shown only for locked videos while the user is not authenticated
        boolean lockVisible = (dirtyFlags & 0x1001L) != 0 ? (videoLocked ? notAuthenticated : false) : false;

        if ((dirtyFlags & 0x1000L) != 0) {
            AspectBindings.setForceAspect(this.thumbnail, forceAspectThumbnailAltHeight);
            AspectBindings.setForceAspect(this.progressContainer, forceAspectThumbnailAltHeight);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            // The 16:9 placeholder drawable is handed to the image loader alongside the
            // derivative.
            ImageLoaderBindings.bindImageDerivative(this.thumbnail, videoImage, AppCompatResources.getDrawable(this.thumbnail.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // Everything derived directly from the Video reference under 0x1001 is written
            // together: the logo include's variables, the badge, the lock, the rating text and the
            // progress binding.
            this.brandLogoLarge.setShowBrandLogo(videoShouldShowBrandLogo);
            this.brandLogoLarge.setLogoUrl(videoWhiteBrandLogo);
            BadgeBindings.bindBadge(this.liveLabel, video);
            ViewBindingAdapterKt.setVisible(this.lockContainer, lockVisible);
            TextViewBindingAdapter.setText(this.titleText, videoMovieRating);
            this.infoView.setAlpha(videoProgressPercentFloat);
            this.infoView.setVisible(videoProgressShouldShow);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            ViewBindingAdapter.setBackground(this.liveLabel, Converters.convertColorToDrawable(videoLiveFlagBgTint));
            this.liveLabel.setTextColor(videoLiveFlagTextColor);
        }
        if ((dirtyFlags & 0x1061L) != 0) {
            this.liveLabel.setVisibility(videoFlagVisibility);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, videoInfoLine);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            ViewBindingAdapterKt.setVisible(this.titleText, videoMovieRatingVisible);
            this.infoText.setTextColor(videoInfoTextColor);
            TextBindings.setFontStyle(this.infoText, videoMovieRatingVisible);
        }
        if ((dirtyFlags & 0x1989L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, videoDisplayTitle);
        }
        // Children are flushed after their variables were set above, so the logo and progress
        // layouts bind in the same pass.
        ViewDataBinding.executeBindingsOn(this.brandLogoLarge);
        ViewDataBinding.executeBindingsOn(this.infoView);
    }
}
