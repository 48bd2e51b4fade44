package com.sky.core.player.sdk.exception

/**
 * An HTTP error raised by the player.
 */
public class PlayerHttpError internal constructor(
    internal val httpErrorStatus: Int,
    internal val formattedCodeError: String,
) : SessionError {
    /**
     * The HTTP status as text, for example 404 becomes "404"; formattedCodeError is not used here.
     */
    override val errorCode: String
        get() = httpErrorStatus.toString()
}
