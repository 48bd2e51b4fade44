package com.comcast.helio.api.player

import com.comcast.helio.subscription.EventSubscriptionManager

/**
 * Makes the player components that depend on the adaptive strategy, and holds the manager their
 * events go to.
 */
interface PlayerComponentFactory {
    var eventSubscriptionManager: EventSubscriptionManager?

    fun createPlayerSettingsResolver(): PlayerSettingsResolver
}
