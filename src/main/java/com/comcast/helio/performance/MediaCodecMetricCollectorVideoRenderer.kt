/*
 * Measures the video frame rate on top of the media3 video renderer and publishes it as a
 * VideoFramesPerSecondChangedEvent. Each rendered or dropped output buffer bumps a shared counter
 * under synchronized(this). While the renderer is started, a coroutine on the default dispatcher
 * wakes once per tick, turns the count and the elapsed nanoseconds into frames per second, and
 * hands the result to the subscription manager. onStarted begins this sampling and onStopped ends
 * it, and either can also be called directly.
 */
package com.comcast.helio.performance

import android.content.Context
import android.os.Handler
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.comcast.helio.subscription.EventSubscriptionManager
import com.comcast.helio.subscription.VideoFramesPerSecondChangedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class MediaCodecMetricCollectorVideoRenderer(
    context: Context,
    mediaCodecAdapterFactory: MediaCodecAdapter.Factory,
    mediaCodecSelector: MediaCodecSelector,
    allowedJoiningTimeMs: Long,
    enableDecoderFallback: Boolean,
    eventHandler: Handler?,
    eventListener: VideoRendererEventListener?,
    maxDroppedFramesToNotify: Int,
    private val eventSubscriptionManager: EventSubscriptionManager
) : MediaCodecVideoRenderer(
    context,
    mediaCodecAdapterFactory,
    mediaCodecSelector,
    allowedJoiningTimeMs,
    enableDecoderFallback,
    eventHandler,
    eventListener,
    maxDroppedFramesToNotify
) {

    private companion object {
        /**
         * Nanoseconds per second, used to scale a frame count over a nanosecond span up to a
         * per-second rate.
         */
        private const val NANOS = 1_000_000_000L
        /**
         * Ticker period in milliseconds, so one fps value is reported per second while sampling.
         */
        private const val SAMPLING_INTERVAL = 1000L
    }

    /**
     * Frames counted since the last sample; the render and drop hooks increment it and compute
     * reads it, each under the same lock.
     */
    private var frames: Int = 0
    /**
     * System.nanoTime() at the start of the current sampling window.
     */
    private var startTime = 0L
    private var isSampling: Boolean = false
    private val asyncCoroutineScope = CoroutineScope(Dispatchers.Default)
    private lateinit var tickerChannel: ReceiveChannel<Unit>

    /**
     * Reads and zeroes the counter in one locked step, so frames arriving afterwards fall into the
     * next window, then moves startTime to now so windows run back to back. Example: 45 frames
     * over 1_500_000_000 ns gives 45 * 1e9 / 1.5e9 = 30.0 fps.
     */
    private fun compute(): Float {
        val count = synchronized(this) { frames.also { frames = 0 } }
        val now = System.nanoTime()
        val elapsed = now - startTime
        startTime = now
        return count.toFloat() * NANOS / elapsed
    }

    private fun report(fps: Float) {
        eventSubscriptionManager.handleEvent(VideoFramesPerSecondChangedEvent(fps))
    }

    /**
     * Dropped buffers are counted as well, so the rate covers every output buffer the decoder
     * delivered, whether shown or not.
     */
    override fun dropOutputBuffer(codec: MediaCodecAdapter, index: Int, presentationTimeUs: Long) {
        super.dropOutputBuffer(codec, index, presentationTimeUs)
        synchronized(this) { frames ++ }
    }

    override fun onStarted(){
        super.onStarted()
        startSampling()

    }

    override fun onStopped() {
        stopSampling()
        super.onStopped()
    }

    override fun renderOutputBuffer(codec: MediaCodecAdapter, index: Int, presentationTimeUs: Long) {
        super.renderOutputBuffer(codec, index, presentationTimeUs)
        synchronized(this) { frames ++ }
    }

    override fun renderOutputBufferV21(codec: MediaCodecAdapter, index: Int, presentationTimeUs: Long, releaseTimeNs: Long) {
        super.renderOutputBufferV21(codec, index, presentationTimeUs, releaseTimeNs)
        synchronized(this) { frames ++ }
    }

    /**
     * The isSampling check keeps a repeated start from creating a second ticker and loop.
     * startTime is set inside the coroutine just before waiting for the first tick, so the first
     * window starts from the launch, and the loop ends once the channel is cancelled.
     */
    fun startSampling(){
        if (!isSampling) {
            tickerChannel = ticker(delayMillis = SAMPLING_INTERVAL, context = asyncCoroutineScope.coroutineContext)
            isSampling = true
            asyncCoroutineScope.launch {
                startTime = System.nanoTime()
                for (event in tickerChannel) report(compute())
            }
        }
    }

    /**
     * Cancelling the ticker ends the reporting loop, and clearing the counters means a later start
     * measures from zero.
     */
    fun stopSampling(){
        if (isSampling) tickerChannel.cancel()
        isSampling = false
        startTime = 0L
        frames = 0
    }
}
