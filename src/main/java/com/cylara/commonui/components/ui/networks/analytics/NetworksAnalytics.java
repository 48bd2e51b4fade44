package com.cylara.commonui.components.ui.networks.analytics;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;

/**
 * Analytics of the all-brands (networks) page: the bff page events plus the page view.
 */
public interface NetworksAnalytics extends BffAnalytics {

    void trackNetworksPage();
}
