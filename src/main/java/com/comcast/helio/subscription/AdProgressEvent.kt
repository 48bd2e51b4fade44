/*
 * Data class event giving an ad's position and duration, both in milliseconds.
 */
package com.comcast.helio.subscription

data class AdProgressEvent constructor(
        val adBreakId: String,
        val adId: String,
        val adPositionMs: Long,
        val adDurationMs: Long) : Event()
