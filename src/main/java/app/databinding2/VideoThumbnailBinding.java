/*
 * Abstract data-binding base that exposes a thumbnail image view and a bindable Video, and leaves
 * binding the one onto the other to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoThumbnailBinding
        extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;
    @Bindable
    protected Video video;

    protected VideoThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }
}
