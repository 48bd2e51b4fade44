/*
 * Sends both logging calls to static AnalyticsTracker methods, along with the Application kept by
 * ApplicationHolder. An event goes through logSignUpClick with only the category and name filled
 * in; its other arguments are passed as null.
 */
package app.analytics4;

import android.app.Application;

import app.analytics.AnalyticsTracker;
import app.injection.ApplicationHolder;

public class EventLoggerImpl extends ApplicationHolder implements EventLogger {
    public EventLoggerImpl(Application application) {
        super(application);
    }

    @Override
    public void trackEvent(String category, String name) {
        AnalyticsTracker.logSignUpClick(application, category, null, null, name, null);
    }

    @Override
    public void trackScreen(String name, String section) {
        AnalyticsTracker.logPageLoadSimple(application, name, section);
    }
}
