/*
 * Abstract binding base with no views of its own. It holds a bindable category item and a click
 * handler typed on that item, and hands its constructor arguments straight to ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TileItemBinding extends ViewDataBinding {

    @Bindable
    protected com.cylara.data.model.api.bff.CategoryItem item;
    @Bindable
    protected events.EventHandler<com.cylara.data.model.api.bff.CategoryItem> itemAction;

    protected TileItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
