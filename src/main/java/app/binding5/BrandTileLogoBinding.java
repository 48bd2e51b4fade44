/*
 * Abstract base for the brand logo include: it holds the logo ImageView and four bindable values
 * (locked, brand, logo URL and whether to show the logo), and leaves their setters to a subclass,
 * which the video tile binding drives through setShouldShowBrandLogo, setBrand and setLogoUrl.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BrandTileLogoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView brandLogoView;

    @Bindable
    protected Boolean mLocked;

    @Bindable
    protected String mBrand;

    @Bindable
    protected String mLogoUrl;

    @Bindable
    protected Boolean mShouldShowBrandLogo;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from it.
     */
    protected BrandTileLogoBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView brandLogoView) {
        super(bindingComponent, root, localFieldCount);

        this.brandLogoView = brandLogoView;
    }

    public abstract void setLocked(@Nullable Boolean locked);

    public abstract void setShouldShowBrandLogo(@Nullable Boolean shouldShowBrandLogo);

    public abstract void setBrand(@Nullable String brand);

    public abstract void setLogoUrl(@Nullable String logoUrl);
}
