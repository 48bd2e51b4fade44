/*
 * Declares an abstract data-binding class for an on-air-now item. Fifteen view references,
 * including a nested AlphaVisibilityBinding for the progress area, are fixed at construction. Five
 * bindable inputs are declared as protected fields, each with an abstract setter that a subclass
 * implements: an OnAirNowItem, an event handler typed to that item, the selected and highlighted
 * flags, and an accessibility label.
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

import com.cylara.data.model.api.bff.OnAirNowItem;

import app.ui.components.AlphaVisibilityBinding;
import events.EventHandler;

public abstract class ContentItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView seasonText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView airDateText;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView castText;
    @NonNull
    public final FrameLayout progressContainer;
    /**
     * Unlike the other references, this one holds a binding object, not a View.
     */
    @NonNull
    public final AlphaVisibilityBinding progressLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView synopsisText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView episodeText;
    @NonNull
    public final View overlayView;
    @Bindable
    protected OnAirNowItem item;
    @Bindable
    protected EventHandler<OnAirNowItem> eventHandler;
    @Bindable
    protected boolean selected;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected boolean highlighted;
    @Bindable
    protected String accessibilityLabel;
    @NonNull
    public final ImageView thumbnailImage;

    /**
     * The parameters come in a different order from the field declarations, and each is assigned
     * to the field of the same name. Callers must therefore match this parameter order, not the
     * field order.
     */
    protected ContentItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , TextView subtitleText
            , TextView durationText
            , TextView ratingText
            , ImageView thumbnailImage
            , FrameLayout progressContainer
            , View overlayView
            , ImageView iconImage
            , ImageView badgeImage
            , AlphaVisibilityBinding progressLayout
            , TextView seasonText
            , TextView episodeText
            , TextView airDateText
            , TextView castText
            , TextView synopsisText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.seasonText = seasonText;
        this.titleText = titleText;
        this.airDateText = airDateText;
        this.badgeImage = badgeImage;
        this.durationText = durationText;
        this.castText = castText;
        this.progressContainer = progressContainer;
        this.progressLayout = progressLayout;
        this.iconImage = iconImage;
        this.synopsisText = synopsisText;
        this.ratingText = ratingText;
        this.episodeText = episodeText;
        this.overlayView = overlayView;
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
    }

    /**
     * The item, handler and label setters accept null. The selected and highlighted flags are
     * primitive booleans, so their fields read false until a subclass stores a value.
     */
    public abstract void setItem(@Nullable OnAirNowItem item);

    public abstract void setEventHandler(@Nullable EventHandler<OnAirNowItem> eventHandler);

    public abstract void setSelected(boolean selected);

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setAccessibilityLabel(@Nullable String accessibilityLabel);
}
