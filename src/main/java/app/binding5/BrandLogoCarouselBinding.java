/*
 * Abstract data-binding base for a logo tile that holds two bindable values: a string read back
 * through getLogoUrl and a Boolean read back through getLocked. Concrete subclasses implement both
 * setters. The static inflate and bind factories ask the data-binding runtime to create the
 * concrete instance for the layout. Every inflate overload ends in the four-argument one, which
 * uses the default binding component unless a caller supplies one.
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
 * Binding for the brand_tile_logo_view_carousel layout: a brand logo shown only while locked. The
 * logo's URL is kept in title.
 */
public abstract class BrandLogoCarouselBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected String title;

    @Bindable
    @Nullable
    protected Boolean lockedState;

    protected BrandLogoCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so the subclass decides where the value is stored; getLogoUrl reads title, and the
     * two agree only if the subclass writes that field.
     */
    public abstract void setLogoUrl(@Nullable String logoUrl);

    public abstract void setLocked(@Nullable Boolean locked);

    @Nullable
    public String getLogoUrl() {
        return title;
    }

    @Nullable
    public Boolean getLocked() {
        // Returns the boxed field as is, so callers get null until a value is set.
        return lockedState;
    }

    @NonNull
    public static BrandLogoCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so any binding adapters installed there
        // apply to this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BrandLogoCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BrandLogoCarouselBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.brand_tile_logo_view_carousel, root, attachToRoot, component);
    }

    @NonNull
    public static BrandLogoCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is inflated unattached and the caller must
        // add it to a container.
        return inflate(inflater, null, false);
    }

    public static BrandLogoCarouselBinding bind(@NonNull View view) {
        return (BrandLogoCarouselBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.brand_tile_logo_view_carousel);
    }
}
