package com.cylara.commonui.components.ui.peacock.analytics

import activity.ActivityBinder
import app.analytics.AnalyticsTracker
import android.content.Context
import com.cylara.data.model.api.bff.PageAnalytics

/**
 * Every tracker needs a live activity; when none is bound, each call returns without logging
 * anything.
 */
class PeacockAnalyticsImpl (context: Context) : PeacockAnalytics, ActivityBinder(context) {

    override fun trackButtonClick(ctaTitle: String?, analytics: PageAnalytics?) {
        val activity = getActivityProvider()?.activity ?: return
        // The trailing null fills a field this sign-up event never carries.
        AnalyticsTracker.logSignUpClick(activity.application, ctaTitle, analytics?.series, analytics?.seasonNumber, analytics?.brand?.title, null)
    }

    override fun trackDestinationClick(destination: String?, destinationType: String?, entityTitle: String?, analytics: PageAnalytics?) {
        val activity = getActivityProvider()?.activity ?: return
        AnalyticsTracker.logExitDetails(
            activity.application,
            destination,
            destinationType,
            entityTitle,
            analytics?.brand?.title,
            analytics?.series,
            analytics?.seasonNumber
        )
    }

    /**
     * Missing duration is sent as 0, and locked counts only when explicitly true, so null
     * analytics still log a complete event.
     */
    override fun trackContentClick(destination: String?, destinationType: String?, ctaTitle: String?, analytics: PageAnalytics?) {
        val activity = getActivityProvider()?.activity ?: return
        AnalyticsTracker.logContentClick(
            activity.application,
            destination,
            destinationType,
            ctaTitle,
            analytics?.brand?.title,
            analytics?.series,
            analytics?.seasonNumber,
            analytics?.title,
            analytics?.episodeNumber,
            analytics?.mpxGuid,
            analytics?.programmingType,
            analytics?.duration ?: 0,
            analytics?.genre,
            analytics?.locked == true
        )
    }
}
