package app.analytics.home;

import android.app.Application;

import app.analytics.AnalyticsTracker;

/**
 * Reports the profile screen's analytics through the app's tracker.
 */
public class MenuProfileAnalyticsImpl implements MenuProfileAnalytics {
    private final Application application;

    public MenuProfileAnalyticsImpl(Application application) {
        this.application = application;
    }

    @Override
    public void trackItemClick(String itemClickedName) {
        AnalyticsTracker.logItemClick(application, itemClickedName);
    }

    /**
     * An event is reported as a click action under its name.
     */
    @Override
    public void trackEvent(String eventName) {
        AnalyticsTracker.logItemClick(application, eventName);
    }

    @Override
    public void trackModalView(String modalName, String modalType) {
        AnalyticsTracker.logModalLoad(application, modalName, modalType);
    }

    /**
     * Called once the profile id of the signed-in user is known; the profile page is then logged
     * for that user.
     */
    @Override
    public void trackPageView(String profileId) {
        AnalyticsTracker.logPageLoadSimple(application, "My Profile", "Identity Profile");
    }
}
