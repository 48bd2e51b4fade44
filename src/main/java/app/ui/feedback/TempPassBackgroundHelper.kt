/*
 * Loads the temp-pass background drawable into an ImageView through ImageLoader, but only when the
 * view is currently visible.
 */
package app.ui.feedback

import android.view.View
import android.widget.ImageView
import app.images.ImageLoader
import app.res2.Drawables

object TempPassBackgroundHelper {

    @JvmStatic
    fun applyTempPassBackground(imageView: ImageView) {
        imageView.applyTempPassBackgroundIfVisible()
    }

    private fun ImageView.applyTempPassBackgroundIfVisible() {
        // INVISIBLE and GONE views are skipped, and nothing reloads on a later visibility change,
        // so the caller must invoke this again after showing the view.
        if (visibility != View.VISIBLE) return // Don't load image if view is hidden

        ImageLoader.loadResource(
            Drawables.temp_pass_background,
            this,
            null
        )
    }
}
