/*
 * Declares the auth flow's analytics events: start and completion, sign-in and sign-up, button and
 * link taps, skip, back and dismiss, password reset, TV-provider linking, and field, login and
 * provider errors. Only signatures are given here; implementers supply the behaviour, along with
 * whatever AnalyticsBase requires.
 */
package com.cylara.commonui.components.ui.authentication.analytics;

import app.injection.AnalyticsBase;

public interface AuthAnalytics extends AnalyticsBase {
    void trackAuthStart();
    void trackAuthComplete();
    void trackLoginError();
    void trackSignIn(String entryPoint, String authFlow, String providerName, boolean firstTime);
    void trackBack();
    void trackSkip();
    void trackDismiss();
    void trackButtonTap(String buttonName);
    void trackFieldError(String fieldName, int errorCode, String errorMessage);
    void trackError(String error);
    void trackProvider(String provider);
    void trackScreen(String screenName);
    void trackEvent(String eventCategory, String eventAction, String eventLabel);
    void trackPasswordReset();
    /**
     * An overload of the no-argument trackSkip, for callers that can name the button that was
     * tapped.
     */
    void trackSkip(String buttonName);
    /**
     * A one-argument overload next to the three-argument category/action/label trackEvent, plus a
     * separate sendEvent that takes the same single name.
     */
    void trackEvent(String eventName);
    void sendEvent(String eventName);
    void trackClick(String itemName);
    void trackIdentityRequiredClick(String itemName);
    void trackSignUpScreen();
    void trackSignUp();
    void signIn();
    void trackAuthSuccess(String authType);
    void trackLinkTvProvider();
    void trackTvProviderSignUp();
    void trackResetPassword(String brand, String showTitle, String seasonNumber, boolean noTvProviderSelected);
    void trackPeacockLink(String destination, String linkName, String itemName);
    void trackPeacockCreation(String eventName);
    void trackFacebookFailure(String reason, int errorCode, String errorMessage);
}
