/*
 * Maps SDK log levels to Android Log priorities; NONE uses Int.MIN_VALUE, below them all.
 */
package com.sky.core.player.sdk.data

import android.util.Log

enum class LogLevel(val priority: Int) {
    NONE(Int.MIN_VALUE),
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR)
}
