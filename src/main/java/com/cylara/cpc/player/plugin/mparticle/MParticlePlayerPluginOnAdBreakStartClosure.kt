/*
 * Runs at an ad-break start. It logs the ids, reads the Chromecast state, and turns it into a
 * pod-start event with AdBreakStartPodFactory. It then dispatches the event and logs any failure.
 */
package com.cylara.cpc.player.plugin.mparticle

import com.cylara.cpc.player.ads.AdPlaybackEvent
import app.logging.Log2

internal class MParticlePlayerPluginOnAdBreakStartClosure (
    private val secondsElapsed: Float,
    private val event: AdPlaybackEvent,
    private val plugin: MParticlePlayerPlugin
) : () -> Unit  {
    /**
     * A factory throw is logged by doOnError and then dropped by onErrorComplete. The subscription
     * is never stored, so nothing cancels it.
     */
    override fun invoke() {
        Log2.debug("MParticlePlayerPlugin", "[onAdBreakStart] secondsElapsed: %s, adBreakId: %s, adInstanceId: %s",
            secondsElapsed,
            event.adBreak.id,
            event.adInstance.id
        )

        // Build the ad event from the Chromecast state, dispatch it and log failures
        plugin.isChromecastConnected("onAdBreakStart")
            .map(AdBreakStartPodFactory(event, plugin))
            .doOnSuccess(AdBreakStartDispatch(plugin))
            .doOnError(AdBreakStartErrorLogger)
            .ignoreElement()
            .onErrorComplete()
            .subscribe()

    }
}
