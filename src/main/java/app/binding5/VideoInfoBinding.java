/*
 * Abstract base for a video info layout binding. It holds the title, subtitle and time text views,
 * plus the bindable label, count and video variables that a subclass binds.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;

    // Bindable fields
    @Bindable
    protected String label;
    @Bindable
    protected Integer count;
    @Bindable
    protected Video video;

    /**
     * Only assigns the three views; binding values is left to the subclass.
     */
    protected VideoInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView subtitleView, TextView timeView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.titleView = titleView;
    }
}
