package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak

internal fun VmapAdBreak.addAdsAtTheEnd(newAds: List<VastAdData>): VmapAdBreak {
	// Index given to the next appended ad that carries a position
	var offset = ads.size
	// With 3 existing and 2 new ads, new positions get index 3 and 4, total 5.
	val totalAdCount = ads.size + newAds.size

	val newList = ads.toMutableList().apply {
		newAds.forEach { vastAdData ->

			val adPosition = vastAdData.positionWithinAdBreak?.copy(
				index = offset++,
				total = totalAdCount
			)

			// Ads without a position keep it null and do not consume an index.
			add(vastAdData.copy(positionWithinAdBreak = adPosition))
		}
	}

	return copy(ads = newList)
}

/**
 * Add new tracking events to the existing ad.
 * newTrackingEventsForAd could be null.
 */
internal fun VastAdData.addTrackingEvents(newTrackingEventsForAd: List<Tracking>?): VastAdData {
	// Appends in place and skips duplicates; a null list leaves the ad unchanged.
	newTrackingEventsForAd?.forEach { newEvent ->
		if (!trackingEvents.contains(newEvent)) {
			trackingEvents.add(newEvent)
		}
	}
	return this
}

/**
 * A tracking never recorded in the shared map counts as not activated.
 */
internal fun Tracking.isActivated(): Boolean =
	MediaTailorMainAssetAdRepositoryImpl.trackingActivationStatusMap[this] ?: false

/**
 * Status is keyed by the tracking itself, so equal trackings share one status.
 */
internal fun Tracking.setActivated(value: Boolean) {
	MediaTailorMainAssetAdRepositoryImpl.trackingActivationStatusMap[this] = value
}

/**
 * Null fields of the new ad keep the current values, and a null new ad changes nothing.
 */
internal fun VastAdData.updateMetaData(newAd: VastAdData?): VastAdData {
	newAd?.let { new ->
		new.name?.let {
			name = it
		}
		new.system?.let {
			system = it
		}
		new.streamUrl?.let {
			streamUrl = it
		}
		new.streamFormat?.let {
			streamFormat = it
		}
		new.clickUrl?.let {
			clickUrl = it
		}
		new.skipOffset?.let {
			skipOffset = it.toLong()
		}
		// Unlike the other fields, extensions are always replaced, even with null.
		extensions = new.extensions
		new.branelioData?.let {
			branelioData = it
		}
	}
	return this
}

internal fun VastAdData.updateTotalAdCount(totalAdsCount: Int): VastAdData {
	return copy(
		positionWithinAdBreak = positionWithinAdBreak?.copy(total = totalAdsCount),
	)
}

internal fun VmapAdBreak.addTrackingEvents(
	otherAdBreak: VmapAdBreak,
): VmapAdBreak {
	// Mutates this break's own list before copying, so the original break sees the added events
	// too.
	val newList = trackingEvents.apply {
		otherAdBreak.trackingEvents.forEach { event ->
			if (!this.contains(event)) {
				add(event)
			}
		}
	}
	// distinct drops duplicates already in either list before the copy.
	return copy(trackingEvents = newList.distinct().toMutableList())
}
