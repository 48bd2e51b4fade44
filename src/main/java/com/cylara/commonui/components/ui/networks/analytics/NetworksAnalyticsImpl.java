/*
 * Networks-screen analytics that reuses the shared analytics base built from the Application and
 * adds one page-view method.
 */
package com.cylara.commonui.components.ui.networks.analytics;

import android.app.Application;

import app.analytics.AnalyticsTracker;
import app.analytics.OmnitureManager;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl;

/**
 * Description: AnalyticsTrackers and Omniture trackers for the Networks Screen.
 */
public class NetworksAnalyticsImpl extends BffAnalyticsImpl implements NetworksAnalytics {


    public NetworksAnalyticsImpl(Application context) {
        super(context);
    }

    @Override
    public void trackNetworksPage() {
        // Logs the page load with fixed page and section labels, then fires the all-networks event
        // on the second tracker's singleton.
        AnalyticsTracker.logPageLoadSimple(application, "All Brands Page", "Brands");
        OmnitureManager.INSTANCE.trackAllNetworks();
    }
}
