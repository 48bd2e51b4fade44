/*
 * Chooses the intent-based settings screen on Amazon devices and the Play Services check
 * elsewhere, once at construction, then forwards each request to that choice.
 */
package app.location

import android.app.Activity
import app.device.isAmazonDevice

class LocationSettingsManager(context: Activity) : LocationSettings {

  private val delegate: LocationSettings = if (isAmazonDevice()) {
    SettingsIntentLocationSettings(context)
  } else {
    GooglePlayLocationSettings(context)
  }

  override fun requestLocationSettings() {
    delegate.requestLocationSettings()
  }

}
