/*
 * Turns network-provider location fixes into an RxJava Flowable that keeps only the latest fix
 * when the consumer lags behind. Each subscription runs subscribeLocation, which first checks the
 * permission and the provider state. Any failed check goes to onError, and in that case no
 * listener is ever registered. Otherwise it registers a listener that forwards every fix, and
 * cancelling the subscription removes that listener.
 */
package app.device2

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import io.reactivex.BackpressureStrategy as BackpressureMode
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

/**
 * The lint warning is suppressed because the permission is checked at runtime in
 * checkLocationAvailable before updates are requested.
 */
@SuppressLint("MissingPermission")
fun Context.locationUpdates(): Flowable<Location> =
    Flowable.create({ subscribeLocation(it) }, BackpressureMode.LATEST)

private fun Context.subscribeLocation(emitter: FlowableEmitter<Location>) {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

    try {
        checkLocationAvailable(locationManager)
    } catch (t: Throwable) {
        emitter.onError(t)
        return
    }

    val locationListener = LocationListener {
        emitter.onNext(it)
    }

    // Zero minimum time and zero minimum distance ask for every update the provider produces.
    locationManager.requestLocationUpdates(
        LocationManager.NETWORK_PROVIDER, 0L, 0f, locationListener
    )

    emitter.setCancellable {
        locationManager.removeUpdates(locationListener)
    }
}

// Throws IllegalStateException when coarse location is not usable through the network provider.
private fun Context.checkLocationAvailable(locationManager: LocationManager) {
    // A granted permission is reported as 0, so any other result fails the check.
    check(
        checkPermission(
            "android.permission.ACCESS_COARSE_LOCATION", android.os.Process.myPid(),
            android.os.Process.myUid()
        ) == 0
    ) { "ACCESS_COARSE_LOCATION is not granted" }

    check(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        "NETWORK_PROVIDER is disabled"
    }

    check(locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) {
        "NETWORK_PROVIDER is null"
    }
}
