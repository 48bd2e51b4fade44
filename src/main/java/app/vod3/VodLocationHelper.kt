/*
 * Decides whether playback should first prompt for location permission or for turning on location
 * services. Each prompt is shown at most once per instance. askLocationPermission checks
 * permission first and moves on to location services only when no permission prompt is started.
 * Both prompts need an activity attached through ActivityBinder, and each "shown" flag is set only
 * when its prompt was actually started. isLocationReady reports the combined state without
 * prompting.
 */
package app.vod3

import activity.ActivityBinder
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.resources22.LocationPermissionHelper
import app.logging.Log2
import app.vod.player.LocationHelper

class VodLocationHelper(
    private val context: Context,
    private val descriptionBrand: String
) : ActivityBinder(context), LocationHelper {

    /**
     * Set after the first permission request that was started on an attached activity.
     */
    private var locationPermissionsRequested = false
    /**
     * Set once the location-services dialog has been started on an attached FragmentActivity, so
     * the dialog is not shown again.
     */
    private var locationServicesDialogShown = false

    override val isLocationPermissionsRequested: Boolean
        get() = locationPermissionsRequested

    private fun areLocationServicesEnabled(): Boolean {
        return LocationPermissionHelper.isLocationReady(context)
    }

    private fun askForLocationPermissions(
        onDialogBack: () -> Unit
    ) {
        // With no attached activity nothing is requested; askLocationPermission checks for the
        // activity before it sets the requested flag.
        activityProvider?.activity?.let { activity ->
            Log2.debug("Vod-LocationHelper", "[askForLocationPermissions] no args")
            LocationPermissionHelper.requestLocationPermission(
                activity,
                descriptionBrand,
                onDialogBack
            )
        }
    }

    private fun isLocationPermissionsGranted(): Boolean {
        return LocationPermissionHelper.hasLocationAccess(context)
    }

    private fun showLocationServicesDisabledDialog(onCancel: () -> Unit) {
        (activityProvider?.activity as? FragmentActivity)?.let { fragmentActivity ->
            LocationPermissionHelper.showLocationServicesDialog(fragmentActivity, onCancel)
        }
    }

    /**
     * Returns true when a prompt was just started, so the caller can wait for the callback.
     * Returns false when no prompt was needed or possible, for example when permission is granted
     * and services are on, or when both prompts were already shown once.
     */
    override fun askLocationPermission(
        onDialogBack: () -> Unit,
        onCancelLocationService: () -> Unit
    ): Boolean {
        val isLocationPermissionsGranted = isLocationPermissionsGranted()
        Log2.verbose(
            "Vod-LocationHelper",
            "[askLocationPermission] isLocationPermissionsGranted: %s, locationPermissionsRequested: %s",
            isLocationPermissionsGranted,
            locationPermissionsRequested
        )
        // Checking the activity here leaves the flag unset when no activity is attached, so a
        // later call can still ask.
        if (!isLocationPermissionsGranted && !locationPermissionsRequested && activityProvider?.activity != null) {
            Log2.trace("Vod-LocationHelper", "[askLocationPermission] rejected (no location permission)")
            askForLocationPermissions(onDialogBack)
            locationPermissionsRequested = true
            return true
        }
        val areLocationServicesEnabled = areLocationServicesEnabled()
        Log2.verbose(
            "Vod-LocationHelper",
            "[askLocationPermission] areLocationServicesEnabled: %s, locationServicesDisabledDialogShown: %s",
            areLocationServicesEnabled,
            locationServicesDialogShown
        )
        if (!areLocationServicesEnabled && !locationServicesDialogShown &&
            activityProvider?.activity is FragmentActivity
        ) {
            Log2.trace("Vod-LocationHelper", "[askLocationPermission] rejected (no enabled location services)")
            showLocationServicesDisabledDialog(onCancelLocationService)
            locationServicesDialogShown = true
            return true
        }
        return false
    }

    override val isLocationReady: Boolean
        get() = isLocationPermissionsGranted() && areLocationServicesEnabled()
}
