/*
 * Throwable subclass carrying a message and a required cause.
 */
package app.exception

class WrappedException(message: String, cause: Throwable) : Throwable(message, cause)
