/*
 * Binds playlist tile items to the playlist layout through the untyped ViewDataBinding, setting
 * variables by numeric id. matches admits only non-null items with the PLAYLIST_TILE component.
 * bind also requires a PlaylistTileItem and otherwise leaves the binding unchanged.
 */
package com.cylara.nbctvapp.ui.bffcomponent.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.base.adapter.AdapterEvents;
import com.cylara.commonui.components.base.adapter.ItemType;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.PlaylistTileItem;
import com.nbcu.tve.bravotv.androidtv.R;

public class BffPlaylistAdapter implements ItemType<ViewDataBinding, Item> {

    private final AdapterEvents<PlaylistTileItem> itemListener;
    private final GradientBackgroundEvent gradientEvent;

    public BffPlaylistAdapter(AdapterEvents<PlaylistTileItem> itemListener, GradientBackgroundEvent gradientEvent) { this.itemListener = itemListener;
        this.gradientEvent = gradientEvent;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, AdapterEvents<Item> listener, int position) {
        if (item instanceof PlaylistTileItem) {
            // The item, the constructor's listener and the gradient event are set under fixed
            // variable ids; the listener passed to bind is not the one that gets bound.
            binding.setVariable(240, item);
            binding.setVariable(99, itemListener);
            binding.setVariable(118, gradientEvent);
        }
    }

    @Override
    public boolean matches(Item item) {
        return item != null && item.getComponent() != null &&
                item.getComponent() == Item.ItemComponentType.PLAYLIST_TILE;
    }


    @Override
    public int getLayoutId() {
        return R.layout.bff_section_playlist_item;
    }
}
