/*
 * Abstract binding for a toolbar with an icon, a back text and a title, exposed as public final
 * fields with no bindable variables. The static inflate and bind factories create the concrete
 * binding through the data-binding runtime. The three-argument inflate uses the default component,
 * and the one-argument inflate passes no parent and does not attach.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the view_custom_toolbar layout: the custom toolbar's icon, title and back text.
 */
public abstract class CustomToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView goBackTextView;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * The views arrive in icon, back-text, title order; the two TextViews share a type, so
     * swapping them would compile but mix up the fields.
     */
    protected CustomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView goBackTextView
        , TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.goBackTextView = goBackTextView;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the toolbar layout, attaching it to root only when attachToRoot is true, and
        // returns the binding the runtime creates for it.
        return ViewDataBinding.<CustomToolbarBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_custom_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomToolbarBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating a new one; the view must come from the
        // toolbar layout, since the runtime picks the binding by that layout id.
        return (CustomToolbarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_custom_toolbar);
    }
}
