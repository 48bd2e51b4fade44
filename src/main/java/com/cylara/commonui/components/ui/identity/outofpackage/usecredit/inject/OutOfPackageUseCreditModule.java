/*
 * Builds the use-credit screen's parts: the out-of-package data from the launching intent, the
 * interactor, analytics, router and the view model that joins them. Each method makes a new object
 * on every call, and the provide factories below call them and reject null results. The data has
 * to be available before the view model, because the view model takes it as an argument.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.analytics.OutOfPackageUseCreditAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.analytics.OutOfPackageUseCreditAnalyticsImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.interactor.OutOfPackageUseCreditInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.interactor.OutOfPackageUseCreditInteractorImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.router.OutOfPackageUseCreditRouter;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.router.OutOfPackageUseCreditRouterImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.view.OutOfPackageUseCreditActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel;

import app.playback3.PlaybackControls;
import scheduling.Schedulers;

public class OutOfPackageUseCreditModule {

	OutOfPackageData extractData(OutOfPackageUseCreditActivity activity) {
		// Reads the Serializable stored under "out_of_package_key" inside the "data" bundle extra.
		// If the intent has no "data" bundle, this throws NullPointerException. If the key is
		// missing, the result is null, which the data factory then rejects.
		return (OutOfPackageData) activity.getIntent().getBundleExtra("data").getSerializable("out_of_package_key");
	}

	OutOfPackageUseCreditInteractor createInteractor(PlaybackControls context, Schedulers dependency) {
		return new OutOfPackageUseCreditInteractorImpl(context, dependency);
	}

	OutOfPackageUseCreditAnalytics createAnalytics(Application application) {
		return new OutOfPackageUseCreditAnalyticsImpl(application);
	}

	/**
	 * Takes no arguments, so the router holds no activity of its own when it is created.
	 */
	OutOfPackageUseCreditRouter createRouter() {
		return new OutOfPackageUseCreditRouterImpl();
	}

	/**
	 * The arguments go to the constructor unchanged and in the same order.
	 */
	OutOfPackageUseCreditViewModel createViewModel(OutOfPackageUseCreditInteractor module, OutOfPackageUseCreditRouter context, OutOfPackageUseCreditAnalytics dependency, OutOfPackageData data) {
		return new OutOfPackageUseCreditViewModel(module, context, dependency, data);
	}

}
