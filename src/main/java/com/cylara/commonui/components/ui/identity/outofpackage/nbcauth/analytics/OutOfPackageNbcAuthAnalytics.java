/*
 * Analytics contract for the out-of-package login screen. It sends one event when the screen
 * starts and one for each user action, both built from the screen's OutOfPackageData.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

import app.injection.AnalyticsBase;

public interface OutOfPackageNbcAuthAnalytics extends AnalyticsBase {
    void trackLoginStarted(OutOfPackageData data);
    void trackLoginAction(OutOfPackageData data, String action);
}
