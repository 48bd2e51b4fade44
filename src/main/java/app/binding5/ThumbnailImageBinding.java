/*
 * Abstract data binding that holds one ImageView, thumbnailImage, which a subclass constructor
 * hands in and which stays final for the binding's lifetime.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView thumbnailImage;

    protected ThumbnailImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnailImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
    }
}
