package geo

/**
 * Payload holding the account, device and channel details together with the [LocationPayload].
 */
data class GeoPayload(
    val adobeMvpdId: String,
    val device: String,
    val channelName: String,
    val location: LocationPayload
)
