/*
 * Pair of CPU usage figures, for the device and the app.
 */
package com.sky.core.player.sdk.debug.stats

data class CpuData(val deviceUsage: Float, val appUsage: Float) : Data()
