package com.comcast.helio.api.player

import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DefaultLoadControl

/**
 * The minimum and maximum buffer durations a [DefaultLoadControl] was built with (its builder's
 * setBufferDurationsMs); the served media3 keeps them private.
 */
internal val DefaultLoadControl.minBufferMs: Long
    get() = Util.usToMs(bufferDurationUs("minBufferUs"))

internal val DefaultLoadControl.maxBufferMs: Long
    get() = Util.usToMs(bufferDurationUs("maxBufferUs"))

private fun DefaultLoadControl.bufferDurationUs(field: String): Long =
    DefaultLoadControl::class.java.getDeclaredField(field).apply { isAccessible = true }.getLong(this)
