/*
 * Analytics contract for the About screen: one call records a page-load event, the other a sign-up
 * style action.
 */
package com.cylara.nbctvapp.ui.about.analytics;

import app.injection.AnalyticsBase;

public interface AboutAnalytics extends AnalyticsBase {
    void trackEvent(String category, String action);

    void trackAction(String type, String name);


}
