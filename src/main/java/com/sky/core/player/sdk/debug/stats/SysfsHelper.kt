package com.sky.core.player.sdk.debug.stats

import java.io.File

class SysfsHelper {
    /**
     * Returns the user CPU time of the current process, read from its stat file.
     */
    internal fun getAppCpuTime(): Long? =
        File(String.format(PROC_CPU_STATS_SYSFS, android.os.Process.myPid()))
            .inputStream()
            .bufferedReader()
            .useLines { lines ->
                lines
                    .firstOrNull()
                    ?.split(" ")
                    ?.let { line -> line[13].toLong() }
            }

    /**
     * Returns the summed user, nice and system time and the idle time from /proc/stat.
     */
    internal fun getDeviceCpuTimes(): Pair<Long, Long>? {
        // The aggregate cpu line has a double space after its label, so splitting on one space
        // leaves an empty field at index 1 and the counters start at index 2.
        File(CPU_STATS_SYSFS).inputStream().bufferedReader().useLines { lines ->
            return lines
                .firstOrNull()
                ?.split(" ")
                ?.let { line ->
                    val userTime = line[2].toLong() + line[3].toLong() + line[4].toLong()
                    // Only the idle field is counted as idle; iowait and later fields are skipped.
                    val idleTime = line[5].toLong()
                    userTime to idleTime
                }
        }
    }

    companion object {
        const val CPU_STATS_SYSFS = "/proc/stat"
        const val PROC_CPU_STATS_SYSFS = "/proc/%d/stat"
    }
}
