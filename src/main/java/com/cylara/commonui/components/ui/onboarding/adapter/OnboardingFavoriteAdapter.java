package com.cylara.commonui.components.ui.onboarding.adapter;

import app.resources3.BR;
import app.resources3.ResourceIds2;

import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;

import events.EventHandler;
import binder.ItemBinder;

public class OnboardingFavoriteAdapter implements ItemBinder<ViewDataBinding, Item> {

    private final EventHandler<SeriesItem> eventHandler;

    public OnboardingFavoriteAdapter(EventHandler<SeriesItem> eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public int getLayoutRes() {
        return ResourceIds2.onboarding_favorite_series_item;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Item item, EventHandler<Item> onClickHandler, int position) {
        // Items that pass accepts but are not SeriesItem, such as a movie tile of another
        // class, are left unbound and keep whatever the recycled view last showed.
        if (item instanceof SeriesItem) {
            // Records the adapter position on the item's analytics data before binding, so the
            // position is set before the view reads the item.
            item.getAnalyticsData().setPosition(position);
            viewDataBinding.setVariable(BR.item, item);
            viewDataBinding.setVariable(BR.tileAction, eventHandler);
        }
    }

    @Override
    public boolean accepts(Item item) {
        // Selection is by component type, not class, so a MOVIE_TILE item is accepted here even
        // though bind binds only SeriesItem.
        return item.getComponent() == (Item.ComponentType.SERIES_TILE) || item.getComponent() == (Item.ComponentType.MOVIE_TILE);
    }
}
