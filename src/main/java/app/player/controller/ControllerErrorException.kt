/*
 * Exception reported when a controller's player emits a non-source error.
 */
package app.player.controller

class ControllerErrorException(message: String, cause: Throwable) : Exception(message, cause)
