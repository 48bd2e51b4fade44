/*
 * Declares the views and the bindable upcoming-live item for a tile layout, and leaves the binding
 * logic to a subclass. The subclass constructor passes in each view it found in the inflated
 * layout. Callers then push data through setItem, whose implementation stores the item and
 * schedules a rebind.
 */
package app.tiles;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.AlphaVisibilityBinding;
import com.cylara.data.model.api.bff.items.UpcomingLiveItem;

public abstract class AbstractSelvaRoTileBinding extends ViewDataBinding {

    @NonNull
    public final TextView liveBadge;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView brandLogo2;

    @NonNull
    public final AlphaVisibilityBinding progress;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the last item given to setItem, which may be null. The subclass reads it when its
     * bindings run.
     */
    @Bindable
    protected UpcomingLiveItem mItem;

    protected AbstractSelvaRoTileBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView liveBadge, ImageView image, FrameLayout container,
        ImageView thumbnail, ImageView brandLogo2, AlphaVisibilityBinding progress,
        TextView secondaryText, TextView titleText, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveBadge = liveBadge;
        this.image = image;
        this.container = container;
        this.thumbnail = thumbnail;
        this.brandLogo2 = brandLogo2;
        this.progress = progress;
        this.secondaryText = secondaryText;
        this.titleText = titleText;
        this.root = root;
    }

    /**
     * Declared here so that code holding only this base type can still change the tile's item.
     */
    public abstract void setItem(@Nullable UpcomingLiveItem item);
}
