/*
 * Abstract binding for the brand dim overlay layout that adds static factories and a focus getter
 * to its base. Each inflate overload narrows to the next, ending in inflateInternal with the
 * default component and this layout, while bind wraps a view that was already inflated from that
 * layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bff_brand_in_package_dim_overlay layout: the overlay over a tile whose brand is not in the package;
 * the tiles that include it hold it as its base BffBrandInPackageDimOverlayBinding.
 */
public abstract class BrandDimOverlayBinding extends BffBrandInPackageDimOverlayBinding {
    protected BrandDimOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Returns the isFocused field held by the base binding.
     */
    public boolean getFocused() {
        return isFocused;
    }

    @NonNull
    public static BrandDimOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BrandDimOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout and returns the binding generated for it.
        return ViewDataBinding.<BrandDimOverlayBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.bff_brand_in_package_dim_overlay, root, attachToRoot, component);
    }

    @NonNull
    public static BrandDimOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root's layout parameters are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    public static BrandDimOverlayBinding bind(@NonNull View view) {
        // The result is cast to this type, so the view must come from this layout.
        return (BrandDimOverlayBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.bff_brand_in_package_dim_overlay);
    }
}
