/*
 * Builds a ShelfHost for the end card, wrapping the given resources, analytics and announcer in a
 * new EndCardDependencies on each call.
 */
package di.module

import app.endcard.analytics.EndCardAnalytics
import app.endcard2.EndCardAnnouncer
import app.resources15.EndCardResources
import tv.host.ShelfHost

class EndCardFactory {

    fun createEndCard(
        resources: EndCardResources,
        analytics: EndCardAnalytics,
        endCardOpenedAnnouncer: EndCardAnnouncer
    ): ShelfHost =
        EndCardDependencies(
            resources,
            analytics,
            endCardOpenedAnnouncer
        )

}
