package com.sky.core.player.addon.common.error

/**
 * Signals a non-fatal issue with progressing the playback experience, but
 * without changing playback behaviour
 * e.g. failed to set preferred audio track
 */
data class CommonPlayerWarning(
    override val message: String,
    override val cause: Throwable? = null
) : Exception("WARN: Message: $message", cause)
