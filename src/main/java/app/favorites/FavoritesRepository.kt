/*
 * Declares a callback-based contract for adding or removing a user's favorite show or movie; every
 * argument is nullable, so null checks fall to the implementation.
 */
package app.favorites

interface FavoritesRepository {
    interface AddFavoriteCallback {
        fun onSuccess(id: String)
        fun onError(message: String?)
    }

    interface RemoveFavoriteCallback {
        fun onSuccess()
        fun onError()
    }

    fun addFavoriteShow(
        showId: String?,
        userId: String?,
        isMovie: Boolean,
        callback: AddFavoriteCallback?
    )

    fun removeFavoriteShow(
        showId: String?,
        userId: String?,
        callback: RemoveFavoriteCallback?
    )
}
