/*
 * Abstract data-binding base for the clip card: it holds six views handed in by a subclass
 * constructor, plus the bindable video. Both short inflate overloads funnel into the four-argument
 * one, which passes this layout's id to inflateInternal. bind attaches to an existing view
 * instead. Subclasses must supply setVideo.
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
import com.cylara.logic.model.Video;

/**
 * Binding for the view_editorial_category_list_clips layout: an editorial clip card (clip tag, titles, info line, image).
 */
public abstract class ViewEditorialCategoryListClipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView clipTag;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView shortTitleView;

    @NonNull
    public final TextView infoView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout imageContainer;

    /**
     * Protected so the implementation can store it in setVideo; getVideo returns it, and it stays
     * null until a video is set.
     */
    @Bindable
    @Nullable
    protected Video video;

    /**
     * _localFieldCount is the number of observable objects the subclass registers; the V21
     * implementation passes 3, for the video, image and show.
     */
    protected ViewEditorialCategoryListClipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView clipTag
        , TextView titleView
        , TextView shortTitleView
        , TextView infoView
        , ImageView imageView
        , FrameLayout imageContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipTag = clipTag;
        this.titleView = titleView;
        this.shortTitleView = shortTitleView;
        this.infoView = infoView;
        this.imageView = imageView;
        this.imageContainer = imageContainer;
    }

    public abstract void setVideo(@Nullable Video video);

    @Nullable
    public Video getVideo() {
        return video;
    }

    @NonNull
    public static ViewEditorialCategoryListClipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewEditorialCategoryListClipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewEditorialCategoryListClipsBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_editorial_category_list_clips, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated root is not attached to anything and gets no layout params from
     * a parent.
     */
    @NonNull
    public static ViewEditorialCategoryListClipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must come from this layout, since the result of ViewDataBinding.bind is cast to
     * this type.
     */
    public static ViewEditorialCategoryListClipsBinding bind(@NonNull View view) {
        return (ViewEditorialCategoryListClipsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_editorial_category_list_clips);
    }
}
