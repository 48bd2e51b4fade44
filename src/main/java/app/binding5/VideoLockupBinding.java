/*
 * Abstract binding that holds a lockup's title, subtitle and meta TextViews, its thumbnail
 * ImageView and a bindable Video. The constructor only stores the views a subclass passes in, and
 * no setter for video is declared here.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoLockupBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView metaText;
    @Bindable
    protected Video video;

    /**
     * The views arrive already found by the subclass. They are final, so they cannot be swapped
     * after construction.
     */
    protected VideoLockupBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , ImageView thumbnail
            , TextView subtitleText
            , TextView metaText
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.subtitleText = subtitleText;
        this.metaText = metaText;
    }

}
