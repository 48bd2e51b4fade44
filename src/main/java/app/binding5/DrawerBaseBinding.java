/*
 * Declares the typed view fields that a subclass fills in through the protected constructor: a
 * drawer, a content frame and an included toolbar binding. It also gives static entry points that
 * inflate or bind the matching layout, and the overloads without a component use the default one.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Binding for the activity_we_help layout: the we-help screen.
 */
public abstract class DrawerBaseBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ToolbarBindingBase toolbarBinding;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * uses.
     */
    protected DrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawerLayout drawerLayout
        , FrameLayout contentFrame
        , ToolbarBindingBase toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static DrawerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DrawerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The other inflate overloads all funnel into this one, which takes the component as a
        // plain Object.
        return ViewDataBinding.<DrawerBaseBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.activity_we_help, root, attachToRoot, component);
    }

    @NonNull
    public static DrawerBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a view hierarchy that is not attached to any
        // parent.
        return inflate(inflater, null, false);
    }

    public static DrawerBaseBinding bind(@NonNull View view) {
        // Casts the result, so the view must have been inflated from this same layout.
        return (DrawerBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.activity_we_help);
    }
}
