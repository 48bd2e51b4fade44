/*
 * Analytics contract with two calls: one reports a user action under a category, the other reports
 * a screen view with its section.
 */
package app.analytics4;

import app.injection.AnalyticsBase;

public interface EventLogger extends AnalyticsBase {
    void trackEvent(String category, String action);

    void trackScreen(String screen, String section);
}
