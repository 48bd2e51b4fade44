/*
 * Holds final references to a DrawerLayout, a FrameLayout and an overlay View for subclasses to
 * expose as fields. The protected constructor first runs the ViewDataBinding setup with the given
 * component, root and observable-field count, then stores the three views.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNbcAuthFacebookSignUpBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawer;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.view.View overlayView;

    protected ActivityNbcAuthFacebookSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.drawerlayout.widget.DrawerLayout drawer
        , android.widget.FrameLayout contentFrame
        , android.view.View overlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.drawer = drawer;
        this.contentFrame = contentFrame;
        this.overlayView = overlayView;
    }

}
