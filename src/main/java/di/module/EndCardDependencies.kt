/*
 * Bundles the end-card resources, analytics and announcer into one ShelfHost, and exposes each
 * constructor argument unchanged through its overriding property.
 */
package di.module

import app.endcard.analytics.EndCardAnalytics
import app.endcard2.EndCardAnnouncer
import app.resources15.EndCardResources
import tv.host.ShelfHost

class EndCardDependencies(
    endCardResources: EndCardResources,
    endCardAnalytics: EndCardAnalytics,
    endCardOpenedAnnouncer: EndCardAnnouncer,
) : ShelfHost {

    /**
     * The private properties only feed the overrides below. Initializers run top to bottom, so
     * moving them after the overrides would leave those overrides null.
     */
    private val analytics: EndCardAnalytics = endCardAnalytics

    private val resources: EndCardResources = endCardResources

    override val endCardAnalytics: EndCardAnalytics = analytics

    override val endCardAnnouncer: EndCardAnnouncer = endCardOpenedAnnouncer

    override val resourceLookup: EndCardResources = resources

}
