package com.sky.core.player.sdk.data

/**
 * Configuration for the PlayerSDK's logging behaviour.
 *
 * @param minLogLevel Minimum log level at which log lines will be emitted.
 */
data class LoggingConfiguration(val minLogLevel: LogLevel)
