package ui.animation

import android.animation.TimeInterpolator
import android.view.View

/**
 * View property animations shared by the TV shelves.
 */
object AnimationHelper {

    /**
     * Scales both axes of [view] to [scale] over [duration] ms, replacing a running scale.
     */
    fun scaleView(view: View, scale: Float, interpolator: TimeInterpolator, duration: Long) {
        view.animate().cancel()
        view.animate()
            .scaleX(scale)
            .scaleY(scale)
            .setInterpolator(interpolator)
            .setDuration(duration)
            .start()
    }
}
