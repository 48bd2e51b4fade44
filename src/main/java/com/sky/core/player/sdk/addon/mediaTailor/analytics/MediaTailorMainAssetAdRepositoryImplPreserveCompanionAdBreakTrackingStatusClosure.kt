/*
 * Stateless predicate that keeps a companion ad break's tracking events that are already
 * activated.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.metadata.Tracking

internal object MediaTailorMainAssetAdRepositoryImplPreserveCompanionAdBreakTrackingStatusClosure : (Tracking) -> Boolean {
	override fun invoke(tracking: Tracking): Boolean = tracking.isActivated()
}
