/*
 * Tracks live preroll ad breaks and the ad now playing until the main asset starts.
 * `onAdBreaksReceived` stores the breaks and points at the first ad.
 * `generateHelioLivePrerollSetUpDataPrePlayback` maps them through the mapper into `adBreakMap`,
 * and item transitions move the current break and ad by id lookup in that map. On error, the
 * current ad is recorded and the ads after it are kept, so that the next set-up call returns only
 * those together with the last errored ad. `onMainAssetStarting` ends preroll and clears the break
 * state.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager

import logging.Logger

import com.comcast.helio.ads.Ad
import com.comcast.helio.ads.AdBreak
import com.comcast.helio.ads.livepreroll.HelioErroredAdData
import com.comcast.helio.ads.livepreroll.HelioLivePrerollSetUpData
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

internal class LivePrerollAdBreakManagerImpl(
    private val mapper: AdBreakMapper
) : BaseMappingAdBreakManager(), LivePrerollAdBreakManager {

    private val tag = LivePrerollAdBreakManagerImpl::class.java.simpleName

    private var livePrerollAdBreaks: List<AdBreakData> = listOf()
    /**
     * Built from the empty list, so this and `currentAd` start as null until `onAdBreaksReceived`.
     */
    private var currentAdBreak: AdBreakData? = livePrerollAdBreaks.firstOrNull()
    private var currentAd: AdData? = currentAdBreak?.ads?.firstOrNull()

    /**
     * Only ever set to true, so once the main asset starts, `playingLivePreroll` stays false for
     * this instance.
     */
    private var mainAssetStarted: Boolean = false

    /**
     * Non-null only between an error and the next set-up call, which uses it once and resets it.
     */
    private var errorRecoveryAdBreaks: List<AdBreak>? = null
    /**
     * Grows with each error and is never cleared here. Only the last entry is sent.
     */
    private val helioErroredAdDataList: MutableList<HelioErroredAdData> = mutableListOf()

    /**
     * Leaves the current break and ad and the error recovery state untouched.
     */
    override fun clearAdBreaks() {
        livePrerollAdBreaks = listOf()
        adBreakMap = mapOf()
    }

    override fun generateHelioLivePrerollSetUpDataPrePlayback(): HelioLivePrerollSetUpData {
        val errorRecoveryAdBreaksNonNull = errorRecoveryAdBreaks
        // The error recovery path wins over a fresh mapping. It reuses the trimmed breaks rather
        // than remapping everything.
        return if (null != errorRecoveryAdBreaksNonNull) {
            errorRecoveryAdBreaks = null
            val helioErroredAdData = helioErroredAdDataList.lastOrNull()
            Logger.warn(tag) {
                "creating HelioLivePrerollSetUpData after error - adBreaks: $errorRecoveryAdBreaksNonNull, " +
                        "helioErroredAdData: $helioErroredAdData"
            }
            HelioLivePrerollSetUpData(
                helioAdBreaks = errorRecoveryAdBreaksNonNull,
                helioErroredAdData = helioErroredAdData
            )
        } else {
            // Replaces `adBreakMap`, which later transition lookups and error trimming depend on.
            // Breaks the mapper rejected are missing from both the map and the set-up data.
            adBreakMap = mapper.mapAdBreaksToHelioAdBreaks(
                adBreaks = livePrerollAdBreaks
            ).toMap()
            HelioLivePrerollSetUpData(helioAdBreaks = adBreakMap.keys.toList())
        }
    }

    override fun obtainAdBreaks(): List<AdBreakData> {
        return livePrerollAdBreaks
    }

    override fun updateCurrentAdBreakAndAd(adBreakAndAdIds: Pair<String, String>?): Pair<AdBreakData, AdData>? {
        if (null != adBreakAndAdIds) {
            val adBreakId = adBreakAndAdIds.first
            val adId = adBreakAndAdIds.second
            // When the break id is unknown, the previous break and ad are cleared, so the pair
            // lookup below fails.
            obtainMappedAdBreak(adBreakId)?.also { mappedAdBreak ->
                currentAdBreak = mappedAdBreak
                // An unknown ad id leaves `currentAd` null, and the pair check below then clears
                // both fields.
                currentAd = mappedAdBreak.ads.firstOrNull { it.identifier == adId }
            } ?: run {
                currentAdBreak = null
                currentAd = null
            }
            val adBreakAndAd = obtainCurrentAdBreakAndAd()
            return if (null != adBreakAndAd) {
                adBreakAndAd
            } else {
                Logger.error(tag) { "Ad break and/or ad data not found: $adBreakAndAdIds" }
                // Clearing both fields here keeps `obtainCurrentAdBreakAndAd` and
                // `obtainLivePrerollAdPosition` returning null after a failed lookup.
                currentAdBreak = null
                currentAd = null
                null
            }
        }
        // A null pair of ids means no ad is current.
        currentAdBreak = null
        currentAd = null
        return null
    }

    override fun obtainCurrentAdBreakAndAd(): Pair<AdBreakData, AdData>? {
        val currentAdBreakNonNull = currentAdBreak
        return if (null != currentAdBreakNonNull) {
            val currentAdNonNull = currentAd
            if (null != currentAdNonNull) {
                Pair(currentAdBreakNonNull, currentAdNonNull)
            } else {
                null
            }
        } else {
            null
        }
    }

    override fun obtainLivePrerollAdPosition(playerPosition: Long): LivePrerollAdPosition? {
        val currentAdBreakNonNull = currentAdBreak
        return if (null != currentAdBreakNonNull) {
            val currentAdNonNull = currentAd
            if (null != currentAdNonNull) {
                val positionInAdBreak = getPositionInAdBreak(
                    currentAdBreak = currentAdBreakNonNull,
                    currentAd = currentAdNonNull,
                    playerPosition = playerPosition
                )
                LivePrerollAdPosition(
                    adPositionMillis = playerPosition,
                    adBreakPositionMillis = positionInAdBreak,
                    ad = currentAdNonNull,
                    adBreak = currentAdBreakNonNull
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    override fun onAdBreaksReceived(
        adBreaks: List<AdBreakData>
    ) {
        livePrerollAdBreaks = adBreaks
        // A new list restarts tracking at its first break and that break's first ad.
        currentAdBreak = livePrerollAdBreaks.firstOrNull()
        currentAd = currentAdBreak?.ads?.firstOrNull()
        Logger.warn(tag) { "onAdBreaksReceived livePrerollAdBreaks ${incomingAdBreaksStr(livePrerollAdBreaks)}" }
    }

    override fun playingLivePreroll(): Boolean {
        return !mainAssetStarted
    }

    override fun onLivePrerollError() {
        val currentAdBreakIdentifier = currentAdBreak?.identifier
        val currentAdNonNull = currentAd
        // With no current ad, nothing is recorded. Trimming below then matches no ad and yields an
        // empty list, which the next set-up call sends.
        if (null != currentAdBreakIdentifier && null != currentAdNonNull) {
            setAdAsErrored(currentAdBreakIdentifier, currentAdNonNull.identifier)
        }
        generateErrorRecoveryHelioAdBreaks()
    }

    override fun onLivePrerollItemTransition(adBreakId: String, adId: String) {
        updateCurrentAdBreakAndAd(Pair(adBreakId, adId))
    }

    override fun onMainAssetStarting() {
        // Setting the flag first, then clearing, leaves no current ad or breaks once the main
        // asset begins.
        mainAssetStarted = true
        currentAdBreak = null
        currentAd = null
        clearAdBreaks()
    }

    private fun setAdAsErrored(adBreakId: String, adId: String) {
        helioErroredAdDataList += HelioErroredAdData(adBreakId, adId)
        Logger.warn(tag) { "setAdAsErrored - helioErroredAdDataList: $helioErroredAdDataList" }
    }

    /**
     * Sums the durations of the ads before the current one, found by equality, and adds the player
     * position. With durations 15000 and 20000 before the third ad and a position of 5000, the
     * result is 40000. If the current ad isn't in the break, every ad's duration is summed.
     */
    private fun getPositionInAdBreak(
        currentAdBreak: AdBreakData,
        currentAd: AdData,
        playerPosition: Long
    ): Long = currentAdBreak.ads.takeWhile { it != currentAd }.fold(0L) { acc, ad ->
        acc + ad.duration
    } + playerPosition

    // Keeps only the ads that come after the current (errored) ad.
    private fun generateErrorRecoveryHelioAdBreaks() {
        var populate = false
        val currentAdBreakIdentifier = currentAdBreak?.identifier
        val currentAdIdentifier = currentAd?.identifier
        // Walks the breaks in mapping order. `populate` turns on at the current ad and stays on
        // into later breaks, so that break's later ads and all following ads are kept. For breaks
        // B1[a1,a2] and B2[a3], an error on a1 gives B1[a2] and B2[a3]. An error on a2 drops B1
        // and gives B2[a3]. Breaks left with no ads become null and are removed.
        errorRecoveryAdBreaks = adBreakMap.keys.toList().mapNotNull { adBreak ->
            val ads: MutableList<Ad> = mutableListOf()
            adBreak.ads.forEach { ad ->
                if (!populate && adBreak.id == currentAdBreakIdentifier && ad.id == currentAdIdentifier) {
                    populate = true
                    return@forEach
                }
                if (populate) {
                    ads += ad
                }
            }
            if (populate && ads.isNotEmpty()) adBreak.copy(ads = ads) else null
        }
    }
}
