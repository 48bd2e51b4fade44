/*
 * Abstract binding for a playlist tile. It exposes the two icon views and the label as public
 * final fields, and holds a playlist item plus its click handler as bindable fields for a subclass
 * to bind. The getters only read those fields; no setter is declared here. The static inflate and
 * bind methods go through the data-binding runtime with the tile's layout, and every inflate
 * overload ends in the four-argument one.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.data.model.api.bff.BffPlaylistItem;
import events.EventHandler;

/**
 * Binding for the bff_section_playlist_item layout: playlist tile (icon, label), clicked through its handler.
 */
public abstract class ContentTileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final TextView label;

    @Bindable
    @Nullable
    protected BffPlaylistItem item;

    @Bindable
    @Nullable
    protected EventHandler<BffPlaylistItem> itemHandler;

    /**
     * The three views come from the subclass's mapped bindings and stay fixed for the life of the
     * binding.
     */
    protected ContentTileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconStart
        , ImageView iconEnd
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.label = label;
    }

    @Nullable
    public BffPlaylistItem getPlaylistTile() {
        // Null until a subclass assigns item.
        return item;
    }

    @Nullable
    public EventHandler<BffPlaylistItem> getPlaylistListener() {
        // The handler is typed to BffPlaylistItem, matching the bound item; null when none has
        // been bound.
        return itemHandler;
    }

    @NonNull
    public static ContentTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentTileBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.bff_section_playlist_item, root, attachToRoot, component);
    }

    @NonNull
    public static ContentTileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the tile comes back unattached and the caller adds it
        // to a container.
        return inflate(inflater, null, false);
    }

    public static ContentTileBinding bind(@NonNull View view) {
        // Binds an already inflated view; the runtime builds the binding by this layout id, so the
        // view must come from the playlist-item layout.
        return (ContentTileBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.bff_section_playlist_item);
    }
}
