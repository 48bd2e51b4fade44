/*
 * Abstract binding for an episode item: it keeps seven view references passed in by a subclass and
 * a bindable Video. Subclasses supply the Video through setVideo.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.VisibilityBinding;

public abstract class ViewOutOfCreditEpisodeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout thumbnailContainer;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.FrameLayout progressContainer;
    @NonNull
    public final android.widget.ImageView progressIcon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView durationText;
    /**
     * infoView is a nested binding of type VisibilityBinding, not a plain view.
     */
    @NonNull
    public final VisibilityBinding infoView;
    // variables
    @Bindable
    protected com.cylara.logic.model.Video video;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observed-field slots the
     * subclass gets; each view argument is stored unchanged.
     */
    protected ViewOutOfCreditEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout thumbnailContainer, android.widget.ImageView thumbnail, android.widget.FrameLayout progressContainer, android.widget.ImageView progressIcon, android.widget.TextView titleText, android.widget.TextView durationText, VisibilityBinding infoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailContainer = thumbnailContainer;
        this.thumbnail = thumbnail;
        this.progressContainer = progressContainer;
        this.progressIcon = progressIcon;
        this.titleText = titleText;
        this.durationText = durationText;
        this.infoView = infoView;
    }
    public abstract void setVideo(@Nullable com.cylara.logic.model.Video Video);
}
