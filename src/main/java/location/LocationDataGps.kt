package location

/**
 * A known GPS position (latitude, longitude in degrees); -1.0 for both when no provider had a fix.
 */
data class LocationDataGps(
    val latitude: Double,
    val longitude: Double
) : LocationState()
