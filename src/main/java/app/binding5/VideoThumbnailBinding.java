/*
 * Abstract base binding for a layout with one thumbnail ImageView and a bindable video variable;
 * subclasses supply the view and the observable-slot count to ViewDataBinding.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoThumbnailBinding extends ViewDataBinding {


    // views
    @NonNull
    public final ImageView thumbnail;
    // variables
    @Bindable
    protected Video video;

    protected VideoThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView thumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }
}
