package com.sky.core.player.addon.common.internal.util

/**
 * The logger the add-ons write through.
 */
interface NativeLogger {
    fun verbose(message: String)

    fun debug(message: String)

    fun info(message: String)

    fun warn(message: String)

    fun error(message: String)
}
