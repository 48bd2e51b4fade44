/*
 * Gives subclasses final fields for a logo ImageView, a title TextView and a Toolbar. The
 * protected constructor runs the ViewDataBinding setup with the given component, root and
 * observable-field count before assigning the three views.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logoImage
        , android.widget.TextView titleText
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

}
