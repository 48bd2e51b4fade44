/*
 * Abstract data-binding base that holds a subtitle text view, a title text view and a bindable
 * MessageSection item. The constructor passes the binding arguments to ViewDataBinding and stores
 * both views, and subclasses supply the binding logic.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.MessageSection;

public abstract class BrandTitleBinding extends ViewDataBinding {

    @Bindable
    protected MessageSection item;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    protected BrandTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitleView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
