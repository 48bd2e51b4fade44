/*
 * Holds the OutOfPackageData for the network-not-included screen and turns user actions into
 * router calls and analytics events. Closing finishes the screen and then logs a "Close" action,
 * while continuing opens the provider URL without logging anything.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.analytics.NetworkNotIncludedAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.interactor.NetworkNotIncludedInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.router.NetworkNotIncludedRouter;

import viewmodel.BaseViewModel;

public class NetworkNotIncludedViewModel extends BaseViewModel<NetworkNotIncludedRouter, NetworkNotIncludedInteractor, NetworkNotIncludedAnalytics> {

    /**
     * Set once at construction; the same object is passed to the router and to every analytics
     * call.
     */
    private final OutOfPackageData data;

    public NetworkNotIncludedViewModel(
            NetworkNotIncludedInteractor interactor,
            NetworkNotIncludedRouter router,
            NetworkNotIncludedAnalytics params,
            OutOfPackageData data
    ) {
        super(interactor, router, params);
        this.data = data;
    }

    @Override
    protected void reload() {
    }

    @Override
    public void initialize() {
    }

    public void onCloseClicked() {
        getRouter().close();
        // Logged after close; finishing the activity does not stop this method, so the event is
        // still sent.
        trackEvent("Close");
    }

    public OutOfPackageData getData() {
        return data;
    }

    public void trackEvent(String event) {
        // getParams returns the analytics object given to the constructor as params; the event
        // name is forwarded as the action.
        getParams().trackAction(data, event);
    }

    public void trackScreenView() {
        getParams().trackScreenView(data);
    }

    public void onContinueClicked() {
        getRouter().navigateToUrl(data);
    }
}
