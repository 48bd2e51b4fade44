/*
 * Data-binding adapter that fades a view in when the bound flag is true and sets it to GONE
 * otherwise, with no fade-out.
 */
package bindings

import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.databinding.BindingAdapter
import app.logging.LogShortcuts
import ui2.idName
import viewfade.ViewFader

object BriveTecBindAdapter {

    @BindingAdapter("briveTecFadeInAnimation", "firstTimeLoadAnimation", "animationListener")
    @JvmStatic
    fun bindFadeVisibility(
        view: View,
        visible: Boolean,
        firstTimeLoad: Boolean,
        animationListener: AnimatorListenerAdapter
    ) {


        LogShortcuts.verbose(TAG, "[bindVisibleOrGoneWithAnimation] view: %s, visible: %s, firstTimeLoad: %s", view.idName(), visible, firstTimeLoad)
        if (visible) {
            // Only a first-time load gets the long 1000 ms fade and the caller's listener; later
            // shows use a quick 100 ms fade with no listener.
            if (firstTimeLoad) {
                ViewFader.fadeIn(view, animationListener, 1000L, 0L)
            } else {
                ViewFader.fadeIn(view, null, 100L, 0L)
            }
        } else {
            view.setVisibility(View.GONE)
        }
    }

    private const val TAG = "BriveTecBindAdapter"
}
