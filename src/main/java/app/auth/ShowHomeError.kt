package app.auth

/**
 * Screen state after a failed load, holding why it failed.
 */
data class ShowHomeError(val exception: Throwable) : ShowHomeState()
