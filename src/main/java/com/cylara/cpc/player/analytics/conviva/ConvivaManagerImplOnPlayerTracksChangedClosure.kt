/*
 * Splits a tracks change into audio and text tracks by destructuring order. The text track name is
 * stored in manager.ccLanguage, and the audio name goes to the gateway.
 */
package com.cylara.cpc.player.analytics.conviva

import com.cylara.cpc.player.PlayerTracksChanged

internal class ConvivaManagerImplOnPlayerTracksChangedClosure(
    private val tracksChanged: PlayerTracksChanged,
    private val manager: ConvivaManagerImpl
) : () -> Unit {
    override fun invoke() {
        val (audio, text) = tracksChanged
        manager.ccLanguage = text.name
        manager.gateway.setLanguage(audio.name)
    }
}
