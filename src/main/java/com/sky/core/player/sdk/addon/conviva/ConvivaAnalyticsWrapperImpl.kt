/*
 * Forwards player and ad analytics to the Conviva SDK through a dedicated HandlerThread, so SDK
 * calls run one at a time and in posting order off the caller's thread. createSession starts the
 * thread and queues SDK init, initVideoAnalytics and initAdAnalytics then build the video and ad
 * analytics objects on that thread, and each report posts a block that null-checks them. Blocks
 * from postEvent are held in eventCalls until reportMainPlaybackRequest posts the playback
 * request, a short pause and then the held blocks. The adInProgress flag, set and cleared inside
 * posted blocks, decides whether metrics also reach the ad analytics.
 */
package com.sky.core.player.sdk.addon.conviva

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.DeviceContextImpl
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdPlayerType
import com.sky.core.player.addon.common.ads.AdType
import com.sky.core.player.sdk.addon.conviva.data.NativeConvivaKeys
import java.util.concurrent.ConcurrentLinkedQueue
import org.kodein.di.DI
import org.kodein.di.instance

internal class ConvivaAnalyticsWrapperImpl(
    private val configuration: ConvivaConfiguration,
    private val isDebug: Boolean,
    di: DI,
) : ConvivaAnalyticsWrapper {

    private val deviceContext: DeviceContext by di.instance()
    internal var videoAnalytics: ConvivaVideoAnalytics? = null
    private var adAnalytics: ConvivaAdAnalytics? = null
    /**
     * Throws ClassCastException if the injected DeviceContext is any other implementation than
     * DeviceContextImpl.
     */
    private val context: Context get() = (deviceContext as DeviceContextImpl).context
    /**
     * Set by adLoaded and adStarted, cleared by reportAdError, adSkipped, adEnded and
     * adBreakEnded, and read by reportMetric; all of these touch it inside posted blocks.
     */
    private var adInProgress = false
    /**
     * Written on the caller's thread by reportBitrateChanged and read on the analytics thread by
     * adStarted; an ad started before any bitrate report sends -1.
     */
    private var lastReportedBitrate = BITRATE_NOT_INITIALIZED

    private companion object {
        const val BITRATE_NOT_INITIALIZED = -1
        /**
         * Length of the sleep that postPlaybackRequested puts on the analytics thread between the
         * playback request and the flushed events.
         */
        const val EVENT_QUEUE_DELAY_MS = 10L
        fun AdPlayerType.toConviva(): ConvivaSdkConstants.AdPlayer {
            return when (this) {
                AdPlayerType.Main -> ConvivaSdkConstants.AdPlayer.CONTENT
                AdPlayerType.Separate -> ConvivaSdkConstants.AdPlayer.SEPARATE
            }
        }

        fun AdType.toConviva(): ConvivaSdkConstants.AdType {
            return when (this) {
                AdType.CSAI -> ConvivaSdkConstants.AdType.CLIENT_SIDE
                AdType.SSAI -> ConvivaSdkConstants.AdType.SERVER_SIDE
            }
        }
    }

    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    /**
     * Holds postEvent blocks until playback is requested; the element type allows null, but only
     * non-null blocks are added and postEventQueue skips nulls anyway.
     */
    private val eventCalls: ConcurrentLinkedQueue<(() -> Unit)?> = ConcurrentLinkedQueue()

    /**
     * Starts the analytics thread and initialises the Conviva SDK, with debug logging when in debug mode.
     */
    override fun createSession() {
        val thread = HandlerThread("ConvivaAnalyticsThread").also { it.start() }
        handler = Handler(thread.looper)
        handlerThread = thread
        // Because the Handler queue is first in, first out, this init runs before any block posted
        // later by the other methods.
        post {
            if (isDebug) {
                ConvivaAnalytics.init(
                    context,
                    configuration.customerKey,
                    mapOf(
                        "gatewayUrl" to configuration.gatewayUrl,
                        "logLevel" to ConvivaSdkConstants.LogLevel.DEBUG
                    )
                )
            } else {
                ConvivaAnalytics.init(context, configuration.customerKey)
            }
        }
    }

    override fun initAdAnalytics() {
        post {
            // videoAnalytics is read when the block runs, so initVideoAnalytics must be called
            // first for the ad analytics to be built with a non-null video analytics.
            adAnalytics = ConvivaAnalytics.buildAdAnalytics(context, videoAnalytics)
        }
    }

    override fun initVideoAnalytics(playerMetricsProvider: () -> Map<String, Any?>?) {
        post {
            videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
            videoAnalytics?.setCallback(
                ConvivaAnalyticsWrapperImplInitVideoAnalyticsClosure1x1(
                    this@ConvivaAnalyticsWrapperImpl,
                    playerMetricsProvider
                )
            )
        }
    }

    override fun adBreakStarted(adBreakData: AdBreakData) {
        post {
            // For example, playerType Main with a CSAI event source reports CONTENT and
            // CLIENT_SIDE.
            videoAnalytics?.reportAdBreakStarted(
                adBreakData.playerType.toConviva(),
                adBreakData.eventSource.type.toConviva()
            )
        }
    }

    override fun adLoaded(adInfo: Map<String, Any?>) {
        post {
            adInProgress = true
            adAnalytics?.reportAdLoaded(adInfo)
        }
    }

    override fun reportAdError(errorToReport: String, adData: Map<String, Any?>) {
        post {
            adAnalytics?.reportAdFailed(errorToReport, adData)
            adInProgress = false
        }
    }

    override fun adStarted(adInfo: Map<String, Any?>) {
        post {
            adInProgress = true
            // The ad session receives load, start, the playing state and the last known bitrate in
            // that order, even when adLoaded was already reported.
            adAnalytics?.reportAdLoaded(adInfo)
            adAnalytics?.reportAdStarted(adInfo)
            adAnalytics?.reportAdMetric(
                "Conviva.playback_state",
                NativeConvivaKeys.PLAYER_STATE_PLAYING
            )
            adAnalytics?.reportAdMetric("Conviva.playback_bitrate", lastReportedBitrate)
        }
    }

    override fun adSkipped() {
        post {
            adAnalytics?.reportAdSkipped()
            adInProgress = false
        }
    }

    override fun adEnded() {
        post {
            adAnalytics?.reportAdEnded()
            adInProgress = false
        }
    }

    override fun adBreakEnded(adBreakData: AdBreakData) {
        post {
            videoAnalytics?.reportAdBreakEnded()
            adInProgress = false
        }
    }

    /**
     * A timeline marker abstraction which allows us to queue up the following metrics reports that must happen only after the metrics general report
     * regarding the initial playback request.
     */
    override fun reportMainPlaybackRequest(initialContentInfo: Map<String, Any?>) {
        postPlaybackRequested {
            videoAnalytics?.reportPlaybackRequested(initialContentInfo)
        }
    }

    override fun reportAdConfigData(adConfigData: Map<String, Any?>) {
        // An empty map is ignored; a non-empty one replaces the content info through
        // updateMetadata.
        adConfigData.takeIf { it.isNotEmpty() }?.let {
            updateMetadata(it)
        }
    }

    override fun reportMetric(key: String, value: Any?) {
        post {
            // While an ad is in progress a metric goes to both objects; for example, a bitrate of
            // 3000 during an ad is reported to the ad and the video analytics.
            if (adInProgress) {
                adAnalytics?.reportAdMetric(key, value)
            }
            videoAnalytics?.reportPlaybackMetric(key, value)
        }
    }

    override fun reportPlaybackError(errorMessage: String, isFatal: Boolean) {
        post {
            videoAnalytics?.reportPlaybackError(
                errorMessage,
                if (isFatal) ConvivaSdkConstants.ErrorSeverity.FATAL else ConvivaSdkConstants.ErrorSeverity.WARNING
            )
        }
    }

    override fun reportPlaybackEvent(eventName: String, attributes: Map<String, Any?>) {
        postEvent {
            videoAnalytics?.reportPlaybackEvent(eventName, attributes)
        }
    }

    override fun reportAdPlaybackEvent(eventName: String, attributes: Map<String, Any?>) {
        postEvent {
            adAnalytics?.reportPlaybackEvent(eventName, attributes)
        }
    }

    override fun setPlayerInfo(playerInfo: Map<String, Any?>) {
        post {
            videoAnalytics?.setPlayerInfo(playerInfo)
        }
    }

    override fun release() {
        // Teardown is posted so it runs after every block already queued.
        post {
            adAnalytics?.release()
            videoAnalytics?.release()
            ConvivaAnalytics.release()
        }
        // quitSafely lets messages already queued, including the teardown above, finish; since
        // handler stays set, later posts are not run.
        handlerThread?.quitSafely()
        // Resetting the flag makes postEvent queue blocks again until the next playback request.
        playbackRequested = false
    }

    override fun updateMetadata(contentInfo: Map<String, Any?>?) {
        post {
            videoAnalytics?.setContentInfo(contentInfo)
        }
    }

    override fun reportPlayerState(playerState: String) {
        reportMetric("Conviva.playback_state", playerState)
    }

    override fun reportSeekStarted(position: Long) {
        // Long.toInt keeps only the low 32 bits, so positions above Int.MAX_VALUE wrap.
        reportMetric("Conviva.playback_seek_started", position.toInt())
    }

    override fun reportSeekEnded(position: Long) {
        // The position is not used; the metric is sent with a null value.
        reportMetric("Conviva.playback_seek_ended", null)
    }

    override fun userWaitStarted() {
        postEvent {
            videoAnalytics?.reportPlaybackEvent(NativeConvivaKeys.USER_WAIT_STARTED)
        }
    }

    override fun userWaitEnded() {
        postEvent {
            videoAnalytics?.reportPlaybackEvent(NativeConvivaKeys.USER_WAIT_ENDED)
        }
    }

    override fun reportBitrateChanged(bitrate: Int) {
        // Stored before posting so a later adStarted can resend it.
        lastReportedBitrate = bitrate
        reportMetric("Conviva.playback_bitrate", bitrate)
    }

    override fun reportDroppedFrames(totalDroppedFrames: Int) {
        reportMetric("Conviva.playback_dropped_frames_count", totalDroppedFrames)
    }

    override fun reportMainPlaybackEnded() {
        post {
            videoAnalytics?.reportPlaybackEnded()
        }
    }

    /**
     * Posts the block once playback has been requested; until then the block is kept in the queue.
     */
    private fun postEvent(block: () -> Unit) {
        // Before the first playback request, or after release, blocks are held instead of posted.
        if (playbackRequested) {
            post(block)
        } else {
            eventCalls.add(block)
        }
    }

    private fun postEventQueue() {
        // The queue's iterator is weakly consistent, so blocks added during the loop may also be
        // posted; each is removed after it is posted.
        val iterator = eventCalls.iterator()
        while (iterator.hasNext()) {
            iterator.next()?.let { next ->
                post(next)
            }
            iterator.remove()
        }
    }

    /**
     * Posts the playback request followed by a short pause on the analytics thread, then flushes the queued events.
     */
    private fun postPlaybackRequested(block: () -> Unit) {
        // Order matters: the request is queued first, then the sleep, then the flag is set and the
        // held events are queued, so on the FIFO handler every held event runs after the request
        // and the pause.
        post(block)
        // Without a handler the sleep is skipped, while the request block above has already run
        // directly.
        handler?.post {
            Thread.sleep(EVENT_QUEUE_DELAY_MS)
        }
        playbackRequested = true
        postEventQueue()
    }

    /**
     * Runs the block on the analytics thread, or directly when no session thread has been created.
     */
    internal fun post(block: () -> Unit) {
        // handler is null until createSession, so earlier calls run on the caller's thread, where
        // the analytics objects are usually still null.
        if (handler != null) {
            handler?.post { block.invoke() }
        } else {
            block.invoke()
        }
    }

    /**
     * False until reportMainPlaybackRequest runs, and reset by release; postEvent reads it to
     * choose between posting and queueing.
     */
    private var playbackRequested: Boolean = false
}
