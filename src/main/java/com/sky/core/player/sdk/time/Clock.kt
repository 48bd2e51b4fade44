package com.sky.core.player.sdk.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats in the device's default locale and time zone, so the same value can print differently
 * across devices.
 */
fun Long.toStringDateTime(format: String = "yyyy-MM-dd HH:mm:ss"): String {
    val sdf = SimpleDateFormat(format, Locale.getDefault()) // 时间格式
    val date = Date(this) // Long 转 Date,注意精确到毫秒
    return sdf.format(date) // 执行转换
}

/**
 * The time source of the SDK: wall-clock time and time since boot, both in milliseconds.
 */
interface Clock {
    fun currentTimeMillis(): Long

    fun elapsedRealtime(): Long
}

/**
 * The device's clocks.
 */
class RealClock : Clock {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun elapsedRealtime(): Long = android.os.SystemClock.elapsedRealtime()
}
