package app.auth

/**
 * One value handed from the session to the screen as an event.
 */
data class SessionEvent<out T>(val content: T)
