package com.sky.core.player.sdk.addon.ad

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.Quartile

/**
 * Utility class representing a dispatcher for quartile progress.
 *
 * Progress for a quartile is determined off of [duration].
 *
 * @property duration Duration for the ad.
 */
internal class AdQuartileEventDispatcher(val duration: Long) {

    /**
     * Ad and companion dispatch share this state, so interleaving them on one instance compares
     * against each other's last quartile.
     */
    private var previousQuartile: Quartile = Quartile.UNKNOWN
    private var currentQuartile: Quartile = Quartile.UNKNOWN

    /**
     * A utility method dictating when quartile progress happened for the [duration]
     */
    private fun getQuartileFor(adPositionMs: Long): Quartile {
        // A zero duration gives Infinity or NaN here, which falls through to UNKNOWN.
        val adPositionInPercentage = adPositionMs.toDouble() / duration.toDouble()
        return when {
            // The ranges share their endpoints, so the first match wins: exactly 0.5 is
            // FIRST_QUARTILE and exactly 0.75 is MID_POINT. For example, 5000 ms of a 10000 ms ad
            // gives 0.5 and reports FIRST_QUARTILE.
            adPositionInPercentage in (0.25..0.5) -> Quartile.FIRST_QUARTILE
            adPositionInPercentage in (0.5..0.75) -> Quartile.MID_POINT
            // Positions below 25% or past the duration map to UNKNOWN, and a move into UNKNOWN
            // also counts as a change.
            adPositionInPercentage in (0.75..1.0) -> Quartile.THIRD_QUARTILE
            else -> Quartile.UNKNOWN
        }
    }

    /**
     * Dispatches an event representing that the [adPositionMs] has progressed to a new quartile for the [duration].
     *
     * The event is only triggered when the quartile from [getQuartileFor] differs from [previousQuartile].
     */
    fun dispatchEventOnce(
        adPositionMs: Long,
        callback: (Quartile, AdData, AdBreakData) -> Unit,
        adData: AdData,
        adBreak: AdBreakData
    ) {
        // Only adjacent calls are compared, so returning to an earlier quartile after a seek fires
        // that quartile again.
        previousQuartile = currentQuartile
        val currentQuartile = getQuartileFor(adPositionMs)
        this.currentQuartile = currentQuartile
        // Only notify when the quartile has changed
        if (currentQuartile != previousQuartile) {
            callback.invoke(currentQuartile, adData, adBreak)
        }
    }

    /**
     * Invokes the callback with [Quartile.VIEWED_TO_COMPLETION] progress
     * @param callback
     * @param adData
     * @param adBreak
     */
    fun dispatchCompletionEvent(
        callback: (Quartile, AdData, AdBreakData) -> Unit,
        adData: AdData,
        adBreak: AdBreakData
    ) {
        // Sent on every call with no once-only check; callers must avoid repeating it.
        val completeQuartile = Quartile.VIEWED_TO_COMPLETION
        callback.invoke(completeQuartile, adData, adBreak)
    }

    fun dispatchCompanionEventOnce(
        adPositionMs: Long,
        callback: (Quartile, CompanionAdData, CompanionAdBreakData) -> Unit,
        companionAdData: CompanionAdData,
        companionAdBreak: CompanionAdBreakData
    ) {
        previousQuartile = currentQuartile
        val currentQuartile = getQuartileFor(adPositionMs)
        this.currentQuartile = currentQuartile
        // Only notify when the quartile has changed
        if (currentQuartile != previousQuartile) {
            callback.invoke(currentQuartile, companionAdData, companionAdBreak)
        }
    }
    fun dispatchCompanionCompletionEvent(
        callback: (Quartile, CompanionAdData, CompanionAdBreakData) -> Unit,
        adData: CompanionAdData,
        adBreak: CompanionAdBreakData
    ) {
        val completeQuartile = Quartile.VIEWED_TO_COMPLETION
        callback.invoke(completeQuartile, adData, adBreak)
    }
}
