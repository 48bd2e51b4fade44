package geo

/**
 * Represents the payload Location.
 */
data class LocationPayload(
    val serviceZip: String,
    val geoZip: String,
    val latitude: String,
    val longitude: String
)
