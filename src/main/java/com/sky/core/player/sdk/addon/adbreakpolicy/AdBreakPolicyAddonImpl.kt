/*
 * Decides which ad breaks must play when playback starts or when the user seeks. It only activates
 * for on-demand style assets. Position updates accumulate how much content has played since the
 * last ad break, and the end of each ad break resets that count. Seeking uses this count, the seek
 * range and the watched status of ads, all under the rules, to filter the breaks. The resulting
 * list is then trimmed by the enforcement strategy.
 */
package com.sky.core.player.sdk.addon.adbreakpolicy

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.ads.AdStatus
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class AdBreakPolicyAddonImpl(
    val rules: AdBreakSeekRules,
) : AdBreakPolicyAddon, AdListener {
    /**
     * Starts at zero, so the first update's delta equals its absolute position.
     */
    private var lastRecordedPosition = 0L
    /**
     * Milliseconds of content played since the last ad break ended. hasAdBreaksInRange reads it to
     * decide whether enough content has played to enforce another break.
     */
    var contentPlaybackTimeSinceAd: Long = 0

    override fun name() = "adBreakPolicy"

    override fun shouldSkipWatchedAdBreaks(): Boolean = !rules.ignoreWatchedFlag

    /**
     * Watched breaks are skipped only for VOD playback types, and only while the rules do not
     * ignore the watched flag.
     */
    override fun shouldSkipWatchedAdBreaks(playbackType: CommonPlaybackType): Boolean =
        !rules.ignoreWatchedFlag && playbackType.isVod

    /**
     * The exhaustive when forces any new playback type to be classified. Returning false for live,
     * linear, preview and download assets keeps the addon inactive for them.
     */
    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata,
    ): Boolean =
        when (sessionItem.assetType) {
            CommonPlaybackType.Vod,
            CommonPlaybackType.VodStb,
            CommonPlaybackType.Clip,
            CommonPlaybackType.FullEventReplay,
            -> true

            CommonPlaybackType.LiveStb,
            CommonPlaybackType.Linear,
            CommonPlaybackType.Preview,
            CommonPlaybackType.SingleLiveEvent,
            CommonPlaybackType.Download,
            -> false
        }

    override fun playbackCurrentTimeChangedWithoutSSAI(currentPositionMS: Long) {
        // Using abs lets backward moves count too. For example, 10,000 then 11,000 adds 1,000,
        // while 10,000 then 40,000 adds nothing because 30,000 is at least the 2,000 threshold.
        val timeDelta = abs(currentPositionMS - lastRecordedPosition)

        // Larger jumps are treated as seeks and do not count as watched content
        if (timeDelta < SEEK_DETECTION_THRESHOLD) {
            contentPlaybackTimeSinceAd += timeDelta
        }

        // Updated even after a jump, so the next delta is measured from the new position.
        lastRecordedPosition = currentPositionMS
    }

    override fun onAdBreakEnded(adBreak: AdBreakData) {
        contentPlaybackTimeSinceAd = 0
    }

    private fun hasAdBreaksInRange(
        seekStartMs: Long,
        seekEndMS: Long,
        adBreak: AdBreakData,
        seenAtLeastOneAdBreakInFull: Boolean,
    ): Boolean {
        // The rule is in seconds; for example, 30 becomes 30,000 ms.
        val contentPlaybackTimeThreshold =
            rules.contentPlaybackThreshold.seconds.inWholeMilliseconds

        val hasPlayedEnoughContent = contentPlaybackTimeSinceAd > contentPlaybackTimeThreshold

        // Once any break has been watched in full, a break is enforced only after enough content
        // has played since the last ad, unless the rules ignore content playback time.
        if (seenAtLeastOneAdBreakInFull && !rules.ignoreContentPlaybackTime && !hasPlayedEnoughContent) {
            return false
        }

        // The range is inclusive; a backward seek with start greater than end gives an empty
        // range, so no break matches.
        if (adBreak.startTime !in seekStartMs..seekEndMS) {
            return false
        }

        return adBreak.ads.any { it.status == AdStatus.Unwatched || rules.ignoreWatchedFlag }
    }

    /**
     * A break with no ads never counts as watched in full.
     */
    private fun isWatchedInFull(adBreak: AdBreakData): Boolean = adBreak.ads.isNotEmpty() && adBreak.ads.all { it.status == AdStatus.Watched }

    override fun getEnforcedBreaksForPlaybackStart(
        startTimeMS: Long,
        adBreaks: List<AdBreakData>,
    ): List<AdBreakData> {
        // Starting at zero enforces only pre-rolls.
        if (startTimeMS == 0L) {
            return adBreaks.filter { it.positionWithinStream?.type == AdPositionType.PreRoll }
        }
        // Mid-rolls match on whole seconds, so a break at 65,900 ms matches a start of 65,400 ms
        // because both give 65.
        return adBreaks.filter {
            it.startTime.milliseconds.inWholeSeconds ==
                startTimeMS.milliseconds.inWholeSeconds &&
                it.positionWithinStream?.type == AdPositionType.MidRoll
        }
    }

    override fun getEnforcedBreaksForSeeking(
        seekStartMs: Long,
        seekEndMS: Long,
        adBreaks: List<AdBreakData>,
    ): List<AdBreakData> {
        val seenAtLeastOneAdBreakInFull = adBreaks.any { isWatchedInFull(it) }

        val enforcableBreaks =
            adBreaks
                .filter { adBreak ->
                    hasAdBreaksInRange(
                        seekStartMs,
                        seekEndMS,
                        adBreak,
                        seenAtLeastOneAdBreakInFull,
                    )
                }.toMutableList()

        // With alwaysShowPreroll this only records whether a pre-roll survived filtering;
        // otherwise the predicate's matches are removed and the flag is false.
        val skippedPreRollWillBeEnforced =
            if (rules.alwaysShowPreroll) {
                enforcableBreaks.any { it.positionWithinStream?.type == AdPositionType.PreRoll }
            } else {
                enforcableBreaks.removeAll(AdBreakPolicyAddonImplGetEnforcedBreaksForSeekingDidSkipEnforcedPreRollClosure2)
                false
            }

        val isMidRollInBreaks = enforcableBreaks.any { it.positionWithinStream?.type == AdPositionType.MidRoll }

        val adBreaksToBeEnforced =
            when {
                // Only forward seeks, where start is before end, can enforce breaks.
                enforcableBreaks.isNotEmpty() && seekStartMs < seekEndMS && adBreaks.isNotEmpty() -> {
                    val singleEnforcedMidRollOrPreRollWillBeEnforced =
                        enforcableBreaks.size == 1 && (isMidRollInBreaks || skippedPreRollWillBeEnforced)

                    when {
                        // A lone mid-roll or kept pre-roll bypasses the strategy limit.
                        singleEnforcedMidRollOrPreRollWillBeEnforced -> enforcableBreaks
                        else ->
                            when (rules.enforcementStrategy) {
                                // The filter keeps input order; CLOSEST takes the last
                                // maxAdBreaksToPlayOnSeek entries and FURTHEST the first. For
                                // example, with three matches and a limit of 1, CLOSEST returns
                                // the third and FURTHEST the first.
                                AdBreakSeekPolicyEnforcementStrategy.CLOSEST -> enforcableBreaks.takeLast(rules.maxAdBreaksToPlayOnSeek)
                                AdBreakSeekPolicyEnforcementStrategy.FURTHEST -> enforcableBreaks.take(rules.maxAdBreaksToPlayOnSeek)
                                AdBreakSeekPolicyEnforcementStrategy.ALL -> enforcableBreaks
                            }
                    }
                }
                else -> emptyList()
            }

        return adBreaksToBeEnforced
    }

    companion object {
        /**
         * Milliseconds; position deltas at or above this count as seeks.
         */
        private const val SEEK_DETECTION_THRESHOLD = 2000L
    }
}
