/*
 * Abstract binding that keeps five views of a tile info layout and four bindable values, badge,
 * live, subtitle and title, for a subclass to bind. The constructor forwards binding component,
 * root and local field count to ViewDataBinding.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TileInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final ImageView secondaryImage;
    // variables
    @Bindable
    protected String badge;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean live;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String title;

    /**
     * The views arrive as primary image, secondary image, container, logo and divider, an order
     * unlike the field order, so callers must pass them in this sequence.
     */
    protected TileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView primaryImage
        , ImageView secondaryImage
        , LinearLayout container
        , ImageView logoImage
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.logoImage = logoImage;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }
}
