/*
 * Movie-details view model extending BffViewModel, adding no fields or methods.
 */
package com.cylara.commonui.components.ui.moviedetails.viewmodel;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;

public class MovieDetailsViewModel extends BffViewModel {

	/**
	 * Protected, so only this package or subclasses can construct it.
	 */
	protected MovieDetailsViewModel() {
		super(null, null, null);
	}

}
