/*
 * Links the out-of-package NBC auth layout to its router and analytics. initialize records the
 * login start, and each button handler records an action label together with the package data and
 * calls the router.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics.OutOfPackageNbcAuthAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor.OutOfPackageNbcAuthInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router.OutOfPackageNbcAuthRouter;

import viewmodel.BaseViewModel;

/**
 * Out-of-package screen for a signed-out user: sign up with NBC for free credits, go to the TV
 * provider, or decline. Every action is tracked with the package data given at construction.
 */
public class OutOfPackageNbcAuthViewModel extends BaseViewModel<OutOfPackageNbcAuthRouter, OutOfPackageNbcAuthInteractor, OutOfPackageNbcAuthAnalytics> {

    private final OutOfPackageData outOfPackageData;

    public OutOfPackageNbcAuthViewModel(OutOfPackageNbcAuthInteractor interactor, OutOfPackageNbcAuthRouter router, OutOfPackageNbcAuthAnalytics analytics, OutOfPackageData outOfPackageData) {
        super(interactor, router, analytics);
        this.outOfPackageData = outOfPackageData;
    }

    @Override
    public void initialize() {
        // BaseBindingActivity calls this in every onCreate, and ViewModelProvider returns the same
        // view model after recreation, so the login start can be tracked more than once.
        getParams().trackLoginStarted(outOfPackageData);
    }

    @Override
    protected void reload() {

    }

    public OutOfPackageData getOutOfPackageData() {
        return outOfPackageData;
    }

    public void onSignUpClicked() {
        getParams().trackLoginAction(outOfPackageData, "Sign Up");
        getRouter().openSignUp();
    }

    public void onTvProviderClicked() {
        getParams().trackLoginAction(outOfPackageData, "Go to TV Provider");
        // The URL comes from the package data; openUrl is inherited from the navigator contract.
        getRouter().openUrl(outOfPackageData.getProviderUrl());
    }

    public void declineAuth() {
        // The router finishes the activity with result 1499 before the Close action is tracked;
        // finishing does not stop this method, so the tracking still runs.
        getRouter().close();
        getParams().trackLoginAction(outOfPackageData, "Close");
    }
}
