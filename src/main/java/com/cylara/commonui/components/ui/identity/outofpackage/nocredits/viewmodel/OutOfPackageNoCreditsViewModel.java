/*
 * View model for the no-credits screen that holds the out-of-package data it was built with and
 * attaches it to every analytics call. Closing and opening the provider both go through the router
 * and then log a click with a fixed position label. initialize and reload do nothing, so the
 * screen loads no data of its own.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics.OutOfPackageNoCreditsAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor.OutOfPackageNoCreditsInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router.OutOfPackageNoCreditsRouter;

import viewmodel.BaseViewModel;

public class OutOfPackageNoCreditsViewModel extends BaseViewModel<OutOfPackageNoCreditsRouter, OutOfPackageNoCreditsInteractor, OutOfPackageNoCreditsAnalytics> {

	private final OutOfPackageData packageData;

	public OutOfPackageNoCreditsViewModel(OutOfPackageNoCreditsInteractor outOfPackageInteractor, OutOfPackageNoCreditsRouter outOfPackageNoCreditsRouter, OutOfPackageNoCreditsAnalytics analytics, OutOfPackageData packageData) {
		super(outOfPackageInteractor, outOfPackageNoCreditsRouter, analytics);
		this.packageData = packageData;
	}

	@Override
	public void initialize() {

	}

	@Override
	protected void reload() {

	}

	/**
	 * Does the same as the activity's toolbar listener: close first, then log "Close".
	 */
	public void onCloseClicked() {
		getRouter().close();
		trackClick("Close");
	}

	public OutOfPackageData getPackageData() {
		return packageData;
	}

	/**
	 * position is a label such as "Close" or "Go to TV Provider", sent along with the package
	 * data.
	 */
	public void trackClick(String position) {
		getParams().trackAction(packageData, position);
	}

	public void trackScreenView() {
		getParams().trackViewed(packageData);
	}

	public void openTvProvider() {
		// The URL comes from the package data, so that data must be non-null here.
		getRouter().openUrl(packageData.getProviderUrl());
		trackClick("Go to TV Provider");
	}
}
