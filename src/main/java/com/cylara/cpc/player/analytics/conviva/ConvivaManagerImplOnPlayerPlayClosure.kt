/*
 * On play, makes sure a gateway session is started and then sets its stream URL to the master
 * manifest URI, in that order.
 */
package com.cylara.cpc.player.analytics.conviva

import com.cylara.cpc.player.Media

internal class ConvivaManagerImplOnPlayerPlayClosure(
    private val masterManifestUri: String,
    private val media: Media,
    private val manager: ConvivaManagerImpl
) : () -> Unit {
    override fun invoke() {
        manager.gateway.ensureSessionStarted()
        manager.gateway.setStreamUrl(masterManifestUri)
    }
}
