/*
 * Forwards the two linear-only callbacks directly to the delegate without tracking anything; the
 * other callbacks come from PlayerLoadErrorTracker, which receives both the delegate and
 * uiScheduler.
 */
package com.cylara.cpc.player.linear.middleware

import com.cylara.cpc.player.Media
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.linear.LinearPlayerListener
import com.cylara.cpc.player.linear.NextProgramStart
import com.cylara.cpc.player.middleware.PlayerLoadErrorTracker

import io.reactivex.Scheduler

class LinearPlayerLoadErrorTracker(
    private val delegate: LinearPlayerListener,
    uiScheduler: Scheduler,
) : PlayerLoadErrorTracker<LinearPlayerListener>(delegate, uiScheduler), LinearPlayerListener {
    override fun onNextProgramAuthorized(media: Media.Linear) {
        return delegate.onNextProgramAuthorized(media)
    }

    override fun onNextProgramStart(nextProgramStart: NextProgramStart, timeInfo: TimeInfo) {
        return delegate.onNextProgramStart(nextProgramStart, timeInfo)
    }
}
