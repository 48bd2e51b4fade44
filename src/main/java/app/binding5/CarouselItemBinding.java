/*
 * Abstract data-binding base for a carousel item layout. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding and keeps the divider and image
 * views. A concrete subclass implements setItem and setItems and reacts to the protected bindable
 * variables.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import gardatix.coordinator.Coordinator;
import events.EventHandler;
import events.ItemData;

public abstract class CarouselItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View divider;
    /**
     * Marked nullable, unlike divider, so code using this view must check it for null first.
     */
    @Nullable
    public final ImageView imageView;
    // variables
    @Bindable
    protected boolean expanded;
    @Bindable
    protected UpcomingLiveSlideItem focusedItem;
    @Bindable
    protected VideoPreviewAnalytics styleModel;
    @Bindable
    protected boolean selected;
    @Bindable
    protected boolean loaded;
    @Bindable
    protected EventHandler<UpcomingLiveSlideItem> onItemClick;
    @Bindable
    protected UpcomingLiveSlideItem item;
    @Bindable
    protected ItemData<UpcomingLiveSlideItem> itemsCollection;
    @Bindable
    protected Coordinator itemViewModel;

    protected CarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.divider = divider;
    }
    /**
     * Takes the item collection, which may be null; how it is stored and when a rebind is
     * requested is left to the subclass.
     */
    public abstract void setItems(@Nullable ItemData<UpcomingLiveSlideItem> Items);
    public abstract void setItem(@Nullable UpcomingLiveSlideItem Item);
}
