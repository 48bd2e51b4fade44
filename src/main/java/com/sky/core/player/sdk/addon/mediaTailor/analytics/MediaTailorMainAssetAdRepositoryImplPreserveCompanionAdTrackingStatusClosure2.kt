/*
 * Takes one stored tracking that is already activated and carries its activated state onto the
 * tracking events of the incoming companion ad.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.addon.common.util.Collections.filteredForEach
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdData

internal class MediaTailorMainAssetAdRepositoryImplPreserveCompanionAdTrackingStatusClosure2(
	private val incomingAd: VmapCompanionAdData,
) : (Tracking) -> Unit {

	override fun invoke(storedActivatedTracking: Tracking) {
		// Gives filteredForEach an equality matcher on the stored tracking and
		// SetCompanionActivatedAction, which sets activated to true.
		incomingAd
			.trackingEvents
			.filteredForEach(
				predicate = MatchesStoredCompanionTracking(storedActivatedTracking),
				action = SetCompanionActivatedAction
			)
	}
}
