/*
 * On ad-instance start, this records the start time on the plugin. It then zips the ad metadata
 * with the Chromecast state and builds an ad-start record through AdInstanceStartFactory. Finally
 * it dispatches the record and logs any failure.
 */
package com.cylara.cpc.player.plugin.mparticle

import com.cylara.cpc.player.ads.AdPlaybackEvent
import app.logging.Log2
import io.reactivex.rxjava3.kotlin.zipWith

internal class MParticlePlayerPluginOnAdInstanceStartClosure(
    private val secondsElapsed: Float,
    private val event: AdPlaybackEvent,
    private val plugin: MParticlePlayerPlugin
) : () -> Unit {
    override fun invoke() {
        Log2.debug("MParticlePlayerPlugin", "[onAdInstanceStart] secondsElapsed: %s, adBreakId: %s, adInstanceId: %s",
            secondsElapsed,
            event.adBreak.id,
            event.adInstance.id
        )

        // The start time is set before the chain runs, so it is stored even when no metadata is
        // available and no event fires.
        plugin.adStartTime.set(plugin.now)

        // Pairs the ad metadata with the Chromecast state before building the event
        with(plugin) { event.getAdsMetadata("onAdInstanceStart") }?.let {
            // If getAdsMetadata returns null, the safe calls skip the whole chain and nothing is
            // dispatched or logged. Otherwise the zipped pair lists the metadata first and the
            // Chromecast flag second.
            it.zipWith(plugin.isChromecastConnected("onAdInstanceStart"))
        }?.map(AdInstanceStartFactory(event, plugin))
        ?.doOnSuccess(AdInstanceStartDispatch(plugin))
        ?.doOnError(AdInstanceStartErrorLogger)
        ?.ignoreElement()
        ?.onErrorComplete()
        ?.subscribe()

    }
}
