/*
 * Stateless predicate that selects a companion ad's tracking events whose isActivated() is true.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.metadata.Tracking

internal object MediaTailorMainAssetAdRepositoryImplPreserveCompanionAdTrackingStatusClosure : (Tracking) -> Boolean {
	override fun invoke(tracking: Tracking): Boolean = tracking.isActivated()
}
