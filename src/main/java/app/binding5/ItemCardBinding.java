/*
 * Declares an abstract data-binding class that exposes the views of a card and two bindable
 * variables. The views are title, subtitle and caption text, an image inside a container, play and
 * badge icons, and an included nested binding. The variables are the item and its event handler.
 * Their setters are abstract, so the subclass stores them and updates the views.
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

import events.EventHandler;
import app.ui.components.AlphaVisibilityBinding;

import com.cylara.data.model.api.bff.items.UpcomingLiveItem;

public abstract class ItemCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView badgeIcon;

    /**
     * A nested binding of an included layout, not a view; its own views and variables are reached
     * through it.
     */
    @NonNull
    public final AlphaVisibilityBinding includedCard;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected UpcomingLiveItem item;

    /**
     * Typed to the same item class as item, so a subclass can hand the bound item to this handler
     * without conversion.
     */
    @Bindable
    protected EventHandler<UpcomingLiveItem> itemsObservable;

    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView titleText, ImageView imageView,
                              FrameLayout imageContainer, ImageView playIcon, ImageView badgeIcon,
                              AlphaVisibilityBinding includedCard, TextView captionText,
                              TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.imageContainer = imageContainer;
        this.playIcon = playIcon;
        this.badgeIcon = badgeIcon;
        this.includedCard = includedCard;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItemsObservable(
            @Nullable EventHandler<UpcomingLiveItem> itemsObservable);

    public abstract void setItem(@Nullable UpcomingLiveItem item);
}
