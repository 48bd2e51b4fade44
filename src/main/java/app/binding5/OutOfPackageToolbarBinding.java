/*
 * Declares the abstract binding for the toolbar layout, holding its logo image, close text and
 * toolbar view, which a concrete subclass supplies through the constructor. The static inflate
 * overloads all end in ViewDataBinding.inflateInternal with that layout resource, and bind
 * attaches a binding to a view that was already inflated.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the out_of_package_toolbar layout: the out-of-package screens' toolbar with its close button.
 */
public abstract class OutOfPackageToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView closeToolbarText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only stores the views. _localFieldCount is the number of observable slots the subclass
     * tracks, and it is passed straight to ViewDataBinding.
     */
    protected OutOfPackageToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage
        , TextView closeToolbarText
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.closeToolbarText = closeToolbarText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static OutOfPackageToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OutOfPackageToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules. When it is false, root only supplies layout
        // parameters.
        return ViewDataBinding.<OutOfPackageToolbarBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.out_of_package_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static OutOfPackageToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no parent layout parameters and is left unattached.
        return inflate(inflater, null, false);
    }

    public static OutOfPackageToolbarBinding bind(@NonNull View view) {
        // The view must be the root of this layout, since the layout id tells ViewDataBinding
        // which binding class to build.
        return (OutOfPackageToolbarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.out_of_package_toolbar);
    }
}
