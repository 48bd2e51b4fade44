/*
 * Carries a current TMS id, its end time, an optional next id and a mutable fired flag, plus a
 * unique counter-assigned id.
 */
package com.cylara.cpc.player.linear.programboundary.unixtime

import java.util.concurrent.atomic.AtomicInteger

private val idGenerator = AtomicInteger()

internal data class Trackable(
    val id: Int = idGenerator.incrementAndGet(),
    val currentTmsId: String,
    val currentEndTime: Long,
    val nextTmsId: String?,
    var fired: Boolean
)
