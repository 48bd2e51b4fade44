/*
 * Declares the abstract binding for a video player layout. It holds final references to the player
 * view, the metadata and controls containers, title, subtitle and duration texts, two dividers, a
 * logo and a progress container. It also holds four bindable inputs that callers set through the
 * abstract setters: a fetch callback, a live flag, the video and a player controller.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.VideoStoryItem;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;
import events.EventHandler;
import app.player.controller.PlayerController;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout controlsLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ConstraintLayout metadataLayout;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ExoPlayerVideoView playerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    @Bindable
    protected EventHandler<VideoStoryItem> fetchCallback;
    /**
     * Primitive, so it reads false until it is set.
     */
    @Bindable
    protected boolean isLive;
    @Bindable
    protected VideoStoryItem video;
    @Bindable
    protected PlayerController viewModel;

    /**
     * Parameters come in a different order from the field declarations, so callers must follow
     * this constructor's order, starting with container and ending with playerView.
     */
    protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container,
            ImageView logo, FrameLayout progressContainer, ConstraintLayout rootLayout, TextView titleView,
            View divider, ConstraintLayout metadataLayout, TextView subtitleView, View dividerTwo,
            TextView durationView, ConstraintLayout controlsLayout, ExoPlayerVideoView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.logo = logo;
        this.progressContainer = progressContainer;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.divider = divider;
        this.metadataLayout = metadataLayout;
        this.subtitleView = subtitleView;
        this.dividerTwo = dividerTwo;
        this.durationView = durationView;
        this.controlsLayout = controlsLayout;
        this.playerView = playerView;
    }

    /**
     * Callers set the four inputs through these setters. How each value reaches the views is up to
     * the implementing subclass.
     */
    public abstract void setFetchCallback(@Nullable EventHandler<VideoStoryItem> eventHandler);

    public abstract void setShowProgress(boolean isLive);

    public abstract void setVideo(@Nullable VideoStoryItem videoItem);

    public abstract void setViewModel(@Nullable PlayerController vodAuthViewModel);
}
