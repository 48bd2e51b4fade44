/*
 * Pairs a current Program with a next TMS id and a mutable fired flag.
 */
package com.cylara.cpc.player.linear.programboundary.playheadtime

import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

/** The shared counter of the trackables' ids. */
private val idGenerator = AtomicInteger()

/**
 * Without an explicit id, each instance takes the next shared counter value, starting at 1.
 */
internal data class Trackable(
    val id: Int = idGenerator.incrementAndGet(),
    val current: Program,
    val nextTmsId: String,
    var fired: Boolean
) {
    override fun toString(): String {
        return "Trackable(id=$id, currentTmsId='${current.tmsId}', nextTmsId='$nextTmsId', fired=$fired, currentEndTime=${
            Date(
                current.endTime
            )
        })"
    }
}
