/*
 * Takes one stored tracking that is already activated and carries its activated state onto the
 * incoming VAST ad's tracking events.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.addon.common.util.Collections.filteredForEach
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData

internal class MediaTailorMainAssetAdRepositoryImplPreserveAdTrackingStatusClosure2(
	private val incomingAd: VastAdData,
) : (Tracking) -> Unit {
	override fun invoke(storedActivatedTracking: Tracking) {
		// Hands filteredForEach a matcher that compares with == against the stored tracking, and
		// SetActivatedAction, which sets activated to true.
		incomingAd
			.trackingEvents
			.filteredForEach(
				predicate = MatchesStoredTracking(storedActivatedTracking),
				action = SetActivatedAction
			)
	}
}
