/*
 * Supplies the parts of the out-of-package login screen. These are the data passed to the
 * activity, the interactor, the router, the analytics, and a view model that takes the other four.
 * The factories in this package call these methods. Every method except provideData returns a new
 * instance on each call.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics.OutOfPackageNbcAuthAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics.OutOfPackageNbcAuthAnalyticsImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor.OutOfPackageNbcAuthInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor.OutOfPackageNbcAuthInteractorImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router.OutOfPackageNbcAuthRouter;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router.OutOfPackageNbcAuthRouterImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;

import app.playback3.PlaybackControls;

import scheduling.Schedulers;

public class OutOfPackageNbcAuthModule {

    OutOfPackageData provideData(OutOfPackageNbcAuthActivity activity) {
        Intent intent = activity.getIntent();
        // An Intent that was not built by OutOfPackageIntentHelper.createIntent has no "data"
        // bundle, so this returns null and the next line throws a NullPointerException.
        Bundle dataBundle = intent.getBundleExtra("data");
        // A null result is rejected by the factory's null check.
        return (OutOfPackageData) dataBundle.getSerializable("out_of_package_key");
    }

    OutOfPackageNbcAuthInteractor provideInteractor(PlaybackControls playbackControls, Schedulers schedulerProvider) {
        return new OutOfPackageNbcAuthInteractorImpl(playbackControls, schedulerProvider);
    }

    OutOfPackageNbcAuthRouter provideRouter() {
        return new OutOfPackageNbcAuthRouterImpl();
    }

    OutOfPackageNbcAuthViewModel provideViewModel(OutOfPackageNbcAuthInteractor interactor, OutOfPackageNbcAuthRouter router, OutOfPackageNbcAuthAnalytics analytics, OutOfPackageData data) {
        // The view model receives the data read from the intent, so it depends on provideData
        // succeeding.
        return new OutOfPackageNbcAuthViewModel(interactor, router, analytics, data);
    }

    OutOfPackageNbcAuthAnalytics provideMainAnalytics(Application application) {
        return new OutOfPackageNbcAuthAnalyticsImpl(application);
    }
}
