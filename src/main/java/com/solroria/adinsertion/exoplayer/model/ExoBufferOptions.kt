package com.solroria.adinsertion.exoplayer.model

import com.solroria.common.models.BufferOptions
import com.solroria.common.time.MilliSeconds
import com.solroria.common.time.ReTime
import com.solroria.common.util.isOldFireTvDevice

/**
 * Container for buffer options
 */
data class ExoBufferOptions(
    /**
     * The minimum duration of media that the player will attempt to ensure is buffered at all
     * times.
     */
    val minBuffer: ReTime,

    /**
     * The maximum duration of media that the player will attempt to buffer.
     */
    val maxBuffer: ReTime,

    /**
     * The duration of media that must be buffered for playback to start or resume following a user
     * action such as a seek.
     */
    val bufferForPlayback: ReTime,

    /**
     * The duration of media that must be buffered for playback to resume after a rebuffer.
     */
    val bufferAfterRebuffer: ReTime,

    /**
     * The amount of previously buffered data to keep for backward seeks.
     */
    val backBuffer: ReTime,

    /**
     * Whether the back buffer is retained from a key frame.
     */
    val retainFromKeyFrame: Boolean,
) {
    /**
     * The defaults match the window used on current devices; the reduced pair is only chosen for
     * old Fire TV devices with an invalid playback buffer.
     */
    companion object {
        // default minimum buffer duration in milliseconds
        private const val DEFAULT_MIN_BUFFER_MS = 15 * 1000L

        // default maximum buffer duration in milliseconds
        private const val DEFAULT_MAX_BUFFER_MS = 50 * 1000L

        // default time required for initial playback buffering in milliseconds
        private const val DEFAULT_FOR_PLAYBACK_MS = 2500L

        // default time required for playback to resume following a rebuffer, in milliseconds
        private const val DEFAULT_AFTER_REBUFFER_MS = 5000L

        // default back buffer duration in milliseconds, used when no back buffer is set
        private const val DEFAULT_BACK_BUFFER_MS = 0L

        // default key frame retention, used when no back buffer is set
        private const val DEFAULT_RETAIN_FROM_KEYFRAME = false

        // Reduced min and max buffer windows in milliseconds
        private const val REDUCED_MIN_BUFFER_MS = 7500L
        /**
         * The reduced window is 7500 to 15000 ms, half the default minimum and under a third of
         * the default maximum.
         */
        private const val REDUCED_MAX_BUFFER_MS = 15000L

        /**
         * Create an object of this data class from the sdk specific model.
         *
         * @param bufferOptions incoming model to transform
         */
        fun fromBufferOptions(bufferOptions: BufferOptions): ExoBufferOptions {
            // Min and max are assigned as a pair in every branch, so a caller's window is never
            // mixed with a default one.
            val minBufferMs: Long
            val maxBufferMs: Long
            // When the caller's playback buffer is flagged invalid, both of its values are ignored
            // and a fixed window is used instead.
            if (bufferOptions.isPlaybackBufferInvalid) {
                // Old Fire TV devices get the reduced 7500 to 15000 ms window; all other devices
                // get 15000 to 50000 ms.
                if (isOldFireTvDevice()) {
                    // Old Fire TV devices use the reduced buffer windows
                    minBufferMs = REDUCED_MIN_BUFFER_MS
                    maxBufferMs = REDUCED_MAX_BUFFER_MS
                } else {
                    minBufferMs = DEFAULT_MIN_BUFFER_MS
                    maxBufferMs = DEFAULT_MAX_BUFFER_MS
                }
            } else {
                // These values are passed through unchanged, with no clamping or ordering check
                // against each other.
                minBufferMs = bufferOptions.minPlaybackBufferMs
                maxBufferMs = bufferOptions.maxPlaybackBufferMs
            }
            val backBufferMs: Long
            val retainFromKeyFrame: Boolean
            // With no back buffer defined, the result keeps nothing behind the playhead (0 ms) and
            // does not retain from a key frame.
            if (bufferOptions.isBackBufferUndefined) {
                backBufferMs = DEFAULT_BACK_BUFFER_MS
                retainFromKeyFrame = DEFAULT_RETAIN_FROM_KEYFRAME
            } else {
                backBufferMs = bufferOptions.backBufferMs
                // Any defined back buffer, including 0 ms, turns key frame retention on.
                retainFromKeyFrame = true
            }
            // The playback-start and after-rebuffer thresholds always take the defaults of 2500 ms
            // and 5000 ms, whatever the incoming model holds.
            return ExoBufferOptions(
                minBuffer = MilliSeconds(minBufferMs),
                maxBuffer = MilliSeconds(maxBufferMs),
                bufferForPlayback = MilliSeconds(DEFAULT_FOR_PLAYBACK_MS),
                bufferAfterRebuffer = MilliSeconds(DEFAULT_AFTER_REBUFFER_MS),
                backBuffer = MilliSeconds(backBufferMs),
                retainFromKeyFrame = retainFromKeyFrame,
            )
        }
    }

    /**
     * Converts the value of [minBuffer] to an int value representing the
     * milliseconds, for libraries that can only handle millisecond values passed as an integer.
     *
     * Note: For libraries that can handle a [Long] value, using a [Long] is usually preferred.
     *
     * @see MilliSeconds for more info
     * @return Duration in milliseconds represented as an [Int] value
     */
    fun minBufferMs(): Int = minBuffer.asMilliSeconds().toInt()

    /**
     * Converts the value of [maxBuffer] to an int value representing the
     * milliseconds, for libraries that can only handle millisecond values passed as an integer.
     *
     * Note: For libraries that can handle a [Long] value, using a [Long] is usually preferred.
     *
     * @see MilliSeconds for more info
     * @return Duration in milliseconds represented as an [Int] value
     */
    fun maxBufferMs(): Int = maxBuffer.asMilliSeconds().toInt()

    /**
     * Converts the value of [bufferForPlayback] to an int value representing the
     * milliseconds, for libraries that can only handle millisecond values passed as an integer.
     *
     * Note: For libraries that can handle a [Long] value, using a [Long] is usually preferred.
     *
     * @see MilliSeconds for more info
     * @return Duration in milliseconds represented as an [Int] value
     */
    fun bufferForPlaybackMs(): Int = bufferForPlayback.asMilliSeconds().toInt()

    /**
     * Converts the value of [bufferAfterRebuffer] to an int value representing the
     * milliseconds, for libraries that can only handle millisecond values passed as an integer.
     *
     * Note: For libraries that can handle a [Long] value, using a [Long] is usually preferred.
     *
     * @see MilliSeconds for more info
     * @return Duration in milliseconds represented as an [Int] value
     */
    fun bufferAfterRebufferMs(): Int = bufferAfterRebuffer.asMilliSeconds().toInt()

    /**
     * Converts the value of [backBuffer] to an int value representing the
     * milliseconds, for libraries that can only handle millisecond values passed as an integer.
     *
     * Note: For libraries that can handle a [Long] value, using a [Long] is usually preferred.
     *
     * @see MilliSeconds for more info
     * @return Duration in milliseconds represented as an [Int] value
     */
    fun backBufferMs(): Int = backBuffer.asMilliSeconds().toInt()
}
