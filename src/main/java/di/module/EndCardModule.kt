/*
 * Supplies end-card collaborators built from a Context: Android-backed resources, an analytics
 * reporter, and an accessibility announcer built on the resources. Each method returns a new
 * instance per call, so the resources must be obtained before the announcer.
 */
package di.module

import android.content.Context
import app.endcard.analytics.EndCardAnalytics
import app.endcard.analytics.EndCardAnalyticsReporter
import app.endcard2.EndCardAccessibility
import app.endcard2.EndCardAnnouncer
import app.resources15.EndCardResources

class EndCardModule {

    fun provideEndCardResources(
        context: Context
    ): EndCardResources =
        AndroidEndCardResources(
            context
        )

    fun provideEndCardAnalytics(
        context: Context
    ): EndCardAnalytics =
        EndCardAnalyticsReporter(
            context
        )

    fun provideEndCardAnnouncer(
        resources: EndCardResources
    ): EndCardAnnouncer =
        EndCardAccessibility(
            resources
        )
}
