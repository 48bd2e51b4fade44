/*
 * Groups a user's watches, live watches and favorites into one value.
 */
package app.userdata

data class UserInteractions(
    val userWatches: List<UserWatch>,
    val userLiveWatches: List<UserLiveWatch>,
    val userFavorites: List<UserFavorite>
)
