package com.sky.core.player.addon.common.internal.util

import android.util.Log

/**
 * The lowest level an add-on logger writes; [None] writes nothing.
 */
enum class LogLevel(val priority: Int) {
    None(Int.MAX_VALUE),
    Verbose(Log.VERBOSE),
    Debug(Log.DEBUG),
    Info(Log.INFO),
    Warning(Log.WARN),
    Error(Log.ERROR)
}
