/*
 * Abstract data-binding base for a video story tile. It holds the tile's image, icon, text and
 * divider views and five bindable variables: the item, its event handler, a live item source, a
 * selected flag and a title. The setters are left to a concrete binding.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import events.EventHandler;
import events.ItemData;

import com.cylara.data.model.api.bff.VideoStoryItem;

public abstract class TileItemBinding2 extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @Bindable protected VideoStoryItem item;
    @Bindable protected EventHandler<VideoStoryItem> items;
    @Bindable protected ItemData<VideoStoryItem> liveItems;
    /**
     * selected starts false and title null until their setters run.
     */
    @Bindable protected boolean selected;
    @Bindable protected String title;

    /**
     * imageView and iconView are both ImageViews, so swapping them still compiles; pass the views
     * in this order: image, divider, text, icon.
     */
    protected TileItemBinding2(Object bindingComponent, View root, int localFieldCount, ImageView imageView, View divider, TextView textView, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.divider = divider;
        this.textView = textView;
        this.iconView = iconView;

    }

    public abstract void setItem(@Nullable VideoStoryItem videoStoryItem);
    public abstract void setItems(@Nullable EventHandler<VideoStoryItem> eventHandler);
    public abstract void setLiveItems(@Nullable ItemData<VideoStoryItem> itemData);
    public abstract void setSelected(boolean selected);
    public abstract void setTitle(@Nullable String title);

}
