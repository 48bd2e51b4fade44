/*
 * Exception reported when building a prioritized player controller throws.
 */
package app.player.controller

class ControllerCreationException(message: String, cause: Throwable) : Exception(message, cause)
