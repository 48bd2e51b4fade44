package app.analytics.home;

import app.injection.AnalyticsBase;

/**
 * Analytics of the menu's profile screen: the clicks, events, modals and page views it reports.
 */
public interface MenuProfileAnalytics extends AnalyticsBase {
    void trackItemClick(String itemClickedName);

    void trackEvent(String eventName);

    void trackModalView(String modalName, String modalType);

    void trackPageView(String profileId);
}
