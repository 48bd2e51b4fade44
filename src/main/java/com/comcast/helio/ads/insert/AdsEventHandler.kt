/*
 * Turns the player's current ad break and ad indices into subscription events for break start and
 * complete, ad start and complete, and insertion failure. It keeps the last reported position in
 * currentAdBreakIndex and currentAdIndex. String-keyed sets ensure each event fires at most once
 * until a seek discontinuity clears them. The updatePlaybackStateOnAdComplete callback runs before
 * an ad-complete event is sent.
 */
package com.comcast.helio.ads.insert

import androidx.media3.common.Player.DISCONTINUITY_REASON_SEEK

import com.comcast.helio.subscription.AdBreakCompleteEvent
import com.comcast.helio.subscription.AdBreakStartedEvent
import com.comcast.helio.subscription.AdCompleteEvent
import com.comcast.helio.subscription.AdInsertionFailureEvent
import com.comcast.helio.subscription.AdStartedEvent
import com.comcast.helio.subscription.EventSubscriptionManager

import java.io.IOException

internal class AdsEventHandler(
    private val eventSubscriptionManager: EventSubscriptionManager,
    private val adBreakIds: List<String>,
    private val adIds: List<List<String>>,
    private val updatePlaybackStateOnAdComplete: (Int, Int) -> Boolean,
) {
    /**
     * A value of -1 means no ad has been reported since construction or the last seek.
     */
    private var currentAdIndex = -1
    private var currentAdBreakIndex = -1
    /**
     * Keys are break indices as strings. The other two sets use "break/ad" keys.
     */
    private val adBreakStartedEvents = mutableSetOf<String>()
    private val adStartedEvents = mutableSetOf<String>()
    private val adCompletedEvents = mutableSetOf<String>()

    /**
     * Example: moving from 0/1 to 1/0 emits break complete 0, break started 1, then runs
     * callback(0,1) and sends ad complete 0/1, then sends ad started 1/0.
     */
    private fun onAdStarted(adBreakIndex: Int, adIndexInAdBreak: Int) {
        if (currentAdBreakIndex == -1) {
            if (!adBreakStartedEvents.contains(adBreakIndex.toString())) {
                eventSubscriptionManager.handleEvent(
                    AdBreakStartedEvent(adBreakIds[adBreakIndex]),
                )
                adBreakStartedEvents.add(adBreakIndex.toString())
            }
        } else {
            // This path neither checks nor records adBreakStartedEvents, so a move to a later
            // break always emits the pair.
            if (currentAdBreakIndex < adBreakIndex) {
                eventSubscriptionManager.handleEvent(
                    AdBreakCompleteEvent(adBreakIds[currentAdBreakIndex]),
                )
                eventSubscriptionManager.handleEvent(
                    AdBreakStartedEvent(adBreakIds[adBreakIndex]),
                )
            }
            // The callback's Boolean result is ignored here, unlike in the not-playing branch
            // below.
            if (!adCompletedEvents.contains("$currentAdBreakIndex/$currentAdIndex")) {
                updatePlaybackStateOnAdComplete(currentAdBreakIndex, currentAdIndex)
                eventSubscriptionManager.handleEvent(
                    AdCompleteEvent(adBreakIds[currentAdBreakIndex], adIds[currentAdBreakIndex][currentAdIndex]),
                )
                adCompletedEvents.add("$currentAdBreakIndex/$currentAdIndex")
            }
        }
        if (!adStartedEvents.contains("$adBreakIndex/$adIndexInAdBreak")) {
            eventSubscriptionManager.handleEvent(
                AdStartedEvent(adBreakIds[adBreakIndex], adIds[adBreakIndex][adIndexInAdBreak]),
            )
            adStartedEvents.add("$adBreakIndex/$adIndexInAdBreak")
        }
    }

    /**
     * Repeated calls with unchanged indices return immediately. When not playing an ad, the stored
     * ad is completed only if the callback reports a change, and the stored break is always
     * completed. The new indices are then stored.
     */
    internal fun handleAdEvents(adBreakIndex: Int, adIndexInAdBreak: Int, isPlayingAd: Boolean) {
        if (currentAdBreakIndex == adBreakIndex && currentAdIndex == adIndexInAdBreak) {
            return
        }
        if (isPlayingAd) {
            onAdStarted(adBreakIndex, adIndexInAdBreak)
        } else {
            if (updatePlaybackStateOnAdComplete(currentAdBreakIndex, currentAdIndex)) {
                eventSubscriptionManager.handleEvent(
                    AdCompleteEvent(adBreakIds[currentAdBreakIndex], adIds[currentAdBreakIndex][currentAdIndex]),
                )
            }
            eventSubscriptionManager.handleEvent(
                AdBreakCompleteEvent(adBreakIds[currentAdBreakIndex]),
            )
        }
        currentAdBreakIndex = adBreakIndex
        currentAdIndex = adIndexInAdBreak
    }

    /**
     * The failed ad is pre-marked as started and completed. onAdStarted then emits only the break
     * transitions and the previous ad's completion, and that ad is never completed again.
     * Recording it as current makes the next transition start from it.
     */
    internal fun handleInsertionFailure(adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException) {
        adCompletedEvents.add("$adGroupIndex/$adIndexInAdGroup")
        adStartedEvents.add("$adGroupIndex/$adIndexInAdGroup")
        onAdStarted(adGroupIndex, adIndexInAdGroup)
        currentAdBreakIndex = adGroupIndex
        currentAdIndex = adIndexInAdGroup
        eventSubscriptionManager.handleEvent(
            AdInsertionFailureEvent(adBreakIds[adGroupIndex], adIds[adGroupIndex][adIndexInAdGroup], exception),
        )
    }

    /**
     * A seek forgets all history, so events for ads already seen can fire again afterwards.
     */
    internal fun handleOnPositionDiscontinuity(reason: Int, adBreakIndex: Int, adIndexInAdBreak: Int, isPlayingAd: Boolean) {
        if (reason == DISCONTINUITY_REASON_SEEK) {
            currentAdIndex = -1
            currentAdBreakIndex = -1
            adBreakStartedEvents.clear()
            adStartedEvents.clear()
            adCompletedEvents.clear()
        } else {
            handleAdEvents(adBreakIndex, adIndexInAdBreak, isPlayingAd)
        }
    }
}
