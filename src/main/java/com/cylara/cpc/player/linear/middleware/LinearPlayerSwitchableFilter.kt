/*
 * Drops the linear callbacks while the player is collapsed or backgrounded, using a
 * SwitchablePredicate as the filter's predicate. Collapse disables it, while expand, the first
 * rendered frame and resume enable it. A background pause disables it one second later on
 * uiScheduler, unless an enable cancels that first.
 */
package com.cylara.cpc.player.linear.middleware

import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.linear.LinearPlayerListener
import app.logging.Log2

import io.reactivex.Scheduler

class LinearPlayerSwitchableFilter(
    delegate: LinearPlayerListener,
    uiScheduler: Scheduler,
) : LinearPlayerPredicateFilter(
    delegate = delegate,
    predicate = SwitchablePredicate(uiScheduler),
) {
    /**
     * The cast holds because the constructor passes a SwitchablePredicate, and it exposes enable,
     * disable and scheduleDisable.
     */
    private val switchablePredicate = predicate as SwitchablePredicate

    override fun onPlayerCollapse() {
        super.onPlayerCollapse()
        switchablePredicate.disable("onPlayerCollapse")
    }

    override fun onPlayerExpand() {
        switchablePredicate.enable("onPlayerExpand")
        super.onPlayerExpand()
    }

    override fun onPlayerPause(isBackground: Boolean) {
        Log2.debug("LinearPlayerSwFilter", "[onPlayerPause] isBackground: %s", isBackground)
        super.onPlayerPause(isBackground)
        // For example, a background pause at 0 ms followed by a resume at 500 ms cancels the
        // pending disable, so callbacks keep flowing; a foreground pause changes nothing.
        if (isBackground) {
            switchablePredicate.scheduleDisable("onPlayerPause")
        }
    }

    override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) {
        Log2.debug("LinearPlayerSwFilter", "[onPlayerRenderedFirstFrame] timeInfo: %s", timeInfo)
        switchablePredicate.enable("onPlayerRenderedFirstFrame")
        super.onPlayerRenderedFirstFrame(timeInfo)
    }

    override fun onPlayerResume(fromBackground: Boolean) {
        Log2.debug("LinearPlayerSwFilter", "[onPlayerResume] fromBackground: %s", fromBackground)
        switchablePredicate.enable("onPlayerResume")
        super.onPlayerResume(fromBackground)
    }
}
