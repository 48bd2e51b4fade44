package com.sky.core.player.addon.common.internal.data

/** Bitrate unit conversion (written from its caller). */
object Bitrate {
    fun bpsToKbps(bitrateBps: Int): Int = bitrateBps / 1000
}
