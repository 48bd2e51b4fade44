package com.sky.core.player.addon.common.error

/**
 * The message passed to Exception is built once from code and message, so a null message appears
 * as "Message: null". The override of message still returns the raw value. Being a data class,
 * equality compares all fields, including cause.
 */
data class CommonPlayerError(
    val code: String,
    override val message: String? = null,

    /**
     * True if this error impacted the playback experience.
     */
    val isFatal: Boolean = true,

    //may be used to read additional status of the player
    val extendedStatus: String = "",

    //may be used for diagnostics of the player
    val diagnostics: Diagnostics? = null,
    override val cause: Throwable? = null
) : Exception("Code: $code Message: $message", cause){
    /**
     * Diagnostics for the CommonPlayerError
     *
     * @property isTransient: True if this error is transient and will work if retried.
     * @property isRecoverable: True if the player can recover from this error to resume playback.
     * @property info: String which contains diagnostic info from Player Addons
     * */
    data class Diagnostics(
        val isTransient: Boolean,
        val isRecoverable: Boolean,
        val info: String
    )
}
