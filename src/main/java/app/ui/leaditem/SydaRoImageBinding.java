/*
 * Abstract binding for the mobile_dynamic_lead_image layout, exposing its image view as a final
 * field. Inflate overloads all end in the four-argument one, and bind wraps a view that was
 * already inflated from this layout.
 */
package app.ui.leaditem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the mobile_dynamic_lead_image layout: a mobile lead item's image.
 */
public abstract class SydaRoImageBinding extends ViewDataBinding {
    /**
     * Assigned once by the subclass constructor from the view looked up by id.
     */
    @NonNull
    public final ImageView imageView;

    protected SydaRoImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @NonNull
    public static SydaRoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SydaRoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete binding the library creates for this layout, with imageView already
        // set.
        return ViewDataBinding.<SydaRoImageBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.mobile_dynamic_lead_image, root, attachToRoot, component);
    }

    @NonNull
    public static SydaRoImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SydaRoImageBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from the image layout.
        return (SydaRoImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.mobile_dynamic_lead_image);
    }
}
