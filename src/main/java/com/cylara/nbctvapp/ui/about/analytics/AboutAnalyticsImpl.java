package com.cylara.nbctvapp.ui.about.analytics;

import android.app.Application;

import com.cylara.commonui.analytics.MParticleAnalytics;
import com.cylara.commonui.components.base.analytics.BaseAnalytics;

public class AboutAnalyticsImpl extends BaseAnalytics implements AboutAnalytics {

    public AboutAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackEvent(String type, String detail) {
        MParticleAnalytics.sendEvent(application, type, detail);
    }

    @Override
    public void trackAction(String type, String name) {
        // Only the action type and name are sent; the other fields are left null.
        MParticleAnalytics.sendAction(application, type, null, null, name, null);
    }
}
