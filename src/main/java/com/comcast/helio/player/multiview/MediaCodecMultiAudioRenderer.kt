/*
 * Audio renderer for one of several players that share a SharedMediaClock, where only the attached
 * renderer plays audio and drives the clock. A detached renderer reports the shared clock
 * position. In render, it reads samples without their data into skipDataBuffer so its read
 * position and format stay current, and it flushes the sink after each read. Message 50 with true
 * attaches it, and discontinuities and position resets clear the skip tracking.
 */
package com.comcast.helio.player.multiview

import android.content.Context
import android.os.Handler

import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.decoder.DecoderInputBuffer
import androidx.media3.exoplayer.MediaClock
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.source.SampleStream

class MediaCodecMultiAudioRenderer(
    context: Context,
    codecAdapterFactory: MediaCodecAdapter.Factory = MediaCodecAdapter.Factory.DEFAULT,
    mediaCodecSelector: MediaCodecSelector = MediaCodecSelector.DEFAULT,
    enableDecoderFallback: Boolean = false,
    eventHandler: Handler? = null,
    eventListener: AudioRendererEventListener? = null,
    private val audioSink: AudioSink,
    private val sharedMediaClock: SharedMediaClock
) : MediaCodecAudioRenderer(
    context,
    codecAdapterFactory,
    mediaCodecSelector,
    enableDecoderFallback,
    eventHandler,
    eventListener,
    audioSink,
) {
    /**
     * Holds the timestamp of the last sample skipped while detached, and is C.TIME_UNSET after a
     * reset.
     */
    private val skipDataBuffer = DecoderInputBuffer.newNoDataInstance()
    private var lastPositionUs = C.TIME_UNSET
    private var lastPositionAdvancedTimeUs = C.TIME_UNSET

    override fun onPositionDiscontinuity() {
        super.onPositionDiscontinuity()
        resetSkipDataBuffer()
    }

    override fun onPositionReset(positionUs: Long, joining: Boolean) {
        super.onPositionReset(positionUs, joining)
        resetSkipDataBuffer()
    }

    override fun getMediaClock(): MediaClock = sharedMediaClock

    /**
     * When attached, the position is never reported behind samples already skipped while detached.
     * C.TIME_UNSET is so low that it never wins the maxOf.
     */
    override fun getPositionUs(): Long = if (sharedMediaClock.isRendererAttached(this)) {
        maxOf(super.getPositionUs(), skipDataBuffer.timeUs)
    } else {
        sharedMediaClock.positionUs
    }

    override fun handleMessage(messageType: Int, message: Any?) {
        // Message 50 carries whether this renderer should take over the shared clock
        if (messageType == 50 && message as Boolean && sharedMediaClock.isRendererAttached(this) == false) {
            // Resets to the clock position before attaching, while the clock still reads the
            // previously attached renderer; after attachRenderer it would read this renderer
            // instead.
            onPositionReset(sharedMediaClock.positionUs, false)
            sharedMediaClock.attachRenderer(this)
        }
        super.handleMessage(messageType, message)
    }

    override fun render(positionUs: Long, elapsedRealtimeUs: Long) {
        if (sharedMediaClock.isRendererAttached(this)) {
            // Tells the base class whether the last skipped sample is at or behind the playback
            // position.
            super.handleMessage(50, skipDataBuffer.timeUs <= positionUs)
            super.render(positionUs, elapsedRealtimeUs)
        } else {
            // A sample needs to be read at regular intervals to advance the default position and
            // receive the format. Keep a reference to it in case it needs to be processed later.
            if (skipDataBuffer.timeUs <= positionUs ||
                shouldAdvance(positionUs, elapsedRealtimeUs)
            ) {
                readSourceOmittingSampleData(skipDataBuffer, /* readFlags= */ C.BUFFER_FLAG_END_OF_STREAM)
                // Discards any audio the sink holds so a detached renderer outputs nothing.
                audioSink.flush()
            }
        }
    }

    /**
     * Reads the next sample without its data into [buffer]; a new format read instead is passed
     * on as the renderer's input format (media3 1.8 keeps its own such read private).
     */
    private fun readSourceOmittingSampleData(buffer: DecoderInputBuffer, readFlags: Int) {
        val holder = formatHolder
        // Adds FLAG_OMIT_SAMPLE_DATA so the buffer gets only the timestamp and flags, not the
        // payload.
        if (readSource(holder, buffer, readFlags or SampleStream.FLAG_OMIT_SAMPLE_DATA) == C.RESULT_FORMAT_READ) {
            onInputFormatChanged(holder)
        }
    }

    private fun resetSkipDataBuffer() {
        lastPositionAdvancedTimeUs = C.TIME_UNSET
        lastPositionUs = C.TIME_UNSET
        skipDataBuffer.timeUs = C.TIME_UNSET
        skipDataBuffer.clear()
    }

    /**
     * A changed position is recorded and the method returns false. If the position stays the same
     * for over 50 ms while the skipped sample is under 200 ms ahead, it returns true. For example,
     * position 1_000_000, last change at 5_000_000, now 5_060_000 and buffer at 1_150_000 give
     * 60_000 > 50_000 and 150_000 < 200_000, so it returns true. The change time is not updated on
     * true, so reads repeat each render until the buffer is 200 ms ahead.
     */
    private fun shouldAdvance(positionUs: Long, elapsedRealtimeUs: Long): Boolean {
        if (positionUs != lastPositionUs) {
            lastPositionUs = positionUs
            lastPositionAdvancedTimeUs = elapsedRealtimeUs
            return false
        }

        val timeSinceLastAdvancesUs = elapsedRealtimeUs - lastPositionAdvancedTimeUs
        val audioBufferSizeUs = skipDataBuffer.timeUs - positionUs
        val advance = timeSinceLastAdvancesUs > Util.msToUs(50) &&
            audioBufferSizeUs < Util.msToUs(200)
        return advance
    }
}
