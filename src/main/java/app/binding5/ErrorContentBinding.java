/*
 * Keeps the single image view of the view_webview_toolbar layout and inflates that layout into a
 * binding. The three-argument inflate adds the default binding component, and the four-argument
 * one calls inflateInternal with the layout id and casts the result, so the layout must produce a
 * subclass of this type.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the web view toolbar layout (view_webview_toolbar), whose implementation
 * is ToolbarBinding. It holds the one image view that the implementation passes up.
 */
public abstract class ErrorContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * The image view is stored as the subclass passes it, and the observed-field count goes to the
     * base class.
     */
    protected ErrorContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @NonNull
    public static ErrorContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ErrorContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ErrorContentBinding)ViewDataBinding.inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_webview_toolbar, root, attachToRoot, bindingComponent);
    }
}
