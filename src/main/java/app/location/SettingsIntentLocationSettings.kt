/*
 * Opens the system location settings screen directly, without checking the current settings or
 * handling any result.
 */
package app.location

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import app.logging.Log2

/**
 * Uses Android's intent action to request location settings
 */
internal class SettingsIntentLocationSettings(private val context: Activity) : LocationSettings {
  override fun requestLocationSettings() {
    Log2.debug(TAG, "[requestLocationSettings] no args")
    // The activity starts the intent itself, so no new-task flag is needed.
    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
  }

  companion object {
    private const val TAG = "LocSettingsManagerA"
  }
}
