/*
 * Routes the two linear-only callbacks through ensureOngoing from PlayerStateFilter, and each
 * override returns its result as an expression body; the other callbacks are inherited from that
 * base class, which is given the same delegate.
 */
package com.cylara.cpc.player.linear.middleware

import com.cylara.cpc.player.Media
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.linear.LinearPlayerListener
import com.cylara.cpc.player.linear.NextProgramStart
import com.cylara.cpc.player.middleware.PlayerStateFilter

class LinearPlayerStateFilter(
    private val delegate: LinearPlayerListener,
) : PlayerStateFilter<LinearPlayerListener>(delegate), LinearPlayerListener {
    override fun onNextProgramAuthorized(media: Media.Linear) = ensureOngoing {
        return@ensureOngoing onNextProgramAuthorized(media)
    }

    override fun onNextProgramStart(nextProgramStart: NextProgramStart, timeInfo: TimeInfo) = ensureOngoing {
        return@ensureOngoing onNextProgramStart(nextProgramStart, timeInfo)
    }
}
