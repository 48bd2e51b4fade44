/*
 * Holds two nullable bindable values, a show flag and a logo URL, and leaves their setters to a
 * subclass that applies them to the views. Each inflate overload leads to the four-argument one,
 * which inflates brand_tile_logo_view_large; bind attaches to a view already inflated from it.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the brand_tile_logo_view_large layout: large brand logo of a tile, shown or hidden.
 */
public abstract class SmartTileSection extends LogoBinding {
    @Bindable
    @Nullable
    protected Boolean showBrandLogo;

    @Bindable
    @Nullable
    protected String logoUrl;

    protected SmartTileSection(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so the subclass decides how a new value is stored and applied; the getter below
     * only returns the field.
     */
    public abstract void setShowBrandLogo(@Nullable Boolean showBrandLogo);

    @Nullable
    public Boolean getShowBrandLogo() {
        return showBrandLogo;
    }

    public abstract void setLogoUrl(@Nullable String logoUrl);

    @Nullable
    public String getLogoUrl() {
        return logoUrl;
    }

    @NonNull
    public static SmartTileSection inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmartTileSection inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SmartTileSection>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.brand_tile_logo_view_large, root, attachToRoot, component);
    }

    @NonNull
    public static SmartTileSection inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must add the returned root view
        // itself.
        return inflate(inflater, null, false);
    }

    public static SmartTileSection bind(@NonNull View view) {
        // The default component is used here, as in the three-argument inflate.
        return (SmartTileSection) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.brand_tile_logo_view_large);
    }
}
