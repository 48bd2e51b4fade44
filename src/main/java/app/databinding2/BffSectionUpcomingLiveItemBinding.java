/*
 * Holds the views of an upcoming live item row and the bindable inputs that fill it. These inputs
 * are the item, an event handler typed on that item, a label and a highlighted flag. A concrete
 * subclass supplies the setters and the binding logic; this class only stores the view references
 * passed in by that subclass's constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.AlphaVisibilityBinding;
import events.EventHandler;

public abstract class BffSectionUpcomingLiveItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView posterView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final AlphaVisibilityBinding actionBinding;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView captionView;
    // variables
    @Bindable
    protected com.cylara.data.model.api.bff.items.UpcomingLiveItem mItem;
    /**
     * Handler typed on the same item class as mItem, so it can receive the bound item back.
     */
    @Bindable
    protected EventHandler<com.cylara.data.model.api.bff.items.UpcomingLiveItem> mItemResource;
    @Bindable
    protected java.lang.String mLabel;
    /**
     * Boxed Boolean, so it may be null as well as true or false.
     */
    @Bindable
    protected Boolean mHighlighted;

    /**
     * Arguments are matched by position, not name: for example titleText becomes titleView and
     * badge becomes badgeView, so a subclass must pass the views in exactly this order.
     */
    protected BffSectionUpcomingLiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView logoImage, FrameLayout container, ImageView posterImage, ImageView badge, AlphaVisibilityBinding actionBinding, TextView subtitleText, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleText;
        this.logoView= logoImage;
        this.container = container;
        this.posterView = posterImage;
        this.badgeView = badge;
        this.actionBinding = actionBinding;
        this.subtitleView = subtitleText;
        this.captionView = captionText;
    }
    /**
     * These three setters must be implemented by subclasses; mLabel has no abstract setter here.
     */
    public abstract void setItem(@Nullable com.cylara.data.model.api.bff.items.UpcomingLiveItem Item);
    public abstract void setItemResource(@Nullable EventHandler<com.cylara.data.model.api.bff.items.UpcomingLiveItem> ItemResource);
    public abstract void setHighlighted(@Nullable Boolean Highlighted);

}
