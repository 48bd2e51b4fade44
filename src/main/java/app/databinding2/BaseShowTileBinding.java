/*
 * Abstract base for a show tile binding that stores eleven view references and one nested
 * VisibilityBinding passed in by a concrete subclass. It also declares ten @Bindable variables and
 * requires setters for eight of them. A subclass builds the views and passes them to the
 * constructor in a fixed order. Its setters store values and schedule the rebind that updates the
 * views. isHighlighted and imageSource have no abstract setter declared here, so how they change
 * is up to the subclass.
 */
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

public abstract class BaseShowTileBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout brandLogoContainer;
    @NonNull
    public final android.widget.TextView ratingText;
    @NonNull
    public final android.view.View ratingDivider;
    @NonNull
    public final android.view.View overlayView;
    @NonNull
    public final android.widget.FrameLayout progressContainer;
    @NonNull
    public final android.widget.ImageView tileImage;
    @NonNull
    public final android.widget.FrameLayout badgeContainer;
    @NonNull
    public final android.widget.TextView movieSecondaryTitle;
    @NonNull
    public final android.widget.TextView episodeSecondaryTitle;
    /**
     * progressWatchedBinding is a nested binding rather than a view.
     */
    @NonNull
    public final VisibilityBinding progressWatchedBinding;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView statusView;

    @Bindable
    protected EventHandler<VideoItem> items;
    @Bindable
    protected boolean isHighlighted;
    @Bindable
    protected CarouselState2 imageSource;
    @Bindable
    protected VideoItem item;
    @Bindable
    protected Coordinator buttonAction;
    @Bindable
    protected GradientBackgroundEvent gradientEvent;
    @Bindable
    protected BffImage tileData;
    @Bindable
    protected VideoPreviewAnalytics lockupState;
    @Bindable
    protected String contentTitle;
    @Bindable
    protected boolean isLocked;

    /**
     * Arguments are stored by position, not by name. The first view lands in brandLogoContainer,
     * the third and fourth in ratingDivider and overlayView, and the eighth to tenth in
     * movieSecondaryTitle, episodeSecondaryTitle and titleText. The VisibilityBinding lands in
     * progressWatchedBinding. Because several parameters share the TextView type, swapping two of
     * them still compiles but binds data to the wrong views.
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
        // _bindingComponent may be null, and _localFieldCount reserves the observable slots a
        // subclass can later register through updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.brandLogoContainer = overlayContainer;
        this.ratingText = titleView;
        this.ratingDivider = topDivider;
        this.overlayView = bottomDivider;
        this.progressContainer = progressContainer;
        this.tileImage = thumbnailView;
        this.badgeContainer = badgeContainer;
        this.movieSecondaryTitle = durationView;
        this.episodeSecondaryTitle = subtitleView;
        this.titleText = ratingView;
        this.progressWatchedBinding = brandLogo;
        this.statusView = statusView;
    }

    /**
     * The setters are abstract so each concrete layout binding decides which dirty bits a value
     * marks and which views it refreshes. setLocked is the only one taking a primitive, so it
     * cannot receive null.
     */
    public abstract void setItems(@Nullable EventHandler<VideoItem> Items);

    public abstract void setGradientEvent(@Nullable GradientBackgroundEvent GradientEvent);

    public abstract void setTileData(@Nullable BffImage TileData);

    public abstract void setItem(@Nullable VideoItem Item);

    public abstract void setLockupState(@Nullable VideoPreviewAnalytics LockupState);

    public abstract void setButtonAction(@Nullable Coordinator ButtonAction);

    public abstract void setLocked(boolean IsLocked);

    public abstract void setContentTitle(@Nullable String ContentTitle);

}
