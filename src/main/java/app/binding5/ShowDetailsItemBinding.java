/*
 * Holds the view references of a video item layout as public final fields, all filled once by a
 * subclass constructor, plus a bindable Video in mVideo. Subclasses supply setVideo, the entry
 * point for pushing a Video into these views; favoriteButton is an included VisibilityBinding
 * rather than a plain view.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.VisibilityBinding;

import com.cylara.logic.model.Video;

public abstract class ShowDetailsItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final TextView ratingView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final VisibilityBinding favoriteButton;

    @Bindable
    protected Video mVideo;

    protected ShowDetailsItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , FrameLayout frameContainer
            , ConstraintLayout contentLayout
            , RelativeLayout actionLayout
            , ImageView imageView
            , AppCompatTextView subtitleView
            , TextView durationView
            , TextView ratingView
            , TextView labelView
            , TextView badgeView
            , VisibilityBinding favoriteButton
    ) {
        // localFieldCount tells the base binding how many observable fields the subclass
        // registers; the view references are stored after super returns and are never reassigned.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.ratingView = ratingView;
        this.labelView = labelView;
        this.badgeView = badgeView;
        this.favoriteButton = favoriteButton;
    }

    /**
     * Abstract here: the subclass decides how a Video, which may be null, reaches the views.
     */
    public abstract void setVideo(@Nullable Video video);

}
