/*
 * Binds the bff_section_preview_video_item layout, which has a frame-layout root and five child
 * views: a clip label, a thumbnail, an info line and two titles. It holds three bindable values:
 * an EventHandler for VideoItem, a clip flag and the VideoItem itself, and each has a getter. The
 * constructor stores the six views once. The static inflate overloads chain to inflateInternal,
 * and the one-argument form inflates with no parent.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.data.model.api.bff.VideoItem;
import events.EventHandler;

/**
 * Binding for the bff_section_preview_video_item layout: preview video tile (thumbnail, titles, info line, clip label).
 */
public abstract class VideoTileBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView clipTextView;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView infoLineView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView secondaryTitleView;

    /**
     * Typed on VideoItem, so a handler placed here receives that item type.
     */
    @Bindable
    @Nullable
    protected EventHandler<VideoItem> tileAction;

    /**
     * A primitive, so getClip returns false until it is set.
     */
    @Bindable
    protected boolean clip;

    @Bindable
    @Nullable
    protected VideoItem videoItem;

    protected VideoTileBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout
        , TextView clipTextView
        , ImageView thumbnailView
        , TextView infoLineView
        , TextView titleView
        , TextView secondaryTitleView
    ) {
        // The local field count passes through unchanged and sizes the base class's table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.clipTextView = clipTextView;
        this.thumbnailView = thumbnailView;
        this.infoLineView = infoLineView;
        this.titleView = titleView;
        this.secondaryTitleView = secondaryTitleView;
    }

    @Nullable
    public EventHandler<VideoItem> getTileAction() {
        return tileAction;
    }

    public boolean getClip() {
        return clip;
    }

    @Nullable
    public VideoItem getVideoTile() {
        // Returns the videoItem field, which is null until a value is stored.
        return videoItem;
    }

    @NonNull
    public static VideoTileBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoTileBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoTileBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.bff_section_preview_video_item, root, attachToRoot, component);
    }

    @NonNull
    public static VideoTileBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the returned root view is not yet
        // attached to anything.
        return inflate(inflater, null, false);
    }

    public static VideoTileBindingBase bind(@NonNull View view) {
        // The cast assumes the view is the root of a bff_section_preview_video_item inflation.
        return (VideoTileBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.bff_section_preview_video_item);
    }
}
