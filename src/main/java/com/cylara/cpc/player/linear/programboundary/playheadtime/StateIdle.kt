package com.cylara.cpc.player.linear.programboundary.playheadtime

/**
 * No program is tracked: before the first play and after a stop.
 */
internal object StateIdle : State() {
    override fun toString(): String = "StateIdle"
}
