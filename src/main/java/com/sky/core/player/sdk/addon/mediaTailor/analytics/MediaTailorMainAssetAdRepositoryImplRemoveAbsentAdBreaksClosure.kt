/*
 * Predicate that flags an avail id missing from the response's avails.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorAvail

internal class MediaTailorMainAssetAdRepositoryImplRemoveAbsentAdBreaksClosure(
	private val responseAvails: List<MediaTailorAvail>,
) : (String) -> Boolean {
	override fun invoke(availId: String): Boolean {
		// With avail ids a and b in the response, asking for c returns true; an empty list makes
		// every id absent.
		return responseAvails.none { it.availId == availId }
	}
}
