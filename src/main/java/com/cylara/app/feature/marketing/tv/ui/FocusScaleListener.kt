/*
 * Handles focus changes on a view. It sets elevation at once and animates scale to the given
 * factor, or back to 1 over 200ms. It reports the new state to onFocusStateChanged after a 32ms
 * main-thread timer. Only one timer is pending at a time.
 */
package com.cylara.app.feature.marketing.tv.ui

import android.os.Build
import android.view.View
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.cylara.lib.android.animation.scaleWithAnimation
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

abstract class FocusScaleListener(private val scale: Float) : View.OnFocusChangeListener {

    abstract fun onFocusStateChanged(hasFocus: Boolean)

    private var disposable: Disposable? = null

    private var focusDelayed = false

    private val scheduler: Scheduler = AndroidSchedulers.mainThread()

    private val interpolator = LinearOutSlowInInterpolator()

    private fun scheduleFocusChange(hasFocus: Boolean) {
        // After a delivered gain, focusDelayed is true, so a loss then a gain within 32ms cancels
        // the pending unfocus and the subclass never sees false.
        if (hasFocus) {
            disposable?.dispose()

            if (!focusDelayed) {
                disposable = Completable.timer(32L, TimeUnit.MILLISECONDS, scheduler)
                    .subscribe { applyFocusedState() }
            }
        } else {
            disposable?.dispose()
            // A loss always replaces the pending timer, so the last loss within 32ms is the one
            // delivered.
            disposable = Completable.timer(32L, TimeUnit.MILLISECONDS, scheduler)
                .subscribe { applyUnfocusedState() }
        }
    }

    private fun applyFocusedState() {
        onFocusStateChanged(true)
        focusDelayed = true
    }

    private fun applyUnfocusedState() {
        onFocusStateChanged(false)
        focusDelayed = false
    }

    private fun View.animateScale(hasFocus: Boolean) {
        if (hasFocus) {
            scaleWithAnimation(
                scale,
                interpolator,
                200L
            )
        } else {
            scaleWithAnimation(
                1f,
                interpolator,
                200L
            )
        }
    }

    private fun View.updateElevation(hasFocus: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 4dp becomes pixels through density; at density 2 this is 8px, and unfocused is
            // always 0.
            elevation = if (hasFocus) 4f * context.resources.displayMetrics.density
            else 0f * context.resources.displayMetrics.density
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        v.updateElevation(hasFocus)
        v.animateScale(hasFocus)
        scheduleFocusChange(hasFocus)
    }
}
