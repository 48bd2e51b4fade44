/*
 * Returns the cached coordinates once a real fix has been found. Otherwise it queries the enabled
 * location providers for their last known locations, picks the most accurate one and caches it as
 * the state. Without a fix it returns -1.0 for both coordinates and leaves the state unknown, so
 * the next read tries again.
 */
package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

class LocationProviderImpl(private val context: Context) : LocationProvider {
    private var state: LocationState = LocationUnknown
    override val location: LocationDataGps
        get() {
            (state as? LocationDataGps)?.also { return it }
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providers = locationManager.getProviders(true)
            var bestLocation: Location? = null
            for (provider in providers) {
                // Without the permission no last known location is read.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) break
                val l = locationManager.getLastKnownLocation(provider)
                if (l == null) continue
                // A lower accuracy value is a tighter radius in meters; with fixes of 20 and 5,
                // the 5 meter one wins.
                if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                    bestLocation = l
                }
            }
            val lat = bestLocation?.latitude
            val lng = bestLocation?.longitude
            // lat and lng come from the same location, so they are either both set or both null.
            if (lat != null && lng != null) {
                return LocationDataGps(latitude = lat, longitude = lng)
                    .also { state = it }
            }
            return LocationDataGps(
                latitude = lat ?: -1.0,
                longitude = lng ?: -1.0
            )
        }
}
