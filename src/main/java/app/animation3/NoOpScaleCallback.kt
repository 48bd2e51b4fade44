/*
 * Satisfies the scale callback contract while leaving every view's scale untouched.
 */
package app.animation3

import android.view.View

class NoOpScaleCallback : ScaleAnimationCallback {
    override fun scaleUp(
        view: View
    ) { /* no-op */
    }

    override fun scaleDown(view: View) {
        /* no-op */
    }
}
