/*
 * Gives the video tile overlay its own binding type while keeping every view and value of
 * BffViewVideoTileOverlayBinding. The constructor forwards its two views upward, and getItem reads
 * the inherited item field. inflate and bind resolve the overlay layout and return this subclass
 * type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.components.VisibilityBinding;
import com.cylara.data.model.api.bff.VideoItem;

/**
 * Binding for the bff_view_video_tile_overlay layout: video tile overlay (title and watched progress include);
 * the tiles that include it hold it as its base BffViewVideoTileOverlayBinding.
 */
public abstract class VideoStoryProvider extends BffViewVideoTileOverlayBinding {
    /**
     * Adds no views of its own. The title text and the action include's binding are handed to the
     * base class, which stores them.
     */
    protected VideoStoryProvider(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , VisibilityBinding actionView
    ) {
        super(_bindingComponent, _root, _localFieldCount, titleText, actionView);
    }

    /**
     * item is not declared here, so it is the base class's field; this method only gives it a
     * VideoItem-typed getter.
     */
    @Nullable
    public VideoItem getItem() {
        return item;
    }

    @NonNull
    public static VideoStoryProvider inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoStoryProvider inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the overlay layout but returns it as this subclass, so the binding created for
        // that layout must be of this type.
        return ViewDataBinding.<VideoStoryProvider>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.bff_view_video_tile_overlay, root, attachToRoot, component);
    }

    @NonNull
    public static VideoStoryProvider inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Expects a view inflated from the overlay layout.
     */
    public static VideoStoryProvider bind(@NonNull View view) {
        return (VideoStoryProvider) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.bff_view_video_tile_overlay);
    }
}
