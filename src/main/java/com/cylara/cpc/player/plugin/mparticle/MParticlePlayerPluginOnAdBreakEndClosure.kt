/*
 * Runs when an ad break ends. It logs the break and instance ids, reads the Chromecast state, and
 * passes it through the map, success and error steps built for this event.
 */
package com.cylara.cpc.player.plugin.mparticle

import com.cylara.cpc.player.ads.AdPlaybackEvent
import app.logging.Log2

/**
 * The plugin is read when the chain runs, not when this object is built, so media and caption
 * settings reflect that moment.
 */
internal class MParticlePlayerPluginOnAdBreakEndClosure (
    private val secondsElapsed: Float,
    private val event: AdPlaybackEvent,
    private val plugin: MParticlePlayerPlugin
) : () -> Unit {
    /**
     * onErrorComplete comes after doOnError, so failures are logged and then swallowed. The
     * returned disposable is not kept.
     */
    override fun invoke() {
        Log2.debug("MParticlePlayerPlugin", "[onAdBreakEnd] secondsElapsed: %s, adBreakId: %s, adInstanceId: %s",
            secondsElapsed,
            event.adBreak.id,
            event.adInstance.id
        )

        // Build the ad event from the Chromecast state, dispatch it and log failures
        plugin.isChromecastConnected("onAdBreakEnd")
            .map(MParticlePlayerPluginOnAdBreakEndClosure1x1(event, plugin))
            .doOnSuccess(MParticlePlayerPluginOnAdBreakEndClosure1x2(plugin))
            .doOnError(MParticlePlayerPluginOnAdBreakEndClosure1x3)
            .ignoreElement()
            .onErrorComplete()
            .subscribe()

    }
}
