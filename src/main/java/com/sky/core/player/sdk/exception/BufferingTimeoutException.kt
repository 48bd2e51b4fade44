package com.sky.core.player.sdk.exception

/**
 * The player buffered for longer than the session's buffering timeout.
 */
class BufferingTimeoutException(message: String) : Exception(message)
