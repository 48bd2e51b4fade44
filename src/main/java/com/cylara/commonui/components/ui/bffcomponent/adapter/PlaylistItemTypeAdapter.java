/*
 * Binds playlist tiles. It accepts non-null items whose component is PLAYLIST_TILE and, when the
 * item is a PlaylistTileItem, sets the item and the handler given at construction as layout
 * variables.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.CommonUiIds;
import com.cylara.commonui.LayoutResources;
import com.cylara.commonui.components.base.adapter.AdapterEvents;
import com.cylara.commonui.components.base.adapter.ItemType;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.PlaylistTileItem;

public class PlaylistItemTypeAdapter implements ItemType<ViewDataBinding, Item>{
    private final AdapterEvents<PlaylistTileItem> eventHandler;

    public PlaylistItemTypeAdapter(AdapterEvents<PlaylistTileItem> eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.bff_section_playlist_item;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, AdapterEvents<Item> eventHandler, int position) {
        // An item that is not a PlaylistTileItem leaves the binding as it was.
        if (item instanceof PlaylistTileItem) {
            binding.setVariable(CommonUiIds.playlistItem, item);
            binding.setVariable(CommonUiIds.eventHandler, this.eventHandler);
        }
    }

    @Override
    public boolean matches(Item item) {
        return item != null && item.getComponent() != null && item.getComponent() == Item.ItemComponentType.PLAYLIST_TILE;
    }
}
