/*
 * Abstract binding for an editorial clip card that exposes its image view as a final field and
 * holds a bindable video that a subclass applies through setVideo. Static factories inflate the
 * card layout or bind an existing view of it, all with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.logic.model.Video;

/**
 * Binding for the view_editorial_category_list_clips layout: editorial clip card, its image bound from the video.
 */
public abstract class EpisodeCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * Stays null until a subclass stores a video in setVideo; getVideo returns whatever is stored.
     */
    @Bindable
    @Nullable
    protected Video video;

    /**
     * The image view comes from the subclass after it has mapped the layout.
     */
    protected EpisodeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setVideo(@Nullable Video video);

    @Nullable
    public Video getVideo() {
        return video;
    }

    /**
     * All three inflate overloads end in inflateInternal; this one supplies the default component.
     */
    @NonNull
    public static EpisodeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EpisodeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this card layout and returns the binding generated for it.
        return ViewDataBinding.<EpisodeCardBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_editorial_category_list_clips, root, attachToRoot, component);
    }

    @NonNull
    public static EpisodeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    public static EpisodeCardBinding bind(@NonNull View view) {
        // The result is cast to this type, so the view must come from this card layout.
        return (EpisodeCardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_editorial_category_list_clips);
    }
}
