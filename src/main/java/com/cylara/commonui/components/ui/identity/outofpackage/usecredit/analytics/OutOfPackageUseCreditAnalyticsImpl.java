/*
 * Sends use-credit analytics to AnalyticsTracker using the show title, season and brand of the
 * package data's video. Both methods dereference getVideo(), so the data must carry a non-null
 * video.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.analytics;

import android.app.Application;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

import app.analytics.AnalyticsTracker;

import app.injection.ApplicationHolder;

public class OutOfPackageUseCreditAnalyticsImpl extends ApplicationHolder implements OutOfPackageUseCreditAnalytics {

	public OutOfPackageUseCreditAnalyticsImpl(Application application) {
		super(application);
	}

	@Override
	public void trackConfirmation(OutOfPackageData packageData) {
		// The page view passes the integer form of the season number.
		AnalyticsTracker.logPageLoadWithValue(application, "Out of Package Credit Confirmation", "Auth Funnel", packageData.getVideo().getShowTitle(), packageData.getVideo().getIntSeasonNumber(), packageData.getVideo().getBrand());
	}

	@Override
	public void trackEvent(OutOfPackageData packageData, String eventLabel) {
		// The event passes getSeasonNumber() instead, and null as the last argument.
		AnalyticsTracker.logSignUpClick(application, eventLabel, packageData.getVideo().getShowTitle(), packageData.getVideo().getSeasonNumber(), packageData.getVideo().getBrand(), null);
	}
}
