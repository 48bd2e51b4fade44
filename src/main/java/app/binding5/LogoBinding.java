/*
 * Abstract data binding base that declares two bindable, nullable variables, mShowBrandLogo and
 * mLogoUrl, and leaves their setters for a concrete subclass to implement; the int passed up
 * counts observable local fields.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LogoBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected Boolean mShowBrandLogo;
    @Bindable
    protected String mLogoUrl;

    protected LogoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setShowBrandLogo(@Nullable Boolean ShowBrandLogo);
    public abstract void setLogoUrl(@Nullable String LogoUrl);
}
