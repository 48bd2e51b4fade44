/*
 * Binds a Video to a card: title, info line, the liveLabel text with live or normal colours, a
 * placeholder-backed image, a ripple tinted by the show colour, and three included child bindings
 * for progress, watched state and sign-in. The Video, its Show and its ImageDerivative are
 * observed under local fields 0–2, and the progress binding under 3. Each reported property sets
 * its own bit in dirtyFlags. executeBindings snapshots those bits, recomputes only the values
 * whose masks match, and pushes them into the views before running the child bindings.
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

import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

import app.binding4.BadgeBindings;
import app.binding4.ImageLoaderBindings;
import app.binding4.RippleBindings;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.CommonLayoutIds;
import app.resources3.DrawableIds;
import app.resources4.LayoutIds;
import app.ui.components.VisibilityBinding;

public class VideoCardBinding extends VideoCardBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots: 0 card root, 1 the relative layout hosting view_progress_watched (7)
        // and view_watched_layer (8), 2 image, 3 liveLabel, 4 the frame hosting
        // view_signin_episode (9), 5 title text, 6 info text.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);

        sIncludes.setIncludes(1,
                new String[]{"view_progress_watched", "view_watched_layer"},
                new int[]{7, 8},
                new int[]{LayoutIds.view_progress_watched, CommonLayoutIds.view_watched_layer});
        sIncludes.setIncludes(4,
                new String[]{"view_signin_episode"},
                new int[]{9},
                new int[]{CommonLayoutIds.view_signin_episode});
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final TextView infoText;
    @NonNull
    private final TextView liveLabel;
    @Nullable
    private final ViewWatchedLayerBinding watchedLayer;
    @Nullable
    private final ViewSigninEpisodeBinding signInEpisode;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final CardView cardView;

    /**
     * Bit map: 0x1 video, 0x2 video.show, 0x4 video.image, 0x8 progress binding, 0x10 liveFlag,
     * 0x20 flagString, 0x40 newFlag, 0x80 showExists, 0x100 title, 0x200 infoLine, 0x400
     * show.showColor, 0x800 show.shortTitle, 0x1000 full refresh.
     */
    private long dirtyFlags = -1L;

    public VideoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VideoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four ids handled in onFieldChange.
        super(bindingComponent, root, 4

                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (VisibilityBinding) bindings[7]
        );
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.watchedLayer = (ViewWatchedLayerBinding) bindings[8];
        // Each included binding is attached as a child of this one. The same is done below for
        // signInEpisode and the inherited visibilityBinding.
        setContainedBinding(this.watchedLayer);

        this.liveLabel = (TextView) bindings[3];
        this.liveLabel.setTag(null);
        this.frameContainer = (FrameLayout) bindings[4];
        this.frameContainer.setTag(null);
        this.signInEpisode = (ViewSigninEpisodeBinding) bindings[9];
        setContainedBinding(this.signInEpisode);

        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.infoText = (TextView) bindings[6];
        this.infoText.setTag(null);
        setContainedBinding(this.visibilityBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is in every mask in executeBindings, so this single bit recomputes every
            // value. The three children keep their own flags, so each is invalidated separately.
            dirtyFlags = 0x1000L;
        }

        visibilityBinding.invalidateAll();
        watchedLayer.invalidateAll();
        signInEpisode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of its three children has dirty bits. Its
        // own flags are checked first, under the lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (visibilityBinding.hasPendingBindings()) {
            return true;
        }
        if (watchedLayer.hasPendingBindings()) {
            return true;
        }
        if (signInEpisode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted, and it is routed to setVideo. Any other id returns false,
        // meaning the variable is not used by this layout.
        if (BR.item == variableId) {
            setVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideo(@Nullable Video video) {
        // Replaces the object observed as local field 0, so the new video's property changes reach
        // onFieldChange case 0. Bit 0x1 then forces every video-dependent value to be recomputed.
        updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVideo((Video) object, fieldId);
            case 1:
                return onChangeShow((Show) object, fieldId);
            case 2:
                return onChangeImage((ImageDerivative) object, fieldId);
            case 3:
                return onChangeProgress((VisibilityBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVideo(Video object, int fieldId) {
        // Each video property maps to its own bit so that only the affected views are redone. For
        // example, a BR.title change sets 0x100, which only the title mask 0x1983 contains.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.liveFlag) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.flagString) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.newFlag) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showExists) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.infoLine) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShow(Show object, int fieldId) {
        // showColor (0x400) feeds only the ripple mask 0x1403, and shortTitle (0x800) only the
        // title mask 0x1983. A whole-show change sets 0x2, which both masks include.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showColor) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.shortTitle) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImage(ImageDerivative object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(VisibilityBinding object, int fieldId) {
        // Bit 0x8 appears in none of the executeBindings masks, so a progress change only keeps
        // hasPendingBindings true. The progress view itself is refreshed by
        // executeBindingsOn(visibilityBinding).
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        visibilityBinding.setLifecycleOwner(lifecycleOwner);
        watchedLayer.setLifecycleOwner(lifecycleOwner);
        signInEpisode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes reported while views are being updated
        // set fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Video video = this.video;
        String videoTitle = null;
        String videoFlagString = null;
        String displayTitle = null;
        int videoShowShowColor = 0;
        int liveLabelTextColor = 0;
        float videoProgressPercentFloat = 0f;
        String videoShowShortTitle = null;
        boolean videoIsShowExists = false;
        String videoInfoLine = null;
        boolean videoProgressShouldShow = false;
        Show videoShow = null;
        boolean videoFlagStringIsEmpty = false;
        ImageDerivative videoImage = null;
        int liveLabelBackgroundColor = 0;
        boolean videoNewFlag = false;
        boolean liveLabelHidden = true;
        int liveLabelVisibility = 0;
        boolean videoIsLiveFlag = false;

        // 0x1ff7 covers every bit except 0x8. The defaults above stand in for a null video: no
        // title, colour 0 and a non-live label.
        if ((dirtyFlags & 0x1ff7L) != 0) {

            // Bits 0x2000 and above are set only on this local copy, to choose what gets read
            // below. 0x4000 means read the show's short title, and 0x2000 the video's title.
            // 0x8000 means read newFlag, while 0x10000 skips it.
            if ((dirtyFlags & 0x1983L) != 0) {
                // read video.showExists
                if (video != null) {
                    videoIsShowExists = video.isShowExists();
                }
                if (videoIsShowExists) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1061L) != 0) {
                // read video.flagString
                if (video != null) {
                    videoFlagString = video.getFlagString();
                }
                // A null flag string leaves videoFlagStringIsEmpty false, so it is treated like a
                // non-empty one, and the label's visibility then follows newFlag.
                if (videoFlagString != null) {
                    videoFlagStringIsEmpty = videoFlagString.isEmpty();
                }
                if (videoFlagStringIsEmpty) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1403L) != 0) {
                // read video.show
                if (video != null) {
                    videoShow = video.getShow();
                }
                // The show is registered under local field 1 on each read, so its showColor and
                // shortTitle changes reach onChangeShow. The 0x4000 branch below registers it
                // again.
                updateRegistration(1, videoShow);

                // read video.show.showColor
                if (videoShow != null) {
                    videoShowShowColor = videoShow.getShowColor();
                }
            }
            if ((dirtyFlags & 0x1001L) != 0 && video != null) {
                videoProgressPercentFloat = video.getProgressPercentFloat();
                videoProgressShouldShow = video.progressShouldShow();
            }
            if ((dirtyFlags & 0x1201L) != 0 && video != null) {
                videoInfoLine = video.getInfoLine();
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                // read video.image
                if (video != null) {
                    videoImage = video.getImage();
                }
                updateRegistration(2, videoImage);
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                // read video.isLiveFlag
                if (video != null) {
                    videoIsLiveFlag = video.isLiveFlag();
                }
                if (videoIsLiveFlag) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                }

                // A live video gets white text on colorSelected. Any other video, including a null
                // one, gets black text on white.
                liveLabelTextColor = ViewDataBinding.getColorFromResource(liveLabel, videoIsLiveFlag ? ColorIds.white : ColorIds.black);
                liveLabelBackgroundColor = ViewDataBinding.getColorFromResource(liveLabel, videoIsLiveFlag ? ColorIds.colorSelected : ColorIds.white);
            }
        }

        if ((dirtyFlags & 0x2000L) != 0 && video != null) {
            // read video.title
            videoTitle = video.getTitle();
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // read video.show
            if (video != null) {
                videoShow = video.getShow();
            }
            updateRegistration(1, videoShow);

            // read video.show.shortTitle
            if (videoShow != null) {
                videoShowShortTitle = videoShow.getShortTitle();
            }
        }
        if ((dirtyFlags & 0x8000L) != 0 && video != null) {
            // read video.newFlag
            videoNewFlag = video.isNewFlag();
        }
        // Example: if showExists is true and the short title is "S", the title shows "S". If
        // showExists is false, it shows video.title. A null video takes the false branch and sets
        // null text.
        if ((dirtyFlags & 0x1983L) != 0) {
            if (videoIsShowExists) {
                displayTitle = videoShowShortTitle;
            }
            else {
                displayTitle = videoTitle;
            }
        }
        if ((dirtyFlags & 0x1061L) != 0) {
            // the label is hidden when the flag string is empty, otherwise when the video is new
            if (!videoFlagStringIsEmpty) {
                liveLabelHidden = videoNewFlag;
            }
            if (liveLabelHidden) {
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80000L;
            }
            // 8 and 0 are View.GONE and View.VISIBLE. A non-empty flag string with newFlag false
            // gives 0 and the label shows; with newFlag true it gives 8.
            liveLabelVisibility = liveLabelHidden ? 8 : 0;
        }

        if ((dirtyFlags & 0x1005L) != 0) {
            // The 16:9 placeholder drawable is looked up on every image rebind and passed along
            // with the image, which may be null.
            ImageLoaderBindings.bindImageDerivative(this.imageView, videoImage, AppCompatResources.getDrawable(this.imageView.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x1403L) != 0) {
            RippleBindings.setRippleColorLayout(this.cardView, videoShowShowColor);
        }
        // The children and progress values depend on the video as a whole, so they are refreshed
        // only for a new video (0x1) or a full refresh, not for single-property changes.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.watchedLayer.setVideo(video);
            BadgeBindings.bindBadge(this.liveLabel, video);
            this.signInEpisode.setVideo(video);
            this.visibilityBinding.setAlpha(videoProgressPercentFloat);
            this.visibilityBinding.setVisible(videoProgressShouldShow);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            ViewBindingAdapter.setBackground(this.liveLabel, Converters.convertColorToDrawable(liveLabelBackgroundColor));
            this.liveLabel.setTextColor(liveLabelTextColor);
        }
        if ((dirtyFlags & 0x1061L) != 0) {
            this.liveLabel.setVisibility(liveLabelVisibility);
        }
        if ((dirtyFlags & 0x1983L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, displayTitle);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, videoInfoLine);
        }
        // Children run their own pending bindings after this binding has handed them the video and
        // progress values.
        executeBindingsOn(visibilityBinding);
        executeBindingsOn(watchedLayer);
        executeBindingsOn(signInEpisode);
    }
}
