/*
 * Declares the header binding: seven view references fixed in the constructor and two bindable
 * variables, a logo URL and a visibility flag, each with an abstract setter and a getter. A
 * concrete subclass implements the setters and the binding pass. The inflate and bind helpers
 * return that subclass typed as this base.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the auth_activity_header layout: the logo and the title, subtitle and message under it.
 */
public abstract class LogoMessageBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView logo;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View logosDivider;

    @NonNull
    public final TextView message;

    @NonNull
    public final ImageView nbc;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @Bindable
    @Nullable
    protected String logoUrl;

    /**
     * Boxed, so a null value stays distinct from false and reaches callers of getVisible as null.
     */
    @Bindable
    @Nullable
    protected Boolean visible;

    /**
     * Calls the base constructor first, then stores the views in parameter order.
     */
    protected LogoMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logo
        , LinearLayout container
        , View logosDivider
        , TextView message
        , ImageView nbc
        , TextView subtitle
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.container = container;
        this.logosDivider = logosDivider;
        this.message = message;
        this.nbc = nbc;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Setters are abstract; the getters only read the protected fields, which start null and are
     * written by no code in this class.
     */
    public abstract void setLogoUrl(@Nullable String logoUrl);

    @Nullable
    public String getLogoUrl() {
        return logoUrl;
    }

    public abstract void setVisible(@Nullable Boolean visible);

    @Nullable
    public Boolean getVisible() {
        return visible;
    }

    @NonNull
    public static LogoMessageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LogoMessageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload ends here with the same layout; the three-argument form above passes the
        // default component.
        return ViewDataBinding.<LogoMessageBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.auth_activity_header, root, attachToRoot, component);
    }

    @NonNull
    public static LogoMessageBindingBase inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the header unattached.
        return inflate(inflater, null, false);
    }

    public static LogoMessageBindingBase bind(@NonNull View view) {
        // Casts the binding of a header view that is already inflated.
        return (LogoMessageBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.auth_activity_header);
    }
}
