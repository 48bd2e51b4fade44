package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.ads.SSAIAdBreakSource
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorAvail
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorNonLinearAvail

import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData

/**
 * MediaTailor repository extended to provide insight into the underlying ad structure for the
 * Stitched Asset.
 */
internal interface MediaTailorMainAssetAdRepository : MediaTailorAdRepository {
    /**
     * Holds the token from the latest update, if the implementation stores it there.
     */
    val nextToken: String?

    /**
     * Obtains the [MediaTailorAdTimingEvent] at the given playhead position.
     */
    fun getAdPairAtPosition(positionInMs: Long): MediaTailorAdTimingEvent?

    /**
     * Finds the first matching [VmapAdBreak] without ads that has started based on the current
     * playhead position.
     *
     * @return the matching [VmapAdBreak], or null when none is found.
     */
    fun getEmptyAdBreakAtPosition(positionInMs: Long): VmapAdBreak?

    /**
     * Provides a [VmapCompanionAdBreakData] dependent on the [companionAdBreakData] at the
     * current moment of the player session's position.
     */
    fun getVmapCompanionAdBreakData(
        companionAdBreakData: CompanionAdBreakData
    ): VmapCompanionAdBreakData?

    /**
     * Provides a [VmapNonLinearAdData] dependent on the [nonLinearAdData] at the
     * current moment of the player session's position.
     */
    fun getVmapNonLinearAdData(nonLinearAdData: NonLinearAdData): VmapNonLinearAdData?

    /**
     * Obtains a [MediaTailorCompanionAdTimingEvent] using the
     * provided [companionAdData] and [companionAdBreakData].
     */
    fun getCompanionAdTimingEventFor(
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData
    ): MediaTailorCompanionAdTimingEvent?

    /**
     * Registers the provided [MediaTailorAdRepositoryListener].
     */
    fun addListener(listener: MediaTailorAdRepositoryListener)

    /**
     * Removes a previously registered [MediaTailorAdRepositoryListener]
     */
    fun removeListener(listener: MediaTailorAdRepositoryListener)

    /**
     * Replaces or merges the repository's ad structure with the given avails. isFirstUpdate,
     * isLive, isPreroll and isRefresh select how the implementation treats the data. The source
     * defaults to MediaTailor tracking, and the token is optional.
     */
    fun update(
        avails: List<MediaTailorAvail>,
        nonLinearAvails: List<MediaTailorNonLinearAvail>,
        pinListener: ClosedRange<Long>? = null,
        isFirstUpdate: Boolean,
        isLive: Boolean,
        isPreroll: Boolean,
        isRefresh: Boolean = false,
        source: SSAIAdBreakSource = SSAIAdBreakSource.MEDIA_TAILOR_TRACKING,
        token: String? = null
    )
}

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
