package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak

// Marks the first matching tracking event of the incoming ad break as activated
internal class MediaTailorMainAssetAdRepositoryImplPreserveAdBreakTrackingStatusClosure2(
	private val incomingAdBreak: VmapAdBreak,
) : (Tracking) -> Unit {
	/**
	 * Only the first equal event is activated; with no equal event nothing changes.
	 */
	override fun invoke(trackingEvent: Tracking) {
		incomingAdBreak.trackingEvents.find { trackingEvent == it }?.setActivated(true)
	}
}
