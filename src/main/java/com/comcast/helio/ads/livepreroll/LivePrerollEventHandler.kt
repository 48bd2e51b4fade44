/*
 * Turns live preroll media item transitions into ad lifecycle events. It reads the AdIdInfo
 * attached as each item's adsId and compares it with the stored break and ad ids, then sends break
 * and ad start and complete events through the EventSubscriptionManager. setPlayer must be called
 * for any callbacks to arrive. The first item without ad ids ends the preroll: the handler sends
 * LivePrerollCompleteEvent and detaches from the player. AdCompleteEvent is never sent for the ad
 * named in helioErroredAdData.
 */
package com.comcast.helio.ads.livepreroll

import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.comcast.helio.source.dash.DashUrlLivePrerollMediaSourceBuildStrategy
import com.comcast.helio.subscription.AdBreakCompleteEvent
import com.comcast.helio.subscription.AdBreakStartedEvent
import com.comcast.helio.subscription.AdCompleteEvent
import com.comcast.helio.subscription.AdStartedEvent
import com.comcast.helio.subscription.Event
import com.comcast.helio.subscription.EventSubscriptionManager
import com.comcast.helio.subscription.LivePrerollCompleteEvent

internal class LivePrerollEventHandler(
    private val eventSubscriptionManager: EventSubscriptionManager,
    private val helioErroredAdData: HelioErroredAdData? = null
) : Player.Listener {

    private var player: Player? = null

    /**
     * Starting from the errored ad's ids makes its next item a continuation, not a first start.
     * Example: errored (b1, a1) then item (b1, a2) gives no AdCompleteEvent and only
     * AdStartedEvent(b1, a2).
     */
    private var currentBreakId: String =
        helioErroredAdData?.adBreakId ?: DEFAULT_INITIAL_AD_BREAK_ID
    private var currentAdId: String =
        helioErroredAdData?.adId ?: DEFAULT_INITIAL_AD_ID

    init {
        Log.d(TAG, "init - helioErroredAdData: $helioErroredAdData, currentBreakId: $currentBreakId, currentAdId: $currentAdId")
    }

    /**
     * True when a real break was playing and the new break id differs.
     */
    private fun isAdBreakTransition(
        prevAdBreakId: String,
        newBreakId: String
    ) = (prevAdBreakId != DEFAULT_INITIAL_AD_BREAK_ID &&
            prevAdBreakId != newBreakId)


    /**
     * True when the break is unchanged and the ad changed from a real previous ad.
     */
    private fun isAdTransitionWithinBreak(
        prevAdBreakId: String,
        newBreakId: String,
        prevAdId: String,
        newAdId: String
    ) = (prevAdBreakId == newBreakId &&
            prevAdId != newAdId &&
            prevAdId != DEFAULT_INITIAL_AD_ID)


    /**
     * True only when no break has been recorded yet and a new break id appears.
     */
    private fun isFirstAdBreakStart(
        prevAdBreakId: String,
        newBreakId: String
    ) = (newBreakId != prevAdBreakId &&
            prevAdBreakId == DEFAULT_INITIAL_AD_BREAK_ID)


    /**
     * True when a real break was playing and the new item carries no break id.
     */
    private fun isLastAdBreakEnd(
        prevAdBreakId: String,
        newBreakId: String?
    ) = (prevAdBreakId != DEFAULT_INITIAL_AD_BREAK_ID &&
            newBreakId == null)


    // Reads the ad break and ad ids attached as the ads id of the media item's ads configuration
    private fun obtainAdId(mediaItem: MediaItem?): DashUrlLivePrerollMediaSourceBuildStrategy.AdIdInfo? {
        // Yields null when any link is missing or the adsId is not an AdIdInfo.
        return mediaItem
            ?.localConfiguration
            ?.adsConfiguration
            ?.adsId as? DashUrlLivePrerollMediaSourceBuildStrategy.AdIdInfo
    }

    private fun maybeSendAdCompleteEvent(adBreakId: String, adId: String) {
        if (helioErroredAdData != null &&
            helioErroredAdData.adBreakId == adBreakId &&
            helioErroredAdData.adId == adId
        ) {
            Log.d(TAG, "not sending AdCompleteEvent: $adBreakId / $adId was marked as errored!")
        } else {
            sendEvent(AdCompleteEvent(adBreakId, adId))
        }
    }

    fun setPlayer(player: Player) {
        // Detaching from the previous player first stops it from delivering transitions to this
        // handler.
        this.player?.removeListener(this) // clear old player
        this.player = player
        player.addListener(this)
    }

    private fun removeAsListener() {
        player?.removeListener(this)
        player = null
    }

    /**
     * The checks below run in order and each returns after sending. An item whose ids equal the
     * stored ones matches none of them and sends nothing.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val adIdInfo = obtainAdId(mediaItem)
        val newBreakId = adIdInfo?.adBreakId
        val newAdId = adIdInfo?.adId
        val prevAdId = currentAdId
        val prevAdBreakId = currentBreakId

        Log.d(TAG, "onMediaItemTransition prevAdBreakId: $prevAdBreakId, newBreakId: $newBreakId, prevAdId: $prevAdId, newAdId: $newAdId")

        // The stored ids go back to the sentinels. The ad and the break are completed only if a
        // real break was active. LivePrerollCompleteEvent is always sent, even carrying the
        // sentinel id, and the handler then stops listening.
        if (newAdId == null || newBreakId == null) {
            currentBreakId = DEFAULT_INITIAL_AD_BREAK_ID
            currentAdId = DEFAULT_INITIAL_AD_ID

            if (isLastAdBreakEnd(prevAdBreakId, newBreakId)) {
                maybeSendAdCompleteEvent(prevAdBreakId, prevAdId)
                sendEvent(AdBreakCompleteEvent(prevAdBreakId))
            }
            sendEvent(LivePrerollCompleteEvent(prevAdBreakId))
            removeAsListener()
            return
        }

        currentBreakId = newBreakId
        currentAdId = newAdId

        // Sends break start then ad start, in that order.
        if (isFirstAdBreakStart(prevAdBreakId, newBreakId)) {
            sendEvent(AdBreakStartedEvent(newBreakId))
            sendEvent(AdStartedEvent(newBreakId, newAdId))
            return
        }

        if (isAdTransitionWithinBreak(prevAdBreakId, newBreakId, prevAdId, newAdId)) {
            maybeSendAdCompleteEvent(prevAdBreakId, prevAdId)
            sendEvent(AdStartedEvent(prevAdBreakId, newAdId))
            return
        }

        // Completes the old ad and break before starting the new break and its first ad.
        if (isAdBreakTransition(prevAdBreakId, newBreakId)) {
            maybeSendAdCompleteEvent(prevAdBreakId, prevAdId)
            sendEvent(AdBreakCompleteEvent(prevAdBreakId))
            sendEvent(AdBreakStartedEvent(newBreakId))
            sendEvent(AdStartedEvent(newBreakId, newAdId))
            return
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Log.d(TAG, "onIsPlayingChanged isPlaying: $isPlaying")
    }

    private fun sendEvent(event: Event) {
        eventSubscriptionManager.handleEvent(event)
    }


    companion object {
        private const val TAG = "LivePrerollEventHandler"
        /**
         * The break and ad sentinels share one value, so an id equal to it would be read as
         * "nothing playing".
         */
        private const val DEFAULT_INITIAL_AD_BREAK_ID = "no_value"
        private const val DEFAULT_INITIAL_AD_ID = "no_value"
    }

}
