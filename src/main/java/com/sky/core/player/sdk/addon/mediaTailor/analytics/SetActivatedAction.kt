/*
 * Action that sets a tracking's activated flag to true, whatever its current state.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.metadata.Tracking

internal object SetActivatedAction : (Tracking) -> Unit {
	override fun invoke(tracking: Tracking) {
		tracking.setActivated(true)
	}
}
