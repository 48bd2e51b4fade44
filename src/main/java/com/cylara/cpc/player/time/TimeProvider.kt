package com.cylara.cpc.player.time

/**
 * Source of the current wall-clock time, in milliseconds since the Unix epoch.
 */
interface TimeProvider {
    fun now(): Long
}
