package com.sky.core.player.sdk.exception

/**
 * Data class representing a player thread exception, extending IllegalStateException.
 *
 * This exception is thrown when an operation is performed on the wrong thread, violating
 * player's threading requirements. It provides a descriptive message indicating the nature
 * of the threading violation.
 *
 * @property message A detailed message describing the wrong thread operation
 */
public data class WrongThreadException(
    override val message: String,
) : IllegalStateException(message)
