/*
 * Wraps network-provider location updates in a Flowable that keeps only the latest unconsumed
 * location under backpressure. On each subscription, the permission and provider checks run first.
 * Any failed check is sent to the subscriber as an error, and no listener is registered. Otherwise
 * a listener forwards every location to the emitter, and cancelling the subscription removes that
 * listener from the LocationManager.
 */
package com.cylara.lib.reactive.android

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Process
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

/**
 * Listens any updates from [LocationManager] if current location is updated
 */
@SuppressLint("MissingPermission")
fun Context.listenLocation(): Flowable<Location> = Flowable.create(
    { subscribeLocation(it) },
    BackpressureStrategy.LATEST
)

private fun Context.subscribeLocation(
    emitter: FlowableEmitter<Location>
) {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    try {
        checkLocationAvailability(locationManager)
    } catch (error: Throwable) {
        emitter.onError(error)
        return
    }
    val locationListener = LocationListener { emitLocation(emitter, it) }
    // A minimum time of 0 and a minimum distance of 0f ask for every update the provider produces.
    locationManager.requestLocationUpdates(
        LocationManager.NETWORK_PROVIDER, 0, 0f,
        locationListener
    )
    // Without this, disposing the Flowable would leave the listener registered and still receiving
    // updates.
    emitter.setCancellable { locationManager.removeLocationUpdates(locationListener) }
}

private fun emitLocation(emitter: FlowableEmitter<Location>, location: Location) {
    emitter.onNext(location)
}

private fun LocationManager.removeLocationUpdates(locationListener: LocationListener) {
    removeUpdates(locationListener)
}

private fun Context.checkLocationAvailability(
    locationManager: LocationManager
) {
    // Only the coarse location permission is checked; each error() here throws
    // IllegalStateException, which subscribeLocation catches.
    if (checkPermission(
            ACCESS_COARSE_LOCATION,
            Process.myPid(),
            Process.myUid()
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        error("ACCESS_COARSE_LOCATION is not granted")
    }

    if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        error("NETWORK_PROVIDER is disabled")
    }
    if (locationManager.getProvider(LocationManager.NETWORK_PROVIDER) == null) {
        error("NETWORK_PROVIDER is null")
    }
}
