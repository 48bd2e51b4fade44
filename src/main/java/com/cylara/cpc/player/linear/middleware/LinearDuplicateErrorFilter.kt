/*
 * Passes the two linear-only callbacks, onNextProgramAuthorized and onNextProgramStart, straight
 * to the delegate with no checks, so they are never held back here; the remaining listener
 * callbacks are inherited from PlayerDuplicateErrorFilter, which is built with the same delegate.
 */
package com.cylara.cpc.player.linear.middleware

import com.cylara.cpc.player.Media
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.linear.LinearPlayerListener
import com.cylara.cpc.player.linear.NextProgramStart
import com.cylara.cpc.player.middleware.PlayerDuplicateErrorFilter

internal class LinearDuplicateErrorFilter(
    private val delegate: LinearPlayerListener,
) : PlayerDuplicateErrorFilter<LinearPlayerListener>(delegate), LinearPlayerListener {
    override fun onNextProgramAuthorized(media: Media.Linear) {
        return delegate.onNextProgramAuthorized(media)
    }

    override fun onNextProgramStart(nextProgramStart: NextProgramStart, timeInfo: TimeInfo) {
        return delegate.onNextProgramStart(nextProgramStart, timeInfo)
    }
}
