/*
 * Supplies the device's GPS coordinates, or null where an implementation has none.
 */
package location

interface LocationProvider {
    val location: LocationDataGps?
}
