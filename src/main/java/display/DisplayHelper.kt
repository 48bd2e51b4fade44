package display

import android.app.Activity
import android.view.Display

/**
 * Gives the display an activity is shown on (the full-screen handler reads its real metrics), from
 * the activity's own window manager.
 */
object DisplayHelper {

    @Suppress("DEPRECATION")
    fun getDisplay(activity: Activity): Display = activity.windowManager.defaultDisplay
}
