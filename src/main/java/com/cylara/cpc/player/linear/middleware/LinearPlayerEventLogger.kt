/*
 * Logs each of the two linear-only callbacks at verbose level with its arguments, then forwards it
 * unchanged to the delegate; the remaining callbacks are inherited from PlayerEventLogger, which
 * wraps the same delegate.
 */
package com.cylara.cpc.player.linear.middleware

import com.cylara.cpc.player.Media
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.linear.LinearPlayerListener
import com.cylara.cpc.player.linear.NextProgramStart
import com.cylara.cpc.player.middleware.PlayerEventLogger
import app.logging.Log2

internal class LinearPlayerEventLogger(
    private val delegate: LinearPlayerListener,
) : PlayerEventLogger<LinearPlayerListener>(delegate), LinearPlayerListener {
    override fun onNextProgramAuthorized(media: Media.Linear) {
        // Logging comes before delegation, so the entry is written even if the delegate throws.
        Log2.verbose("LinearPlayerEventLogger", "[onNextProgramAuthorized] media: %s", media)
        delegate.onNextProgramAuthorized(media)
    }

    override fun onNextProgramStart(nextProgramStart: NextProgramStart, timeInfo: TimeInfo) {
        Log2.verbose("LinearPlayerEventLogger", "[onNextProgramStart] nextProgramStart: %s, timeInfo: %s", nextProgramStart, timeInfo)
        delegate.onNextProgramStart(nextProgramStart, timeInfo)
    }
}
