/*
 * Declares two view-taking operations, scaleUp and scaleDown, for implementers to define.
 */
package app.animation3

import android.view.View

interface ScaleAnimationCallback {

    fun scaleUp(view: View)

    fun scaleDown(view: View)
}
