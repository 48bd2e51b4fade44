/*
 * Binds the view_show_detail_editorial_video layout: an image view, a relative-layout root and an
 * included layout exposed through its own VisibilityBinding. The constructor stores the three
 * views once. A subclass supplies setVideo to store and bind a Video, which getVideo then returns.
 * The static inflate overloads end in inflateInternal, and bind wraps an already inflated view.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.components.VisibilityBinding;
import com.cylara.logic.model.Video;

/**
 * Binding for the view_show_detail_editorial_video layout: a show's editorial video card (image, progress include).
 */
public abstract class VideoCardBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The included layout has its own binding object, so its views are reached through it and not
     * as fields of this class.
     */
    @NonNull
    public final VisibilityBinding visibilityBinding;

    /**
     * Null until a subclass writes it through setVideo.
     */
    @Bindable
    @Nullable
    protected Video video;

    protected VideoCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RelativeLayout rootLayout
        , VisibilityBinding visibilityBinding
    ) {
        // The local field count is passed on unchanged and sizes the base class's observed-field
        // table.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.visibilityBinding = visibilityBinding;
    }

    public abstract void setVideo(@Nullable Video video);

    @Nullable
    public Video getVideo() {
        return video;
    }

    @NonNull
    public static VideoCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoCardBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_show_detail_editorial_video, root, attachToRoot, component);
    }

    @NonNull
    public static VideoCardBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller adds the
        // root to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static VideoCardBindingBase bind(@NonNull View view) {
        // The view must be the root of this layout for the cast to succeed.
        return (VideoCardBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_show_detail_editorial_video);
    }
}
