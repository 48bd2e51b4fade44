/*
 * Snapshot of one program's boundary data with a fire-once flag.
 */
package com.cylara.cpc.player.linear.programboundary.time

internal data class Trackable(
    val id: Int = idGenerator.incrementAndGet(),
    val currentTmsId: String,
    val currentEndTime: Long,
    val nextTmsId: String?,
    var fired: Boolean
)
