/*
 * Binds series and movie tiles to one shared layout, setting the item and the handler given at
 * construction as layout variables.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.CommonUiIds;
import com.cylara.commonui.LayoutResources;
import com.cylara.commonui.components.base.adapter.AdapterEvents;
import com.cylara.commonui.components.base.adapter.ItemType;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;

public class SeriesItemTypeAdapter implements ItemType<ViewDataBinding, Item>{
    private final AdapterEvents<SeriesItem> eventHandler;

    public SeriesItemTypeAdapter(AdapterEvents<SeriesItem> eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.bff_section_series_item;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, AdapterEvents<Item> eventHandler, int position) {
        // A matched movie tile is bound only if it is a SeriesItem instance; otherwise no variable
        // is set.
        if (item instanceof SeriesItem) {
            binding.setVariable(CommonUiIds.seriesItem, item);
            binding.setVariable(CommonUiIds.eventHandler, this.eventHandler);
        }
    }

    @Override
    public boolean matches(Item item) {
        // Unlike the playlist matcher, this dereferences item without a null check, so a null item
        // throws.
        return item.getComponent() == Item.ItemComponentType.SERIES_TILE ||
                item.getComponent() == Item.ItemComponentType.MOVIE_TILE;
    }
}
