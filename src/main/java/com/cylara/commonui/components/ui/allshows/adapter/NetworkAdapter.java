/*
 * Item binder that puts each BrandItem into the network list layout together with a focusable
 * flag, and accepts every item and position.
 */
package com.cylara.commonui.components.ui.allshows.adapter;

import app.resources3.BR;
import app.resources3.ResourceIds2;

import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.BrandItem;

import events.EventHandler;
import recycler.ItemBinder3;

public class NetworkAdapter implements ItemBinder3<ViewDataBinding, BrandItem> {

    private boolean focusable = false;

    @Override
    public int getLayoutId() {
        return ResourceIds2.shows_networks_list_item;
    }

    @Override
    public void bind(ViewDataBinding binding, BrandItem item, EventHandler<BrandItem> eventHandler) {
        binding.setVariable(BR.item, item);
        binding.setVariable(BR.focusable, focusable);
    }

    @Override
    public boolean canBind(BrandItem item, int position) {
        return true;
    }

    /**
     * Read only inside bind, so the new value reaches rows when they are next rebound, which
     * ShowsBinding forces with notifyDataSetChanged.
     */
    public void setFocusable(boolean focusable){
        this.focusable = focusable;
    }
}
