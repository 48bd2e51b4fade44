/*
 * Forwards About-screen analytics calls to the shared tracker, passing along the Application held
 * by the base class as the tracker's context.
 */
package com.cylara.nbctvapp.ui.about.analytics;

import android.app.Application;

import app.analytics.AnalyticsTracker;
import app.injection.ApplicationHolder;

public class AboutAnalyticsImpl extends ApplicationHolder implements AboutAnalytics {

    public AboutAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackEvent(String type, String detail) {
        AnalyticsTracker.logPageLoadSimple(application, type, detail);
    }

    @Override
    public void trackAction(String type, String name) {
        // Only the type and name are forwarded; the tracker's three other sign-up-click fields are
        // passed as null.
        AnalyticsTracker.logSignUpClick(application, type, null, null, name, null);
    }
}
