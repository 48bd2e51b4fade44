/*
 * Abstract binding base for a card layout with a container, an image, three text views and a badge
 * of type VisibilityBinding. Subclasses bind a ReplayItem as the card content and an EventHandler
 * of ReplayItem, each kept in a protected bindable field.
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
import replay.ReplayItem;
import app.ui.components.VisibilityBinding;

public abstract class ContentCardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    @NonNull
    public final VisibilityBinding badge;

    @Bindable
    protected ReplayItem mContent;

    @Bindable
    protected EventHandler<ReplayItem> mContents;

    protected ContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, ImageView image, TextView title, TextView subtitle,
        TextView caption, VisibilityBinding badge) {
        // Views arrive already resolved by the concrete subclass and are stored unchanged in final
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.badge = badge;
    }

    public abstract void setContents(@Nullable EventHandler<ReplayItem> contents);

    public abstract void setContent(@Nullable ReplayItem content);

}
