/*
 * Declares an abstract data binding for a panel with an icon and four text views, bound to one
 * nullable DarkModalData item. The constructor keeps the views it is given as final public fields,
 * so callers reach them directly. Supplying the item through setItem is left to a concrete
 * subclass.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.DarkModalData;

public abstract class InfoPanelBinding extends ViewDataBinding {

    // viewmodel variables
    @Bindable
    protected DarkModalData mItem;
    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView footerText;
    /**
     * Views must arrive in this order: icon, then title, subtitle, detail and footer. The four
     * TextView parameters share a type, so passing them in another order would not be caught.
     */
    protected InfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon, android.widget.TextView titleText
        , android.widget.TextView subtitleText, android.widget.TextView detailText
        , android.widget.TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
    /**
     * A concrete subclass decides how the item reaches the views.
     */
    public abstract void setItem(@Nullable DarkModalData item);

}
