/*
 * Show details interactor: the BFF interactor plus loadItem, which takes one Item.
 */
package com.cylara.commonui.components.ui.showdetails.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;
import com.cylara.data.model.api.bff.Item;

public interface ShowDetailsInteractor extends BffInteractor {
	void loadItem(Item item);
}
