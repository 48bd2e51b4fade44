/*
 * Suspend callback that hands each received Leap straight to the player's onLeapUpdated and waits
 * for it.
 */
package com.solroria.main

import com.solroria.common.models.leap.Leap

internal class AdSupportedPlayerRegisterSubscriptionsClosure1x1(private val player: AdSupportedPlayer) : suspend (Leap) -> Unit {
    override suspend operator fun invoke(leap: Leap) {
        player.onLeapUpdated(leap)
    }
}
