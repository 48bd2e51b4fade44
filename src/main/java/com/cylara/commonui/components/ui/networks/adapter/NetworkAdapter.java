package com.cylara.commonui.components.ui.networks.adapter;

import app.resources3.BR;
import app.resources3.ResourceIds2;

import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.Item;

import events.EventHandler;
import recycler.ItemBinder3;

/**
 * Description: Binder class to bind the individual network tiles to the view.
 */
public class NetworkAdapter implements ItemBinder3<ViewDataBinding, Item> {
    private EventHandler<BrandItem> eventHandler;

    public NetworkAdapter(EventHandler<BrandItem> eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds2.list_item_networks;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Item item, EventHandler<Item> eventHandler) {
        // binds the item
        viewDataBinding.setVariable(BR.item, item);
        // click events will be passed through this handler
        viewDataBinding.setVariable(BR.eventHandler, this.eventHandler);
    }

    @Override
    public boolean canBind(Item item, int position) {

        // Only BrandItem entries are bound here; the position is not considered.
        return item instanceof BrandItem;
    }
}
