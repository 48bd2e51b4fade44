/*
 * Declares the view references and bindable state of a video tile layout for a subclass to fill.
 * The constructor passes the component, root and local field count to ViewDataBinding and stores
 * eight views, one of them a VisibilityBinding. The four abstract setters are how a VideoItem, an
 * EventHandler of VideoItem, a BffImage and a live flag are supplied to an instance.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import events.EventHandler;
import app.ui.components.VisibilityBinding;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

public abstract class TileBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView badge;
    @NonNull
    public final VisibilityBinding content;

    @Bindable
    protected VideoItem tile;

    /**
     * The enabled field has no abstract setter here, unlike tile, tiles and image.
     */
    @Bindable
    protected boolean enabled;

    @Bindable
    protected EventHandler<VideoItem> tiles;

    @Bindable
    protected BffImage image;

    protected TileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ConstraintLayout root, FrameLayout container, TextView title, ImageView icon, TextView subtitle, TextView label, TextView badge, VisibilityBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.container = container;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.label = label;
        this.badge = badge;
        this.content = content;
    }

    public abstract void setTile(@Nullable VideoItem tile);

    public abstract void setCarouselItems(@Nullable EventHandler<VideoItem> items);

    public abstract void setTileData(@Nullable BffImage image);

    public abstract void setLive(boolean live);
}
