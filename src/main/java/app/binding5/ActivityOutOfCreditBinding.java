/*
 * Abstract data-binding holder for a screen built from a drawer, a frame container and an included
 * toolbar binding. The constructor passes the standard binding arguments to ViewDataBinding and
 * keeps the three parts as public final fields for subclasses and callers.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActivityOutOfCreditBinding extends ViewDataBinding {


    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ToolbarBindingBase navHeaderBinding;

    protected ActivityOutOfCreditBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout,
                             FrameLayout container, ToolbarBindingBase navHeaderBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.container = container;
        this.navHeaderBinding = navHeaderBinding;
    }

}
