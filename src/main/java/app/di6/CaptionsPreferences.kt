/*
 * Reports VOD availability as the shouldShowCaptions boolean from AppPrefs, read on each call.
 */
package app.di6

import analytics3.AppPrefs
import android.content.Context
import app.vod.player.VodAvailability

class CaptionsPreferences(private val context: Context) : VodAvailability {
    override fun isAvailable(): Boolean =
        AppPrefs.getBoolean2("shouldShowCaptions")
}
