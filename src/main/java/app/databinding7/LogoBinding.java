/*
 * Abstract binding base for a logo layout holding one ImageView and four bindable values, two
 * nullable Booleans and two Strings, each set through an abstract setter a generated subclass
 * implements.
 */
package app.databinding7;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class LogoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView logoView;
    // variables
    @Bindable
    protected Boolean mShowLogo;
    @Bindable
    protected Boolean mShowTitle;
    @Bindable
    protected String mLogoAltText;
    @Bindable
    protected String mLogoUrl;

    /**
     * Only logoView is resolved here; the four bindable values start null until their setters run.
     */
    protected LogoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
    }
    public abstract void setShowLogo(@Nullable Boolean showLogo);

    public abstract void setShowTitle(@Nullable Boolean showTitle);

    public abstract void setLogoAltText(@Nullable String logoAltText);

    public abstract void setLogoUrl(@Nullable String logoUrl);
}
