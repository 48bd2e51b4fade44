/*
 * Exposes the video layout's top and bottom overlay views and its ExoPlayerVideoView. It inflates
 * that layout through ViewDataBinding.inflateInternal using app.ids4.SydaRoIds.dynamic_lead_video.
 * The three-argument inflate supplies DataBindingUtil's default component to the four-argument
 * form, whose result is cast to this class.
 */
package app.sydaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;

public abstract class SydaRoVideoBinding extends ViewDataBinding {
    @NonNull
    public final View overlayTop;
    @NonNull
    public final View overlayBottom;
    @NonNull
    public final ExoPlayerVideoView videoView;

    /**
     * overlayTop and overlayBottom are both plain Views, so a caller that swaps their order still
     * compiles but binds each field to the other view.
     */
    protected SydaRoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View overlayTop
        , android.view.View overlayBottom
        , com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayTop = overlayTop;
        this.overlayBottom = overlayBottom;
        this.videoView = videoView;
    }

    @NonNull
    public static SydaRoVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SydaRoVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SydaRoVideoBinding)ViewDataBinding.inflateInternal(inflater, app.ids4.SydaRoIds.dynamic_lead_video, root, attachToRoot, bindingComponent);
    }
}
