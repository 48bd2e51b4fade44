/*
 * Closes out the current program at a program boundary: it stores the boundary's playhead time,
 * which onNextProgramAuthorized later reads to open the next session's chapter and playhead, then
 * sends program finish, complete and session end in that order.
 */
package com.cylara.cpc.core.aep

import app.logging.Log2
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.linear.NextProgramStart

class AepLiveAdTrackingImplOnNextProgramStartClosure(
    private val nextProgramStart: NextProgramStart,
    private val owner: AepLiveAdTrackingImpl,
    private val timeInfo: TimeInfo
) : () -> Unit {
    override fun invoke() {
        Log2.warn("AepLiveAdTracking", "[onNextProgramStart] #aep; #ads; newProgramStart %s", nextProgramStart)

        owner.playheadStartTimeInMs.set(timeInfo.currentPlayheadTimeInMs)
        owner.aepTracking.finishProgram()
        owner.aepTracking.trackComplete()
        owner.aepTracking.trackSessionEnd()
    }
}
