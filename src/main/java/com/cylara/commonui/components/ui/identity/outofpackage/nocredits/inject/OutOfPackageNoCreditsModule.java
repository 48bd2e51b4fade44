/*
 * Builds the pieces of the out-of-package no-credits screen: analytics from the Application, an
 * interactor from playback controls and schedulers, a router with no arguments, and the
 * OutOfPackageData read from the activity's intent. provideViewModel joins these four into the
 * view model, so the view model can only be built once the activity exists. Each method returns a
 * new object on every call.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics.OutOfPackageNoCreditsAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics.OutOfPackageNoCreditsAnalyticsImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor.OutOfPackageNoCreditsInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor.OutOfPackageNoCreditsInteractorImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router.OutOfPackageNoCreditsRouter;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router.OutOfPackageNoCreditsRouterImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view.OutOfPackageNoCreditsActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;

import app.playback3.PlaybackControls;

import scheduling.Schedulers;

public class OutOfPackageNoCreditsModule {
    OutOfPackageNoCreditsViewModel provideViewModel(
            OutOfPackageNoCreditsInteractor interactor,
            OutOfPackageNoCreditsRouter router,
            OutOfPackageNoCreditsAnalytics params,
            OutOfPackageData data
    ) {
        return new OutOfPackageNoCreditsViewModel(interactor, router, params, data);
    }

    OutOfPackageNoCreditsAnalytics provideMainAnalytics(Application application) {
        return new OutOfPackageNoCreditsAnalyticsImpl(application);
    }

    OutOfPackageNoCreditsInteractor provideInteractor(PlaybackControls context, Schedulers rxSchedulerService) {
        return new OutOfPackageNoCreditsInteractorImpl(context, rxSchedulerService);
    }

    OutOfPackageNoCreditsRouter provideRouter() {
        return new OutOfPackageNoCreditsRouterImpl();
    }

    OutOfPackageData provideData(OutOfPackageNoCreditsActivity activity) {
        // Reads the "data" bundle extra, then the serializable under "out_of_package_key"; a
        // missing bundle throws NullPointerException here, a value of another type throws
        // ClassCastException, and a missing key yields null.
        return (OutOfPackageData) activity.getIntent().getBundleExtra("data").getSerializable("out_of_package_key");
    }
}
