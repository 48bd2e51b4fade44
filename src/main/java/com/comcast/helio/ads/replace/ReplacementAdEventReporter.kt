/*
 * Turns playback of a replacement ad into ad events for subscribers. Ad-break events go straight
 * to the EventSubscriptionManager. Per-ad progress and complete events are scheduled as
 * PlayerMessages on the ad player, which calls back into handleMessage. registerAdPositionEvents
 * queues a completion message at the ad's end and starts a coroutine that queues a progress
 * message each interval. Every queued message is kept in sentMessages so that reset, which runs
 * when the complete message arrives, can stop the loop and cancel anything still pending.
 */
package com.comcast.helio.ads.replace

import android.annotation.SuppressLint
import android.util.Log

import androidx.media3.exoplayer.PlayerMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import com.comcast.helio.player.wrappers.ExoWrapper
import com.comcast.helio.subscription.AdBreakCompleteEvent
import com.comcast.helio.subscription.AdBreakExitedEvent
import com.comcast.helio.subscription.AdBreakMissedEvent
import com.comcast.helio.subscription.AdBreakStartedEvent
import com.comcast.helio.subscription.AdCompleteEvent
import com.comcast.helio.subscription.AdProgressEvent
import com.comcast.helio.subscription.AdStartedEvent
import com.comcast.helio.subscription.Event
import com.comcast.helio.subscription.EventSubscriptionManager

internal class ReplacementAdEventReporter(private val eventSubscriptionManager: EventSubscriptionManager) : PlayerMessage.Target {
    internal companion object {
        private val TAG = ReplacementAdEventReporter::class.java.simpleName
        const val MSG_AD_EVENT_START = 10001
        const val MSG_AD_EVENT_PROGRESS = 10002
        const val MSG_AD_EVENT_COMPLETE = 10003

        /**
         * Also the divisor that sets how many progress messages an ad gets.
         */
        const val AD_PROGRESS_INTERVAL_MS = 1000L
    }

    /**
     * Only the most recently started loop is held, and reset cancels only that one.
     */
    private var adProgressLoop: Job? = null
    /**
     * Written both from the caller's thread and from the Default dispatcher coroutine, so every
     * access locks on the list itself.
     */
    internal val sentMessages = mutableListOf<PlayerMessage>()

    @SuppressLint("SwitchIntDef")
    override fun handleMessage(messageType: Int, payload: Any?) {
        Log.d(TAG, "Received ad event: ${payload}")
        // A payload that is null or not an AdEventInfo, or a message type outside the three
        // constants, leaves event null, so nothing is published.
        val adEventinfo = payload as? AdEventInfo
        var event: Event? = null
        when (messageType) {
            MSG_AD_EVENT_START -> {
                event = adEventinfo?.let { AdStartedEvent(adBreakId = it.adBreakId, adId = it.adId) }
            }

            MSG_AD_EVENT_PROGRESS -> {
                event = adEventinfo?.let { AdProgressEvent(adBreakId = it.adBreakId, adId = it.adId, currentAdPositionMs = it.adPlayerPositionMs, adDurationMs = it.adDurationMs) }
            }

            MSG_AD_EVENT_COMPLETE -> {
                // Runs before the complete event is published, so the progress loop and the
                // remaining messages are already cancelled when subscribers see AdCompleteEvent.
                if (adEventinfo != null) reset()
                event = adEventinfo?.let { AdCompleteEvent(adBreakId = it.adBreakId, adId = it.adId) }
            }
        }

        event?.let {
            Log.d(TAG, "Sending ad event: ${it}")
            eventSubscriptionManager.handleEvent(it)
        }
    }

     fun onAdBreakComplete(adBreakId: String) {
        eventSubscriptionManager.handleEvent(AdBreakCompleteEvent(adBreakId = adBreakId))
     }

     fun onAdBreakExited(adBreakId: String, reason: AdBreakExitedEvent.Reason) {
        eventSubscriptionManager.handleEvent(AdBreakExitedEvent(adBreakId = adBreakId, reason = reason))
     }

     fun onAdBreakMissed(adBreakId: String, reason: AdBreakMissedEvent.Reason) {
        eventSubscriptionManager.handleEvent(AdBreakMissedEvent(adBreakId = adBreakId, reason = reason))
    }

     fun onAdBreakStart(adBreakId: String) {
         eventSubscriptionManager.handleEvent(AdBreakStartedEvent(adBreakId = adBreakId))
     }

    fun registerAdPositionEvents(adPlayer: ExoWrapper, adBreakId: String, adId: String) {
        // The start event is published immediately rather than scheduled as a message.
        eventSubscriptionManager.handleEvent(AdStartedEvent(adBreakId = adBreakId, adId = adId))

        Log.d(TAG, "Complete message at: ${adPlayer.duration}")
        // The completion message is positioned at the ad's duration in the current window, so the
        // player delivers it when playback reaches the end. Its payload position is the position
        // at registration time.
        synchronized(sentMessages) {
            sentMessages.add(
                adPlayer.createMessage(this)
                    .setType(MSG_AD_EVENT_COMPLETE)
                    .setPayload(AdEventInfo(adBreakId = adBreakId, adId = adId, adPlayerPositionMs = adPlayer.currentPosition, adDurationMs = adPlayer.duration))
                    .setPosition(adPlayer.currentWindowIndex, adPlayer.duration)
                    .setDeleteAfterDelivery(true).send()
            )
        }

        // Sends one progress message per interval for the whole length of the ad.
        adProgressLoop = CoroutineScope(Dispatchers.Default)
            .launch {
                // Integer division truncates. For example, 30500 ms gives 30 steps, and any
                // duration under 1000 ms gives none, so no progress events.
                val totalProgressSteps = (adPlayer.duration / AD_PROGRESS_INTERVAL_MS).toInt()
                repeat(totalProgressSteps) {
                    delay(AD_PROGRESS_INTERVAL_MS)
                    synchronized(sentMessages) {
                        // Once the job is cancelled, isActive is false, so no new message is
                        // created. A cancelled delay also ends the loop.
                        if (isActive) sentMessages.add(
                            adPlayer.createMessage(this@ReplacementAdEventReporter)
                                .setType(MSG_AD_EVENT_PROGRESS)
                                .setPayload(AdEventInfo(adBreakId = adBreakId, adId = adId, adPlayerPositionMs = adPlayer.currentPosition, adDurationMs = adPlayer.duration))
                                .setDeleteAfterDelivery(true).send()
                        )
                    }
                }
            }
    }

    /**
     * With no loop and an empty list, this only clears the list. Afterwards,
     * registerAdPositionEvents can be called again for the next ad.
     */
    fun reset() {
        adProgressLoop?.cancel()
        synchronized(sentMessages) {
            sentMessages.forEach {
                if (!it.isCanceled) it.cancel()
            }
            sentMessages.clear()
        }
    }

    /**
     * Position and duration are snapshots taken when each message is built, not when it is
     * delivered.
     */
    internal data class AdEventInfo(
        val adBreakId: String,
        val adId: String,
        val adPlayerPositionMs: Long,
        val adDurationMs: Long
    )
}
