package com.cylara.app.endcard.common

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import app.config2.EnvConfig
import app.core.manager.NavigationManager
import app.logging.Log2
import app.resources15.EndCardParent
import app.resources15.ShowNavigator
import com.cylara.data.model.api.bff.PeacockNotification
import endcard.EndCardViewModel
import ui.ReplayScreen
import ui.ReplayScreenProvider

/**
 * The end card shown over the player when a video ends: its countdown bar, the notification shown
 * in front of it, and what the card asks of its host screen ([ShowNavigator]). The view model and
 * the views come from the subclass.
 */
abstract class EndCardFragment<VM : EndCardViewModel> : Fragment(), ShowNavigator {

    abstract val containerView: ViewGroup?
    abstract val progressBar: ProgressBar
    abstract val alternateDefaultGroup: Group
    abstract val alternateOneGroup: Group

    private var animator: ObjectAnimator? = null

    abstract fun setUpViews()
    abstract fun requestInitialFocus()
    abstract fun requestRootFocus()
    abstract fun getEndCardViewModel(): VM
    abstract fun getPosterView(): ImageView?
    abstract fun onNotificationReceived(notification: PeacockNotification)

    /** The countdown's length in milliseconds (the config's end-card timer). */
    protected fun defaultMaxProgress(): Int? = EnvConfig.getInstance().endcardCountdownTimer * 1000

    protected fun countdownAnimator(): ObjectAnimator? = animator

    /** The player screen the end card acts on: the host activity's replay screen. */
    protected fun endCardOrigin(): ReplayScreen? = (activity as? ReplayScreenProvider)?.getReplayScreen()

    protected fun getCurrentEndCardParent(): EndCardParent? = getEndCardViewModel().getEndCardParent().value

    /** Runs the countdown bar from full to empty over the countdown's length. */
    protected fun setUpListeners() {
        val duration = getEndCardViewModel().getDurationMillis()
        animator = ObjectAnimator.ofInt(progressBar, "progress", duration, 0).apply {
            interpolator = LinearInterpolator()
            setDuration(duration.toLong())
            start()
        }
    }

    /** After a notification closed: the countdown starts and the card takes the focus. */
    protected fun focusEndCard() {
        Log2.debug(TAG, "[focusEndCard] no args")
        with(getEndCardViewModel()) {
            peacockNotification = null
            trackEndCardShown()
            resetAndStartCountdown()
        }
        setUpListeners()
        requestInitialFocus()
    }

    override fun showPeacockNotification(notification: PeacockNotification?) {
        notification?.let { onNotificationReceived(it) }
    }

    override fun showItem(urlAlias: String) {
        Log2.info(TAG, "[showItem] urlAlias: '%s'", urlAlias)
        startActivity(NavigationManager.getInstance().featureIntentBuilder.createUrlIntent(urlAlias))
    }

    @Suppress("DEPRECATION")
    override fun isPlaybackAllowed(): Boolean = isAdded && isVisible && userVisibleHint

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestRootFocus()
    }

    override fun onPause() {
        super.onPause()
        getEndCardViewModel().onPause()
    }

    override fun onResume() {
        super.onResume()
        getEndCardViewModel().onResume()
    }

    override fun onDestroyView() {
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "EndCardFragment"
    }
}
