package tv.host

import activity.Dependencies
import app.endcard.analytics.EndCardAnalytics
import app.endcard2.EndCardAnnouncer
import app.resources15.ResourceLookup

/**
 * Interface specifying the layer between the shelf and the containing UI.
 */
interface ShelfHost : Dependencies {

    /**
     * Allows access to the global carousel state
     */
    val endCardAnalytics: EndCardAnalytics

    /**
     * Allows the container UI to track the state of the shelf that is visible
     */
    val endCardAnnouncer: EndCardAnnouncer

    /**
     * Allows a shelf to inform the container UI of the playback state
     */
    val resourceLookup : ResourceLookup
}
