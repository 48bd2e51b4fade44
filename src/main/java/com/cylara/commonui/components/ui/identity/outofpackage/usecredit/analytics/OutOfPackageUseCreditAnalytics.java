/*
 * Analytics contract for the use-credit screen: one confirmation page view plus labelled events,
 * both keyed on the out-of-package data.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.analytics;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

import app.injection.AnalyticsBase;

public interface OutOfPackageUseCreditAnalytics extends AnalyticsBase {

	void trackConfirmation(OutOfPackageData packageData);

	void trackEvent(OutOfPackageData packageData, String eventLabel);
}
