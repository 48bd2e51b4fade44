/*
 * Analytics for the out-of-package no-credits screen: one call when it is viewed and one per user
 * action, each given the screen's OutOfPackageData.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

import app.injection.AnalyticsBase;

public interface OutOfPackageNoCreditsAnalytics extends AnalyticsBase {
    void trackViewed(OutOfPackageData data);

    void trackAction(OutOfPackageData data, String action);
}
