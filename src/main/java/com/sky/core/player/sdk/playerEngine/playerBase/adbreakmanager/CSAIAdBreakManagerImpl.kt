/*
 * Manages client-side ad breaks in three pieces of state: the stitched break list, the Helio break
 * map and the live stub list. For VOD, onAdBreaksReceived validates and stores the stitched form,
 * and processVodCSAIHelioAdBreaks later converts it to separate breaks and maps them. For live,
 * each chunk's breaks are mapped with their signal and appended to the map and the stitched list.
 * Missed breaks are dropped from the stitched list, and watched marks change the shared AdData
 * objects.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager

import com.comcast.helio.ads.AdBreak
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdStatus
import com.sky.core.player.addon.common.ads.AdStreamType
import com.sky.core.player.addon.common.ads.toSeparate
import com.sky.core.player.addon.common.ads.toStitched
import com.sky.core.player.addon.common.util.Collections
import logging.Logger

class CSAIAdBreakManagerImpl(
   private val mapper: AdBreakMapper
) : BaseMappingAdBreakManager(), CSAIAdBreakManager {
    private var stitchedAdBreaks: List<AdBreakData> = mutableListOf()
    private var liveStubCSAIAdBreaks: List<AdBreakData> = mutableListOf()

    /**
     * The first break that is not an Original Separate break throws IllegalArgumentException; an
     * empty list passes.
     */
    private fun ensureAdBreakOriginal(list: List<AdBreakData>) {
        if (list.isNotEmpty()) {
            list.forEach {
                if (!(it is AdBreakData.Original && it.streamType == AdStreamType.Separate)) {
                    throw IllegalArgumentException("${CSAIAdBreakManagerImpl::class.java.simpleName} only accepts AdBreakData.Original with AdStreamType.Separate!")
                }
            }
        }
    }

    /**
     * The live stub list is not reset here.
     */
    override fun clearAdBreaks() {
        adBreakMap = mapOf()
        stitchedAdBreaks = listOf()
    }

    /**
     * Returns the mapped break or null. Every stitched entry with the same start time is dropped,
     * so two breaks that share a start time are both removed.
     */
    override fun handleMissedOrExitedAdBreak(adBreakId: String): AdBreakData? =
        obtainMappedAdBreak(adBreakId)?.also { adBreakData ->
            // remove the missed adBreak from ad breaks
            // NOTE: stitchedAdBreaks are always originals
            stitchedAdBreaks = stitchedAdBreaks
                .filterNot { it.startTime == adBreakData.startTime }
        }

    /**
     * The watched copy is returned even when no break has this id; the stored ads change only when
     * the id is mapped.
     */
    override fun markCsaiAdAsWatched(adBreakId: String, ad: AdData): AdData {
        val outAd = ad.copy(status = AdStatus.Watched)
        adBreakMap.keys.firstOrNull { it.id == adBreakId }?.also {
            obtainMappedAdBreak(adBreakId)?.also { v ->
                v.ads?.also { ads ->
                    with(Collections) {
                        // Matches by identifier, so every ad in the break with that identifier is
                        // marked watched.
                        ads.filteredForEach(
                            { adData -> adData.identifier == ad.identifier },
                            { adData -> adData.status = AdStatus.Watched }
                        )
                    }
                    // The stitched breaks share these ad objects, so watched status reaches the
                    // stitched list without rebuilding it.
                }
            }
        }

        return outAd
    }

    override fun obtainAdBreaks(): List<AdBreakData> = stitchedAdBreaks

    override fun obtainLiveCSAIStubAdBreaks(): List<AdBreakData> = liveStubCSAIAdBreaks

    /**
     * Replaces the stitched list, unlike the live path, which appends to it.
     */
    override fun onAdBreaksReceived(adBreaks: List<AdBreakData>) {
        ensureAdBreakOriginal(adBreaks)
        stitchedAdBreaks = adBreaks.toStitched()
        Logger.d(TAG) { "onAdBreaksReceived stitchedAdBreaks ${incomingAdBreaksStr(stitchedAdBreaks)}" }
    }

    override fun onLiveCSAIStubAdBreaksReceived(stubAdBreaks: List<AdBreakData>) {
        liveStubCSAIAdBreaks = stubAdBreaks
    }

    override fun processLiveCSAIHelioAdBreaks(adBreaks: List<AdBreakData>, signal: Pair<Long, String>): List<AdBreak> {
        // If any pairs are mapped, they join the map and their breaks are appended in stitched
        // form. If none are mapped, the raw input is still appended and an empty list is returned.
        // With toMap, a duplicate AdBreak key keeps its last pair.
        return (mapper.mapAdBreaksToHelioAdBreaks(adBreaks, signal)
            .toMap()
            .takeIf { it.isNotEmpty() }
            ?.also {
                // Map plus-assign builds a new map in which incoming entries override existing
                // keys.
                adBreakMap += it
                stitchedAdBreaks += it.values.toStitched()
            }
            ?.keys
            ?: run {
                stitchedAdBreaks += adBreaks.toStitched()
                listOf<AdBreak>()
            }).also {
                Logger.d(TAG) { "processLiveCSAIHelioAdBreaks stitchedAdBreaks=${incomingAdBreaksStr(stitchedAdBreaks)}" }
            }
            .toList()
    }

    override fun processVodCSAIHelioAdBreaks(): List<AdBreak> {
        // The whole stitched list is mapped again on each call, and the returned keys include
        // breaks mapped earlier.
        adBreakMap += mapper.mapAdBreaksToHelioAdBreaks(stitchedAdBreaks.toSeparate())

        return adBreakMap.keys.toList()
    }

    companion object {
        const val TAG = "CSAIAdBreakManagerImpl"
    }
}
