package com.cylara.nbctvapp.ui.about.analytics;

import com.cylara.commonui.components.base.analytics.AnalyticsApi2;

/**
 * Analytics for the About screen, adding simple event and action tracking.
 */
public interface AboutAnalytics extends AnalyticsApi2 {
    void trackEvent(String category, String action);

    void trackAction(String type, String name);


}
