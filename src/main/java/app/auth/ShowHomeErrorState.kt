package app.auth

/**
 * The state of a failed show page load, with the [exception] that ended it.
 */
data class ShowHomeErrorState(val exception: Throwable) : ShowHomeState()
