/*
 * Each of the five level methods forwards its fixed android.util.Log priority to one private
 * filter, so the threshold test lives in one place. The default level, Verbose, lets every message
 * through.
 */
package com.sky.core.player.addon.common.internal.util

import android.util.Log

/**
 * Writes to the Android log under [tag] the messages at or above [logLevel].
 */
class NativeLoggerImpl(
    private val tag: String,
    private val logLevel: LogLevel = LogLevel.Verbose,
) : NativeLogger {
    override fun verbose(message: String) = log(Log.VERBOSE, message)

    override fun debug(message: String) = log(Log.DEBUG, message)

    override fun info(message: String) = log(Log.INFO, message)

    override fun warn(message: String) = log(Log.WARN, message)

    override fun error(message: String) = log(Log.ERROR, message)

    private fun log(priority: Int, message: String) {
        // For example, with LogLevel.Info, debug (3) is dropped and warn (5) is printed; the
        // Int.MAX_VALUE of None is above every priority, so nothing prints.
        if (priority >= logLevel.priority) {
            Log.println(priority, tag, message)
        }
    }
}
