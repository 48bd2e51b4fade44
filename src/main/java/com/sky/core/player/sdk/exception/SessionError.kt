package com.sky.core.player.sdk.exception

/**
 * An error that ends or disturbs a session, known by its [errorCode].
 */
interface SessionError {
    val errorCode: String

    /** The playhead position when the error happened, where the error knows it. */
    val errorLastKnownPosition: Long?
        get() = null
}
