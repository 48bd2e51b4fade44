/*
 * Abstract data-binding base for the video preview layout. It keeps the layout's two views,
 * container and playerView, and eight bindable values: playing, muted, controller, viewModel,
 * item, subtitles, loading and fullscreen. The constructor receives the views already found in the
 * inflated tree. The protected bindable fields are written only by a subclass, and the getters
 * just read them back. Every static inflate overload ends in inflateInternal with the
 * vod_tv_video_preview_view layout, and bind wraps a view already built from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.analytics.video.VideoPreviewAnalytics;
import carousel.CarouselState2;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;
import com.cylara.data.model.api.bff.Item;
import gardatix.coordinator.Coordinator;

/**
 * Binding for the vod_tv_video_preview_view layout: the VOD player's video preview (container and player view).
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ExoPlayerVideoView playerView;

    @Bindable
    @Nullable
    protected boolean playing;

    @Bindable
    @Nullable
    protected boolean muted;

    @Bindable
    @Nullable
    protected Coordinator controller;

    @Bindable
    @Nullable
    protected CarouselState2 viewModel;

    @Bindable
    @Nullable
    protected Item item;

    @Bindable
    @Nullable
    protected VideoPreviewAnalytics subtitles;

    @Bindable
    @Nullable
    protected boolean loading;

    @Bindable
    @Nullable
    protected boolean fullscreen;

    /**
     * A concrete subclass calls this once the views are mapped; _localFieldCount is the number of
     * observable slots the base class reserves.
     */
    protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ExoPlayerVideoView playerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.playerView = playerView;
    }

    /**
     * Each boolean getter returns false until a subclass assigns its field, since a primitive
     * field starts at false.
     */
    @Nullable
    public boolean getPlaying() {
        return playing;
    }

    @Nullable
    public boolean getMuted() {
        return muted;
    }

    @Nullable
    public Coordinator getController() {
        return controller;
    }

    @Nullable
    public CarouselState2 getViewModel() {
        return viewModel;
    }

    @Nullable
    public Item getItem() {
        return item;
    }

    @Nullable
    public VideoPreviewAnalytics getSubtitles() {
        return subtitles;
    }

    @Nullable
    public boolean getLoading() {
        return loading;
    }

    @Nullable
    public boolean getFullscreen() {
        return fullscreen;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers don't have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is handed to the new binding, which uses it to find binding adapters.
        return ViewDataBinding.<VideoPlayerBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.vod_tv_video_preview_view, root, attachToRoot, component);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the view comes back detached.
        return inflate(inflater, null, false);
    }

    public static VideoPlayerBinding bind(@NonNull View view) {
        // The view must be the root of a vod_tv_video_preview_view layout, because the result is
        // cast to this class.
        return (VideoPlayerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.vod_tv_video_preview_view);
    }
}
