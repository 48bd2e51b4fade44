package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import app.ui.components.VisibilityBinding;
import carousel.CarouselState2;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import events.EventHandler;
import gardatix.coordinator.Coordinator;

/**
 * Abstract base binding for show tiles. Subclasses supply the views and implement the setters
 * declared below, each marking its own dirty bit.
 */
public abstract class BaseShowTileBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout overlayContainer;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final android.widget.FrameLayout progressContainer;
    @NonNull
    public final android.widget.ImageView thumbnailView;
    @NonNull
    public final android.widget.FrameLayout badgeContainer;
    @NonNull
    public final android.widget.TextView durationView;
    @NonNull
    public final android.widget.TextView subtitleView;
    /**
     * brandLogo is a nested binding rather than a view.
     */
    @NonNull
    public final VisibilityBinding brandLogo;
    @NonNull
    public final android.widget.TextView ratingView;
    @NonNull
    public final android.widget.TextView statusView;

    @Bindable
    protected EventHandler<VideoItem> mItems;
    @Bindable
    protected boolean mIsHighlighted;
    @Bindable
    protected CarouselState2 mImageSource;
    @Bindable
    protected VideoItem mItem;
    @Bindable
    protected Coordinator mButtonAction;
    @Bindable
    protected GradientBackgroundEvent mGradientEvent;
    @Bindable
    protected BffImage mTileData;
    @Bindable
    protected VideoPreviewAnalytics mLockupState;
    @Bindable
    protected String mContentTitle;
    @Bindable
    protected boolean mIsLocked;

    /**
     * The parameter order is fixed. Note that ratingView comes before brandLogo here, the reverse
     * of the order the fields are declared in.
     */
    protected BaseShowTileBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , android.widget.FrameLayout overlayContainer
            , android.widget.TextView titleView
            , android.view.View topDivider
            , android.view.View bottomDivider
            , android.widget.FrameLayout progressContainer
            , android.widget.ImageView thumbnailView
            , android.widget.FrameLayout badgeContainer
            , android.widget.TextView durationView
            , android.widget.TextView subtitleView
            , android.widget.TextView ratingView
            , VisibilityBinding brandLogo
            , android.widget.TextView statusView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayContainer = overlayContainer;
        this.titleView = titleView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.progressContainer = progressContainer;
        this.thumbnailView = thumbnailView;
        this.badgeContainer = badgeContainer;
        this.durationView = durationView;
        this.subtitleView = subtitleView;
        this.ratingView = ratingView;
        this.brandLogo = brandLogo;
        this.statusView = statusView;
    }

    public abstract void setItems(@Nullable EventHandler<VideoItem> Items);

    public abstract void setGradientEvent(@Nullable GradientBackgroundEvent GradientEvent);

    public abstract void setTileData(@Nullable BffImage TileData);

    public abstract void setItem(@Nullable VideoItem Item);

    public abstract void setLockupState(@Nullable VideoPreviewAnalytics LockupState);

    public abstract void setButtonAction(@Nullable Coordinator ButtonAction);

    /**
     * Locked state is a primitive, so it cannot be cleared to null the way the other variables
     * can.
     */
    public abstract void setIsLocked(boolean IsLocked);

    public abstract void setContentTitle(@Nullable String ContentTitle);

}
