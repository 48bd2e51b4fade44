package com.sky.core.player.sdk.addon.logging

import com.sky.core.player.addon.common.internal.util.LogLevel

/**
 * Configuration including the [logLevel] to set the amount of information logged through the
 * native logging functionality
 *
 */
data class AddonLoggingConfiguration(
    val logLevel: LogLevel
)
