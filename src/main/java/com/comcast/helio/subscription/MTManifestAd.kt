/*
 * Plain data class, not an Event subclass, holding one period's id, start time, duration and raw
 * event string.
 */
package com.comcast.helio.subscription

data class MTManifestAd(
    val periodId: String,
    val periodStartTimeMs: Long,
    val eventDurationMs: Long,
    val eventData: String,
)
