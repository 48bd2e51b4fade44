/*
 * Binds category tiles in a list. accepts picks any CategoryItem at any position, and bind hands
 * the item and the constructor's category handler to the row's data-binding variables.
 */
package com.cylara.commonui.components.ui.onboarding.adapter;

import app.resources3.BR;
import app.resources3.ResourceIds2;

import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.CategoryItem;
import com.cylara.data.model.api.bff.Item;

import events.EventHandler;
import binder.PositionalItemBinder;

public class OnboardingCategoryAdapter implements PositionalItemBinder<ViewDataBinding, Item> {

    private EventHandler<CategoryItem> eventHandler;

    public OnboardingCategoryAdapter(EventHandler<CategoryItem> eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public int getLayoutRes() {
        return ResourceIds2.list_item_onboarding_category;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Item item, EventHandler<Item> onClickHandler) {
        viewDataBinding.setVariable(BR.item, item);
        // The per-bind onClickHandler is ignored, so every row gets the handler given at
        // construction and clicks report a CategoryItem.
        viewDataBinding.setVariable(BR.clickCallback, eventHandler);
    }

    @Override
    public boolean accepts(Item item, int position) {
        return item instanceof CategoryItem;
    }
}
