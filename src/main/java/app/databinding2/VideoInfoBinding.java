/*
 * Binds a Video to four text views for the title, description, date and duration. It also has
 * bindable values for a title string and for live and watched flags. Only setIsLive and setVideo
 * are declared, so videoTitle and isWatched have no setter in this class.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView durationView;
    @Bindable
    protected Video video;
    @Bindable
    protected String videoTitle;
    /**
     * Both flags read false until something assigns them, for example until setIsLive runs.
     */
    @Bindable
    protected boolean isLive;
    @Bindable
    protected boolean isWatched;

    protected VideoInfoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView titleView, TextView descriptionView, TextView dateView
            , TextView durationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.dateView = dateView;
        this.durationView = durationView;
    }

    /**
     * Sets whether the video is a livestream.
     */
    public abstract void setIsLive(boolean isLive);

    /**
     * Sets a video object.
     */
    public abstract void setVideo(@Nullable Video video);
}
