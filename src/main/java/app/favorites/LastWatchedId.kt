package app.favorites

/**
 * Both fields default to an empty string, so an instance can be built with neither value given.
 */
data class LastWatchedId(
    val mediaGuid: String = "",
    val watchId: String = ""
)
