/*
 * Gates the two linear-only callbacks on a predicate called with the callback's name, and a false
 * answer drops the call rather than queuing it. The predicate and delegate are properties of
 * PlayerPredicateFilter, so subclasses can supply a predicate whose answer changes over time.
 */
package com.cylara.cpc.player.linear.middleware

import com.cylara.cpc.player.Media
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.linear.LinearPlayerListener
import com.cylara.cpc.player.linear.NextProgramStart
import com.cylara.cpc.player.middleware.PlayerPredicateFilter

abstract class LinearPlayerPredicateFilter(
    delegate: LinearPlayerListener,
    predicate: (String) -> Boolean,
) : PlayerPredicateFilter<LinearPlayerListener>(delegate, predicate), LinearPlayerListener {
    /**
     * Concrete subclass that adds nothing, so the abstract filter can be instantiated directly.
     */
    class Impl(
        delegate: LinearPlayerListener,
        predicate: (String) -> Boolean,
    ) : LinearPlayerPredicateFilter(delegate, predicate)

    override fun onNextProgramAuthorized(media: Media.Linear) {
        if (predicate("onNextProgramAuthorized")) {
            delegate.onNextProgramAuthorized(media)
        }
    }

    override fun onNextProgramStart(nextProgramStart: NextProgramStart, timeInfo: TimeInfo) {
        if (predicate("onNextProgramStart")) {
            delegate.onNextProgramStart(nextProgramStart, timeInfo)
        }
    }
}
