/*
 * Declares a binding with one image view and a bindable Video, and leaves applying the video to a
 * subclass through setVideo.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class ViewSigninEpisodeBinding extends ViewDataBinding {

    @Bindable
    protected Video video;
    @NonNull
    public final ImageView imageView;

    protected ViewSigninEpisodeBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Subclasses store the video here and decide how it updates imageView; null is allowed.
     */
    public abstract void setVideo(@Nullable Video Video);

}
