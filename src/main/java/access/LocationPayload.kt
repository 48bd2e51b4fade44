/*
 * Groups a service zip, a geo zip and coordinates, all kept as strings.
 */
package access

data class LocationPayload(
    val serviceZip: String,
    val geoZip: String,
    val latitude: String,
    val longitude: String
)
