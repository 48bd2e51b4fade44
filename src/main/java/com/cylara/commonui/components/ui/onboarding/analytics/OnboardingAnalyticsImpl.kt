package com.cylara.commonui.components.ui.onboarding.analytics

import android.app.Application
import app.analytics.AnalyticsTracker
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl

/**
 * Sends the onboarding screens' events through AnalyticsTracker: each screen's load as a page of
 * the onboarding, each choice or button as a click on its screen.
 */
class OnboardingAnalyticsImpl(application: Application) : BffAnalyticsImpl(application), OnboardingAnalytics {

    /** The TV provider question's answer, kept for the events after it. */
    private var providerAnswer: String? = null

    override fun trackScreenView(onboardingScreenName: String) = trackPageLoad(onboardingScreenName)

    override fun trackPageLoad(pageName: String) =
        AnalyticsTracker.logPageLoadSimple(application, pageName, PAGE_TYPE)

    override fun trackDismiss(onboardingScreenName: String) = trackSelection(onboardingScreenName, "Dismiss")

    override fun trackSkip(onboardingScreenName: String) = trackSelection(onboardingScreenName, "Skip")

    override fun trackSubmit(onboardingScreenName: String) = trackSelection(onboardingScreenName, "Submit")

    override fun trackButtonTap(onboardingButtonName: String) = trackSelection(onboardingButtonName, null)

    override fun trackSelection(onboardingScreenName: String, buttonName: String?) =
        AnalyticsTracker.logClickAction(application, buttonName ?: onboardingScreenName, null, onboardingScreenName)

    override fun trackOnboardingEvent(screenName: String, eventName: String, buttonName: String, metaData: String) =
        trackSelection("$screenName $eventName $metaData", buttonName)

    override fun trackError(errorMessage: String) = trackSelection(errorMessage, "Error")

    override fun trackProviderAnswer(answer: String) = trackSelection(PAGE_TYPE, answer)

    override fun setProviderAnswer(answer: String) {
        providerAnswer = answer
    }

    private companion object {
        const val PAGE_TYPE = "Onboarding"
    }
}
