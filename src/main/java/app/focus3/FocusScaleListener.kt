/*
 * Scales and raises a view as soon as its focus changes, then reports the change to the subclass
 * through onFocusStateChanged after a 32 ms timer on the main thread. A loss of focus always
 * schedules an unfocused report. A gain cancels any pending timer and schedules a focused report
 * only if the last report was not already focused. So focus that is lost and regained within 32 ms
 * cancels the pending unfocus and produces no callbacks.
 */
package app.focus3

import android.view.View
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import java.util.concurrent.TimeUnit
import ui.animation.AnimationHelper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

abstract class FocusScaleListener(private val scaleFactor: Float) : View.OnFocusChangeListener {

    /**
     * Holds the last reported state, not the view's live focus, and is updated only after the
     * callback has run.
     */
    private var focused = false
    private val scheduler = AndroidSchedulers.mainThread()
    private var pendingTimer: Disposable? = null
    private val interpolator = LinearOutSlowInInterpolator()

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        applyElevation(v, hasFocus)
        animateScale(v, hasFocus)
        scheduleFocusChange(hasFocus)
    }

    private fun scheduleFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            pendingTimer?.dispose()
            if (!focused) {
                pendingTimer = Completable.timer(32, TimeUnit.MILLISECONDS, scheduler)
                    .subscribe { markFocused() }
            }
        } else {
            pendingTimer?.dispose()
            pendingTimer = Completable.timer(32, TimeUnit.MILLISECONDS, scheduler)
                .subscribe { markUnfocused() }
        }
    }

    private fun markFocused() {
        onFocusStateChanged(true)
        focused = true
    }

    private fun markUnfocused() {
        onFocusStateChanged(false)
        focused = false
    }

    private fun animateScale(view: View, hasFocus: Boolean) {

        if (hasFocus) {
            AnimationHelper.scaleView(view, scaleFactor, interpolator, 200)
        } else {
            AnimationHelper.scaleView(view, 1.0f, interpolator, 200)
        }
    }

    private fun applyElevation(view: View, hasFocus: Boolean) {

        // This is 4 dp converted to pixels, so a density of 2.0 gives 8 px; an unfocused view
        // drops to 0.
        view.elevation = if (hasFocus) 4 * view.context.resources.displayMetrics.density else 0 * view.context.resources.displayMetrics.density
    }

    abstract fun onFocusStateChanged(hasFocus: Boolean)
}
