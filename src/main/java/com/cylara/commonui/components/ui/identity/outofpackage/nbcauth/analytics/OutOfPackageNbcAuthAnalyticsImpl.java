/*
 * Sends the login screen's analytics events to AnalyticsTracker, using the application that
 * ApplicationHolder keeps. Both methods read title, season and brand from data.getVideo(), so data
 * and its video must not be null.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics;

import android.app.Application;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

import app.analytics.AnalyticsTracker;

import app.injection.ApplicationHolder;

public class OutOfPackageNbcAuthAnalyticsImpl extends ApplicationHolder implements OutOfPackageNbcAuthAnalytics {

    public OutOfPackageNbcAuthAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackLoginStarted(OutOfPackageData data) {
        // The page-load event uses getIntSeasonNumber.
        AnalyticsTracker.logPageLoadWithValue(application, "Out of Package NBC Login", "Auth Funnel", data.getVideo().getShowTitle(), data.getVideo().getIntSeasonNumber(), data.getVideo().getBrand());
    }

    @Override
    public void trackLoginAction(OutOfPackageData data, String action) {
        // The click event uses getSeasonNumber instead, and its last argument is always null.
        AnalyticsTracker.logSignUpClick(application, action, data.getVideo().getShowTitle(), data.getVideo().getSeasonNumber(), data.getVideo().getBrand(), null);
    }
}
