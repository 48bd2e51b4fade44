package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.analytics;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

import app.injection.AnalyticsBase;

/**
 * Analytics for the network-not-included screen: one page-view call and one action call, both
 * keyed on the same data.
 */
public interface NetworkNotIncludedAnalytics extends AnalyticsBase {
    void trackScreenView(OutOfPackageData data);

    void trackAction(OutOfPackageData data, String action);
}
