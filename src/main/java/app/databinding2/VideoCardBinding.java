/*
 * Abstract data-binding class for a video card layout. It holds final references to the card, its
 * frame, the image, the title and subtitle text views and an overlay of type VisibilityBinding,
 * plus a bindable Video slot. A concrete subclass implements setVideo to store the video and
 * update these views, while the constructor only records the views it is given.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.VisibilityBinding;
import com.cylara.logic.model.Video;

public abstract class VideoCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final VisibilityBinding overlay;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected Video video;

    /**
     * The views must be passed in this parameter order, which differs from the field declarations.
     */
    protected VideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, RelativeLayout relativeLayout, ImageView imageView, TextView titleText, TextView subtitleText, CardView card, VisibilityBinding overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.card = card;
        this.overlay = overlay;
    }

    public abstract void setVideo(@Nullable Video video);
}
