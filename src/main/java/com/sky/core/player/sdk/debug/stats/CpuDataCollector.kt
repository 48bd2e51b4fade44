/*
 * Turns cumulative device and app CPU time counters from SysfsHelper into usage percentages,
 * keeping the previous readings so each collect call reports the change since the last one.
 * collect runs getCpuUsageStats, which reads device times, then app time, and only then stores the
 * new device readings.
 */
package com.sky.core.player.sdk.debug.stats

import android.os.Build
import java.io.FileNotFoundException
import logging.Logger

class CpuDataCollector(private val sysfsHelper: SysfsHelper = SysfsHelper()) :
    DataCollector<CpuData> {
    private var prevDeviceTotal = 0L
    private var prevDeviceIdle = 0L
    private var prevAppUserModeTime = 0L

    /**
     * Reports support only on API levels below O.
     */
    override fun isSupported(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
    }

    @Throws(FileNotFoundException::class)
    private fun getCpuUsageStats(): CpuData {
        val deviceStats = sysfsHelper.getDeviceCpuTimes()
        // With no device times, nothing is computed and the stored readings stay unchanged.
        if (deviceStats == null) {
            return CpuData(0f, 0f)
        }

        val (totalTime, idleTime) = deviceStats
        // Example: stored 1000 total and 3000 idle, new 1200 and 3800, give deltas 200 and 800, so
        // 100 * 200 / 1000 = 20%.
        val deviceCpuUsage = calculateCpuUsage(totalTime - prevDeviceTotal,
            idleTime - prevDeviceIdle)

        val appUserModeTime = sysfsHelper.getAppCpuTime()
        // -1 marks app time as unavailable, and the stored app reading then keeps its old value.
        val appCpuUsage = if (appUserModeTime != null) {
            val userModeDelta = appUserModeTime.toLong() - prevAppUserModeTime
            val totalDelta = totalTime + idleTime - (prevDeviceTotal + prevDeviceIdle)
            // The first sample has no previous reading to compare against
            val usage = if (prevAppUserModeTime > 0) {
                100f * userModeDelta / totalDelta
            } else {
                0f
            }
            prevAppUserModeTime = appUserModeTime.toLong()
            usage
        } else {
            -1f
        }

        prevDeviceTotal = totalTime
        prevDeviceIdle = idleTime

        return CpuData(deviceUsage = deviceCpuUsage,
            appUsage = appCpuUsage)
    }

    private fun calculateCpuUsage(total: Long, idle: Long) = 100f * total / (total + idle)
    override suspend fun collect(): CpuData {
        // Any failure, such as a FileNotFoundException, is logged and replaced by zero usage for
        // both device and app.
        return runCatching(::getCpuUsageStats).onFailure {
            Logger.debug(TAG) {
                "error collecting Cpu data $it"
            }
        }.getOrDefault(CpuData(0f, 0f))
    }

    override fun tag(): String = TAG

    companion object {
        const val TAG = "cpu"
    }
}
