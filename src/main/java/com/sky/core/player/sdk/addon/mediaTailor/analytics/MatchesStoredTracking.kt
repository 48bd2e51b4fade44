/*
 * Predicate that is true when a tracking equals the stored activated tracking under Tracking's
 * equals.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.metadata.Tracking

internal class MatchesStoredTracking(
	private val storedActivatedTracking: Tracking,
) : (Tracking) -> Boolean {

	override fun invoke(tracking: Tracking) = this.storedActivatedTracking == tracking
}
