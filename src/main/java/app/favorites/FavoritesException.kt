/*
 * Exception type for favorites errors that carries only a message.
 */
package app.favorites

class FavoritesException(message: String) : Exception(message)
