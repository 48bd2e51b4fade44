/*
 * Declares an abstract data-binding class for a show detail view. Ten view references, among them
 * a nested VisibilityBinding for the progress area, are assigned once in the constructor. Five
 * bindable inputs are protected fields, each paired with an abstract setter that a subclass
 * implements and that accepts null: a VideoItem, a BffImage metadata value, an event handler typed
 * to VideoItem, and title and description strings.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

import app.ui.components.VisibilityBinding;
import events.EventHandler;

public abstract class ShowDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    @Bindable
    protected VideoItem item;
    @Bindable
    protected BffImage metadata;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final ImageView imageView;
    /**
     * The only field here holding a binding object rather than a View.
     */
    @NonNull
    public final VisibilityBinding progressLayout;
    @NonNull
    public final View dividerTop;
    @Bindable
    protected EventHandler<VideoItem> eventHandler;
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final View dividerBottom;
    @Bindable
    protected String title;
    @Bindable
    protected String description;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView footerText;

    /**
     * The parameters come in a different order from the field declarations, starting with
     * rootContainer, and are matched to fields by name. A subclass must pass them in this
     * parameter order.
     */
    protected ShowDetailBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout rootContainer
            , TextView titleText
            , View dividerTop
            , View dividerBottom
            , ImageView imageView
            , TextView subtitleText
            , TextView durationText
            , TextView ratingText
            , VisibilityBinding progressLayout
            , TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.imageView = imageView;
        this.progressLayout = progressLayout;
        this.dividerTop = dividerTop;
        this.rootContainer = rootContainer;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    public abstract void setItem(@Nullable VideoItem item);

    public abstract void setMetadata(@Nullable BffImage metadata);

    public abstract void setEventHandler(@Nullable EventHandler<VideoItem> eventHandler);

    public abstract void setTitle(@Nullable String title);

    public abstract void setDescription(@Nullable String description);
}
