/*
 * Base binding for a tile layout: keeps final references to the root frame, image and title views
 * and two bindable variables, the tile's SeriesItem and an EventHandler typed to SeriesItem. No
 * setters are declared here, so a concrete subclass assigns and binds them.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.SeriesItem;
import events.EventHandler;

public abstract class BffTileBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected SeriesItem bffTile;
    @Bindable
    protected EventHandler<SeriesItem> tileList;

    protected BffTileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout, ImageView imageView, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
