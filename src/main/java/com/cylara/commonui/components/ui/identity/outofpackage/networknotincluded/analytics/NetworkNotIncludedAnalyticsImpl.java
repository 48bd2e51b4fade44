/*
 * Logs the network-not-included screen's page view and actions, using the application that
 * ApplicationHolder keeps as context. Both calls read the show title, season and brand from the
 * data's video, so the data and its video must be non-null.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.analytics;

import android.app.Application;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

import app.analytics.AnalyticsTracker;

import app.injection.ApplicationHolder;

/**
 * Sends the network-not-included screen's events through AnalyticsTracker, as the other
 * out-of-package screens do.
 */
public class NetworkNotIncludedAnalyticsImpl extends ApplicationHolder implements NetworkNotIncludedAnalytics {

    public NetworkNotIncludedAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackScreenView(OutOfPackageData data) {
        // The page view goes under a fixed name and funnel, and here the season is passed as an
        // int.
        AnalyticsTracker.logPageLoadWithValue(application,
                "Network Not Included",
                "Auth Funnel",
                data.getVideo().getShowTitle(),
                data.getVideo().getIntSeasonNumber(),
                data.getVideo().getBrand());
    }

    @Override
    public void trackAction(OutOfPackageData data, String action) {
        // The action is logged as a sign-up click with the season as returned, and the last
        // argument left null.
        AnalyticsTracker.logSignUpClick(application, action, data.getVideo().getShowTitle(), data.getVideo().getSeasonNumber(), data.getVideo().getBrand(), null);
    }
}
