/*
 * Declares the profile screen's analytics calls: opening settings and sending a named event.
 */
package com.cylara.nbctvapp.ui.myprofile.analytics;

import com.cylara.commonui.components.base.analytics.AnalyticsApi2;

public interface MyProfileAnalytics extends AnalyticsApi2 {
    void openSettings();
    void sendEvent(String event);
}
