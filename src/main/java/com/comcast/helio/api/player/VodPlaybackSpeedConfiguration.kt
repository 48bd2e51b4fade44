package com.comcast.helio.api.player

import androidx.annotation.FloatRange

/**
 * Data class enclosing configuration for VoD playback speed.
 * Each variable is optional, so it is possible to leave minBufferMs: default but change maxBufferMs for example.
 *
 * @param minBufferMs min buffer configured for playback.
 * @param maxBufferMs max buffer configured for playback.
 * @param minSpeed **note that this value has to be greater than 0**. minimum speed configured for playback.
 * @param maxSpeed maximum speed configured for playback.
 */
data class VodPlaybackSpeedConfiguration(
    val minBufferMs: Long? = null,
    val maxBufferMs: Long? = null,
    @FloatRange(from = 0.0, fromInclusive = false) val minSpeed: Float? = null,
    @FloatRange(from = 0.0, fromInclusive = false) val maxSpeed: Float? = null,
)
