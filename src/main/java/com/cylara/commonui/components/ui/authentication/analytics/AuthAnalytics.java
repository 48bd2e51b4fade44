package com.cylara.commonui.components.ui.authentication.analytics;

import app.injection.AnalyticsBase;

/**
 * Analytics events for the authentication flow, layered on AnalyticsBase.
 */
public interface AuthAnalytics extends AnalyticsBase {
    void trackAuthStart();
    void trackAuthComplete();
    void trackLoginError();
    void trackSignIn(String entryPoint, String authFlow, String providerName, boolean firstTime);
    void trackBack();
    void trackSkip();
    void trackDismiss();
    void trackButtonTap(String buttonName);
    /**
     * Reports a validation failure on one form field, identified by its name, a numeric code and a
     * message.
     */
    void trackFieldError(String fieldName, int errorCode, String errorMessage);
    void trackError(String error);
    void trackProvider(String provider);
    void trackScreen(String screenName);
    void trackEvent(String eventCategory, String eventAction, String eventLabel);
    void trackPasswordReset();
}
