package com.cylara.commonui.components.ui.discovery.interactor;

import com.cylara.data.model.api.bff.Item;

import com.cylara.commonui.components.base.interactor.Interactor;

/**
 * Interactor of the discovery screen
 */
public interface DiscoveryInteractor extends Interactor {
    /**
     * Called when an item is clicked (selected)
     *
     * @param item the selected item
     */
    void onItemClick(Item item);
}
