package playerutil

import android.app.Activity
import android.os.Build
import android.view.Display

/**
 * Reads the activity's display (the window manager's default display before API 30).
 */
object ComponentReader {
    fun getDisplay(activity: Activity): Display =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display!!
        } else {
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay
        }
}
