/*
 * Abstract binding for a list item bound to a BrandItem. It keeps its RelativeLayout root plus a
 * bindable item and an EventHandler of BrandItem for a subclass to bind, and the constructor
 * forwards binding component, root view and field count to ViewDataBinding.
 */
package app.binding5;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.BrandItem;
import events.EventHandler;

public abstract class ListItemNetworksBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected BrandItem item;
    @Bindable
    protected EventHandler<BrandItem> items;
    // views
    @NonNull
    public final RelativeLayout root;

    protected ListItemNetworksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
