/*
 * Decides, from the coarse-location permission state, two saved AppPrefs flags and the rationale
 * check, whether to show a PermissionDialog and in which mode. PermissionDialog sets
 * popupPermissionLocShowed when the user confirms it, so the first request uses the one-button
 * dialog and later ones usually switch to the two-button settings dialog. Devices that DeviceType
 * reports as TV-like count as having location whatever the permission state.
 */
package app.resources22

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import analytics3.AppPrefs
import app.config5.DeviceType
import app.device.isLocationEnabled
import app.location.LocationSettingsManager
import com.cylara.lib.android.ui.dialog.AlertDialogFragment

object LocationPermissionHelper {
    @JvmStatic
    fun requestLocationPermission(context: Activity, descriptionBrand: String, onBackPressed: () -> Unit) {
        val permissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // True when the permission is missing and either the first prompt was never confirmed or
        // the system wants a rationale. For example, a user who denied once and now gets rationale
        // true sees the one-button request dialog again.
        val requestLocationPermission =
            (permissionState != PackageManager.PERMISSION_GRANTED && (!AppPrefs.getPreferences()
                .getBoolean(
                    "popupPermissionLocShowed",
                    false
                ) || shouldShowRationale(context)))

        if (requestLocationPermission) {
            PermissionDialog(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                onBackButton = onBackPressed,
                numButtons = 1,
                descriptionBrand = descriptionBrand
            )
                .show()
        } else if (permissionState != PackageManager.PERMISSION_GRANTED && !shouldShowRationale(context) &&
            !AppPrefs.getPreferences()
                .getBoolean(
                    "popupPermissionSettingsLocShowed",
                    false
                )) {
            // Reached when the permission is missing, no rationale is due and the first prompt was
            // already confirmed. The two-button dialog sends the user to the app's settings page.
            PermissionDialog(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                onBackButton = onBackPressed,
                numButtons = 2,
                descriptionBrand = descriptionBrand
            )
                .show()
        } else if (permissionState != PackageManager.PERMISSION_GRANTED) {
            // Every other case where the permission is missing also shows the two-button dialog,
            // including after the settings dialog was cancelled. When the permission is granted,
            // no dialog is shown.
            PermissionDialog(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                onBackButton = onBackPressed,
                numButtons = 2,
                descriptionBrand = descriptionBrand
            )
                .show()
        }
    }

    private fun isPermissionGranted(context: Context): Boolean {
        val permissionState = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun hasLocationAccess(context: Context?): Boolean {
        // A null context gives false. On TV-like devices the permission is never checked.
        return context != null && (isLocationEnabled() || isPermissionGranted(context))
    }

    /**
     * Returns whether DeviceType reports a TV-like device. In isLocationReady the call without a
     * receiver resolves to this member, while context.isLocationEnabled() there uses the imported
     * extension.
     */
    private fun isLocationEnabled(): Boolean {
        return DeviceType.getInstance().isTvLikeType()
    }

    private fun shouldShowRationale(context: Activity): Boolean {
        val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return shouldShow
    }

    // Helper to show location service message
    @JvmStatic
    fun showLocationServicesDialog(context: FragmentActivity, onCancel: () -> Unit) {
        AlertDialogFragment.Builder(context)
            .setTitle(StringResources.location_services)
            .setMessage(StringResources.location_services_request_message)
            .setTextPositive(StringResources.location_services_enable_button)
            .setTextNegative(StringResources.location_services_cancel)
            .show(
                1,
                context,
                { requestCode, _ ->
                    if (requestCode == 1) {
                        // Request code 1 matches the code passed to show, so only this dialog's
                        // first callback starts the location settings request.
                        LocationSettingsManager(context).requestLocationSettings()
                    }
                },
                { requestCode, _ ->
                    if (requestCode == 1) {
                        // The second callback passes cancellation for request code 1 on to the
                        // caller.
                        onCancel()
                    }
                })
    }

    /**
     * True on TV-like devices, or when the imported isLocationEnabled extension reports true for
     * the context.
     */
    fun isLocationReady(context: Context): Boolean {
        return isLocationEnabled() || context.isLocationEnabled()
    }
}
