/*
 * Item binder that shows each category string in the category list layout, passing the string and
 * a focusable flag as binding variables.
 */
package com.cylara.commonui.components.ui.allshows.adapter;

import app.resources3.BR;
import app.resources3.ResourceIds2;

import androidx.databinding.ViewDataBinding;

import events.EventHandler;
import recycler.ItemBinder3;

public class CategoryAdapter implements ItemBinder3<ViewDataBinding, String> {

    private boolean focusable = false;

    @Override
    public int getLayoutId() {
        return ResourceIds2.shows_categories_list_item;
    }

    @Override
    public void bind(ViewDataBinding binding, String item, EventHandler<String> eventHandler) {
        binding.setVariable(BR.item, item);
        binding.setVariable(BR.focusable, focusable);
    }

    /**
     * Accepts every item at every position.
     */
    @Override
    public boolean canBind(String item, int position) {
        return true;
    }

    /**
     * Read only in bind, so a new value takes effect when rows are bound again.
     */
    public void setFocusable(boolean focusable){
        this.focusable = focusable;
    }
}
