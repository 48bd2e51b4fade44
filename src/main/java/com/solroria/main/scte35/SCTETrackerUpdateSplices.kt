/*
 * A suspendable action that gives the tracker a new splice list, skipping the work when nothing
 * changed.
 */
package com.solroria.main.scte35

import kotlinx.coroutines.CoroutineScope

internal class SCTETrackerUpdateSplices(
	private val splices: List<ScteTagInfo>,
	private val tracker: SCTETracker
) : suspend (CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: CoroutineScope)
	{
		// Structural equality: an equal list with new instances causes no update.
		if (splices != tracker.incomingSpliceList)
		{
			tracker.incomingSpliceList = splices
			tracker.updateSplices(splices)
		}
	}
}
