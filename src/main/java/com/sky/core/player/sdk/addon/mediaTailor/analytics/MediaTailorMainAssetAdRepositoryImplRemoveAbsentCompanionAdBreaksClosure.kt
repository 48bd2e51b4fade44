/*
 * Predicate that flags a non-linear avail id that no non-linear avail in the response carries, by
 * exact string equality.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorNonLinearAvail

internal class MediaTailorMainAssetAdRepositoryImplRemoveAbsentCompanionAdBreaksClosure(
	private val responseNonLinearAvails: List<MediaTailorNonLinearAvail>
) : (String) -> Boolean {
	/**
	 * An empty response list makes this true for every id.
	 */
	override fun invoke(availId: String): Boolean =
		responseNonLinearAvails.none { it.availId == availId }
}
