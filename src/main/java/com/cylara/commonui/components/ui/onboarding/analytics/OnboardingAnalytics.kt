/*
 * Declares the onboarding analytics events on top of BffAnalytics. The category and favorites
 * screens call trackPageLoad with a fixed page label, such as "Category Preferences", each time
 * their screen loads.
 */
package com.cylara.commonui.components.ui.onboarding.analytics

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics

interface OnboardingAnalytics : BffAnalytics {
    fun trackScreenView(onboardingScreenName: String)
    fun trackDismiss(onboardingScreenName: String)
    fun trackSkip(onboardingScreenName: String)
    fun trackButtonTap(onboardingButtonName: String)
    /**
     * buttonName is nullable, so a selection can be reported without naming a button.
     */
    fun trackSelection(onboardingScreenName: String, buttonName: String?)
    fun trackPageLoad(pageName: String)
    fun trackOnboardingEvent(screenName: String, eventName: String,
        buttonName: String, metaData: String)
    fun trackError(errorMessage: String)
    fun trackSubmit(onboardingScreenName: String)
    /** The TV provider question's answer ("Yes" or "No"): tracked, and kept for later events. */
    fun trackProviderAnswer(answer: String)
    fun setProviderAnswer(answer: String)
}
