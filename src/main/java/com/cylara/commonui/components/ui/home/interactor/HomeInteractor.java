/*
 * Declares the home-screen interactor: the shared BFF interactor plus prefetching for a tapped
 * item.
 */
package com.cylara.commonui.components.ui.home.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;
import com.cylara.data.model.api.bff.Item;

public interface HomeInteractor extends BffInteractor {
    void prefetch(Item item);
}
