/*
 * Abstract data binding holding one thumbnail ImageView and a bindable Video, with setVideo left
 * to subclasses.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class ViewSigninEpisodeShowDetailBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView thumbnail;
    
    @Bindable
    protected Video video;
    
    /**
     * Forwards the local field count to ViewDataBinding and keeps the thumbnail view the subclass
     * resolved.
     */
    protected ViewSigninEpisodeShowDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }
    
    public abstract void setVideo(@Nullable Video video);
    
}
