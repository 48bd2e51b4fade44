package app.animation3

import android.view.View
import app.device3.SafeScaleAnimUtils

class ScaleAnimator : ScaleAnimationCallback {


    private companion object ScaleAnimatorDefaults

    override fun scaleUp(view: View) {

        // Scaling up enlarges the view to 1.08, so a 100 px wide view becomes 108 px.
        SafeScaleAnimUtils.animateScaleIfAttached(
            1.08f, // Enlarge to 1.08 of full size
            view
        )
    }

    override fun scaleDown(view: View) {
        // Scaling down returns the view to its normal size of 1.0.
        SafeScaleAnimUtils.animateScaleIfAttached(
            1.0f, // Scale back to full size (1.0)
            view
        )
    }

}
