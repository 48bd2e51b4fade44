/*
 * Runs when an ad instance starts. It marks the manager as playing an ad, then resolves the ad's
 * lazy metadata on the manager's scheduler. Once that resolves, it reads the ad's tracking,
 * Conviva, Moat and Hulu extensions, using empty defaults when one is missing. It builds a
 * ConvivaAdPayload from them and reports ad start, the PLAYING state and the last known bitrate to
 * the gateway.
 */
package com.cylara.cpc.player.analytics.conviva

import com.cylara.cpc.conviva.ConvivaAdPayload
import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.ads.extension.AdExtensionConviva
import com.cylara.cpc.player.ads.extension.AdExtensionHulu
import com.cylara.cpc.player.ads.extension.AdExtensionMoat
import com.cylara.cpc.player.ads.extension.AdExtensionTracking
import com.cylara.cpc.player.ads.metadata.AdsMetadata
import logging.Logger

internal class ConvivaManagerImplOnAdInstanceStartClosure(
    private val secondsElapsed: Float,
    private val event: AdPlaybackEvent,
    private val manager: ConvivaManagerImpl
) : () -> Unit {
    override fun invoke() {
        // The flag is set before metadata is resolved, so it is true even when lazyAdsMetadata is
        // null and no start event is ever sent.
        manager.isAdPlaying.set(true)

        // The Executor handed to Schedulers.from forwards each task to
        // manager.scheduler.scheduleDirect, so the metadata work is placed on the manager's
        // scheduler.
        val pendingResult = event.lazyAdsMetadata?.get(io.reactivex.rxjava3.schedulers.Schedulers.from { manager.scheduler.scheduleDirect(it) })
        pendingResult?.await { result: Result<AdsMetadata> ->
            val adsMetadata = result.getOrNull() ?: AdsMetadata()
            val ad = event.adInstance
            // Each extension is looked up by its class key and cast; a missing or mismatched entry
            // becomes a default instance.
            val obTracking =
                ad.extensions[AdExtensionTracking::class] as? AdExtensionTracking
                    ?: AdExtensionTracking()
            val obConviva =
                ad.extensions[AdExtensionConviva::class] as? AdExtensionConviva
                    ?: AdExtensionConviva()
            val obMoat =
                ad.extensions[AdExtensionMoat::class] as? AdExtensionMoat
                    ?: AdExtensionMoat()
            val obHulu =
                ad.extensions[AdExtensionHulu::class] as? AdExtensionHulu
                    ?: AdExtensionHulu()

            val resBreakId = obConviva.breakId
            val resAdPosition = obConviva.position
            val resAdID = obConviva.id
            // sequence is text: "3" gives 3, while a non-numeric value gives null and always
            // triggers the index warning below.
            val resAdIndex = obConviva.sequence.toIntOrNull()
            // Mismatches are only logged; the payload still uses the Conviva id with the ad's own
            // index.
            if (ad.id != resAdID) {
                Logger.warn("ConvivaManager", "[onAdInstanceStart] #conviva; #ads; warning: adInstance.id(%s) != convivaAdId(%s)", ad.id, resAdID)
            }
            if (resAdIndex == null || ad.index != resAdIndex) {
                Logger.warn("ConvivaManager", "[onAdInstanceStart] #conviva; #ads; warning: adInstance.index(%s) != convivaAdIndex(%s)", ad.index, resAdIndex)
            }

            // Break id, position and id come from the Conviva extension, while index, title and
            // duration come from the ad; toInt truncates the duration, so 15.9 becomes 15.
            val payload = ConvivaAdPayload(
                resBreakId,
                resAdPosition,
                resAdID,
                ad.index,
                ad.title,
                ad.durationInSeconds.toInt(),
                createConvivaAdMetadata(
                    ad.index,
                    obTracking,
                    obConviva,
                    obHulu,
                    obMoat,
                    adsMetadata
                )
            )
            manager.gateway.adInstanceEventStart(ad.id, payload)
            manager.gateway.setAdPlayerState(ConvivaPlayerState.PLAYING)
            // A value of -1 means no bitrate is known yet, so the ad bitrate is only sent once one
            // has been recorded.
            manager.lastBitrateKbps.get().let { if (it != -1) manager.gateway.setAdBitrate(it) }
        }
    }
}
