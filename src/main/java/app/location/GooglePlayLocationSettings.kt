/*
 * Asks Play Services whether the device's location settings satisfy a low-power request and
 * prompts the user only when they do not. requestLocationSettings builds the request, starts the
 * asynchronous check and handles completion through a listener bound to the activity. A failed
 * check first tries the Play Services resolution dialog; if the exception is not resolvable or
 * starting it throws, the system location settings screen opens instead.
 */
package app.location

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import app.logging.Log2

/**
 * Uses Google Play Services' API to request location settings
 */
internal class GooglePlayLocationSettings(private val context: Activity) : LocationSettings {
  override fun requestLocationSettings() {
    Log2.debug(TAG, "[requestLocationSettings] no args")

    val locationSettingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    val result = locationSettingsClient.checkLocationSettings(buildSettingsRequest())

    // The activity-scoped listener is removed when the activity stops, so a result arriving after
    // that is not handled.
    result.addOnCompleteListener(context,) { task ->
      handleSettingsResult(task)
    }
  }

  private fun buildSettingsRequest(): LocationSettingsRequest {
    val builder = LocationSettingsRequest.Builder()
    val locationRequest = LocationRequest.create().apply {
      interval = DEFAULT_REQ_INTERVAL
      fastestInterval = DEFAULT_REQ_FASTEST_INTERVAL
      priority = LocationRequest.PRIORITY_LOW_POWER
    }

    return builder.addLocationRequest(locationRequest).build()
  }


  private fun handleSettingsResult(task: Task<LocationSettingsResponse>) {
    if (task.isCanceled) {
      Log2.trace(TAG, "[onComplete] rejected (task was canceled)")
      return
    }

    // Success means the settings already satisfy the request, so no prompt is shown; "rejected" in
    // the log means no UI was started.
    if (task.isSuccessful) {
      Log2.trace(TAG, "[onComplete] rejected (task was successful)")
      return
    }

    val locationException = task.exception
    Log2.debug(TAG, "[onComplete] locationException: %s", locationException)

    val gotResolution = tryStartResolution(context, locationException, REQ_CHECK_LOCATION_SETTINGS)
    if (!gotResolution) {
      context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
  }

  private fun tryStartResolution(
    activity: Activity,
    locationException: Exception?,
    requestCode: Int
  ): Boolean {
    if (locationException !is ResolvableApiException) {
      return false
    }
    return try {
      // The user's choice comes back to the activity's onActivityResult with request code 2; this
      // class does not read it.
      locationException.startResolutionForResult(activity, requestCode)
      true
    } catch (ignored: Throwable) {
      false
    }
  }

  companion object {
    private const val TAG = "LocSettingsManagerG"
    /**
     * Intervals are in milliseconds: 10 * 1000 gives a 10 s interval and 5 * 1000 a 5 s fastest
     * interval.
     */
    private const val DEFAULT_REQ_INTERVAL: Long = 10 * 1000
    private const val DEFAULT_REQ_FASTEST_INTERVAL: Long = 5 * 1000
    private const val REQ_CHECK_LOCATION_SETTINGS = 2
  }
}
