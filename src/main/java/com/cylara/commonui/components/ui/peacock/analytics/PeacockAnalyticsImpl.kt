/*
 * Forwards peacock click events to the static AnalyticsTracker, using the application of the
 * activity bound through ActivityBinder. Each method reads the page's series, season and brand
 * title from the optional PageAnalytics, and passes null for any value that is absent. When no
 * activity is bound, every method returns without logging anything.
 */
package com.cylara.commonui.components.ui.peacock.analytics

import activity.ActivityBinder
import app.analytics.AnalyticsTracker
import android.content.Context
import com.cylara.data.model.api.bff.PageAnalytics

class PeacockAnalyticsImpl (context: Context) : PeacockAnalytics, ActivityBinder(context) {

    override fun trackButtonClick(ctaTitle: String?, analytics: PageAnalytics?) {
        // Without a bound activity there is no application to log against, so the click is
        // dropped.
        val activity = activityProvider?.activity ?: return
        AnalyticsTracker.logSignUpClick(activity.application, ctaTitle, analytics?.series, analytics?.seasonNumber, analytics?.brand?.title, null)
    }

    override fun trackDestinationClick(destination: String?, destinationType: String?, entityTitle: String?, analytics: PageAnalytics?) {
        val activity = activityProvider?.activity ?: return
        // The argument order differs from the sign-up call: the brand title comes before the
        // series and season here.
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
     * The tracker's full content click: the CTA is the clicked item, its destination type the item
     * type, the page's show, season and video id; a locked video counts as "Entitled", else "Free".
     */
    override fun trackContentClick(destination: String?, destinationType: String?, ctaTitle: String?, analytics: PageAnalytics?) {
        val activity = activityProvider?.activity ?: return
        // This is a positional call. The series fills both the first slot and the show slot, and
        // the brand title fills two adjacent slots.
        AnalyticsTracker.logContentClickFull(
            activity.application,
            analytics?.series, 0, 0, null, null,
            ctaTitle,
            destinationType,
            analytics?.series,
            analytics?.seasonNumber,
            analytics?.mpxGuid,
            if (analytics?.locked == true) "Entitled" else "Free",
            null,
            analytics?.brand?.title, analytics?.brand?.title,
            null, null, null, null, null, null, null, null, null, null, null
        )
    }
}
