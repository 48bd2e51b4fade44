/*
 * Binds brand items to the network homepage list layout, accepting only BrandItem and wiring the
 * brand click handler given at construction into each bound row.
 */
package com.cylara.commonui.components.ui.home.adapter;

import app.resources3.BR;
import app.resources3.ResourceIds2;

import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.Item;

import events.EventHandler;
import binder.ItemBinder;

public class NetworkHomeTypeAdapter implements ItemBinder<ViewDataBinding, Item> {

    private EventHandler<BrandItem> clickListener;
    public NetworkHomeTypeAdapter(EventHandler<BrandItem> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return ResourceIds2.list_item_networks_homepage;
    }

    @Override
    public void bind(ViewDataBinding itemBinding, Item item,
                  EventHandler<Item> eventHandler, int position) {
        // The handler and position passed in are ignored; every row gets the same constructor
        // handler, which is typed for BrandItem.
        itemBinding.setVariable(BR.brandItem, item);
        itemBinding.setVariable(BR.eventHandler, clickListener);
    }

    @Override
    public boolean accepts(Item item) {
        if (item instanceof BrandItem) {
            return true;
        }
        return false;
    }
}
