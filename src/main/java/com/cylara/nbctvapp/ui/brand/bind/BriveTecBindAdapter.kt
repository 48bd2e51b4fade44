/*
 * Drives a view's visibility from data binding: it fades the view in when shown and hides it at
 * once when not. The adapter lists three attributes and keeps the default requirement, so a layout
 * must set all of them for it to apply.
 */
package com.cylara.nbctvapp.ui.brand.bind

import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.databinding.BindingAdapter
import com.cylara.lib.android.view.getResourceIdName
import com.cylara.lib.logger.LogForwarder
import com.cylara.nbctvapp.ui.brand.anim.BrandAnimations

object BriveTecBindAdapter {
    private const val TAG = "BriveTecBindAdapter"

    @JvmStatic
    @BindingAdapter(value = ["briveTecFadeInAnimation", "firstTimeLoadAnimation", "animationListener"])
    fun bindVisibleOrGoneWithAnimation(
        view: View,
        visible: Boolean,
        firstTimeLoad: Boolean,
        animationListener: AnimatorListenerAdapter,
    ) {
        LogForwarder.verbose(TAG, "[bindVisibleOrGoneWithAnimation] view: %s, visible: %s, firstTimeLoad: %s", view.getResourceIdName(), visible, firstTimeLoad)
        // Only the first load gets the one-second fade and the caller's listener. Later shows use
        // a 100 ms fade and never pass the listener on.
        if (visible) {
            if (firstTimeLoad) {
                BrandAnimations.fadeIn(view, animationListener, 1000L, 0L)
            } else {
                BrandAnimations.fadeIn(view, null, 100L, 0L)
            }
        } else {
            // Hiding skips any animation, and GONE also gives up the view's layout space.
            view.visibility = View.GONE
        }
    }
}
