/*
 * Sends no-credits screen analytics through AnalyticsTracker, using the Application held by
 * ApplicationHolder and reading show title, season and brand from the data's video.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics;

import android.app.Application;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

import app.analytics.AnalyticsTracker;

import app.injection.ApplicationHolder;

public class OutOfPackageNoCreditsAnalyticsImpl extends ApplicationHolder implements OutOfPackageNoCreditsAnalytics {

    public OutOfPackageNoCreditsAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackViewed(OutOfPackageData data) {
        // Needs data with a non-null video, otherwise this throws; it reports the season as a
        // number.
        AnalyticsTracker.logPageLoadWithValue(application,
                "Out of Package No Credits",
                "Auth Funnel",
                data.getVideo().getShowTitle(),
                data.getVideo().getIntSeasonNumber(),
                data.getVideo().getBrand());
    }

    @Override
    public void trackAction(OutOfPackageData data, String action) {
        // Like trackViewed it needs a non-null video, but it passes the season from
        // getSeasonNumber rather than the int form, and null as the final argument.
        AnalyticsTracker.logSignUpClick(application, action, data.getVideo().getShowTitle(), data.getVideo().getSeasonNumber(), data.getVideo().getBrand(), null);
    }
}
