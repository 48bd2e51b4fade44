/*
 * Reports profile-screen analytics. Opening settings records a fixed category and action through
 * MParticleAnalytics, while sendEvent passes the given name to the shared AnalyticsTracker.
 */
package com.cylara.nbctvapp.ui.myprofile.analytics;

import android.app.Application;

import com.cylara.commonui.analytics.AnalyticsTracker;
import com.cylara.commonui.analytics.MParticleAnalytics;
import com.cylara.commonui.components.base.analytics.BaseAnalytics;

public class MyProfileAnalyticsImpl extends BaseAnalytics implements MyProfileAnalytics {
    public MyProfileAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void openSettings() {
        MParticleAnalytics.trackEvent(application,"My Profile","Settings");
    }

    @Override
    public void sendEvent(String event) {
        // Each sendEvent call first sets the push opt-out flag to true and then tracks the event,
        // whichever event is named.
        MParticleAnalytics.setPushOptOut(application,true);
        AnalyticsTracker.INSTANCE.trackEvent(event);
    }
}
