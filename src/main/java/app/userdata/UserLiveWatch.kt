/*
 * One live viewing record for a user; each field defaults to null when not supplied.
 */
package app.userdata

data class UserLiveWatch(
    val dateTimeWatched: String? = null,
    val watchId: String? = null,
    val brandId: String? = null,
    val brandMachineName: String? = null,
    val callSign: String? = null,
    val nationalBroadcastType: String? = null,
)
