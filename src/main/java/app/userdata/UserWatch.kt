/*
 * One video viewing record with the share viewed; all fields nullable.
 */
package app.userdata

data class UserWatch(
    val watchId: String? = null,
    val videoId: String? = null,
    val dateTimeWatched: String? = null,
    val percentViewed: Float? = null,
)
