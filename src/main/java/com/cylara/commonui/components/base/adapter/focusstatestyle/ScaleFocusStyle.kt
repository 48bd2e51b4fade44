/*
 * Asks the scale animator for scale 1.08 when the view gains focus and 1.0 when it loses it.
 */
package com.cylara.commonui.components.base.adapter.focusstatestyle

import android.view.View
import app.device3.ScaleAnimUtils as ViewScaleAnimator

class ScaleFocusStyle : FocusStateStyle {
    override fun onFocusLost(view: View) {
        ViewScaleAnimator.animateScale(1.0f, view)
    }

    override fun onFocusGained(view: View) {
        ViewScaleAnimator.animateScale(1.08f, view)
    }

    private companion object
}
