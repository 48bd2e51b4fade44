/*
 * Switches the window between normal system UI and sticky immersive full screen by overwriting the
 * decor view's systemUiVisibility flags.
 */
package ui2

import android.annotation.TargetApi
import android.os.Build
import android.view.View
import android.view.Window
import app.logging.LogShortcuts

@TargetApi(Build.VERSION_CODES.KITKAT)
fun Window.hideFullImmersive() {
    LogShortcuts.verbose("Vod-Window", "[hideFullImmersiveMode] no args")
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
}

@TargetApi(Build.VERSION_CODES.KITKAT)
fun Window.showFullImmersive() {
    LogShortcuts.verbose("Vod-Window", "[showFullImmersiveMode] not KitKat")
    // Replaces all existing flags. Immersive sticky lets a swipe show the bars briefly before they
    // hide again, and the layout flags keep content from resizing.
    decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
}
