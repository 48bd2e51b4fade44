/*
 * A home event that carries one boolean favorite flag, held privately.
 */
package app.auth

class FavoriteChange(private val isFavorite: Boolean) : ShowHomeEvent()
