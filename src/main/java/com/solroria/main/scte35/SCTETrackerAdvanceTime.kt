/*
 * Wraps one step of tracker time movement as a suspendable coroutine action.
 */
package com.solroria.main.scte35

import com.solroria.common.time.ReTime
import kotlinx.coroutines.CoroutineScope

internal class SCTETrackerAdvanceTime(
	private val time: ReTime,
	private val tracker: SCTETracker
) : suspend (CoroutineScope) -> Unit
{
	// Move forward to the specified time.
	override suspend fun invoke(scope: CoroutineScope)
	{
		// Events are checked between the previous and new time before currentTime moves.
		tracker.checkForScteEvent(tracker.currentTime, time)
		tracker.currentTime = time
	}
}
