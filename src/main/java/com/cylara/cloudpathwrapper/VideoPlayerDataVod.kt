/*
 * Holds the data for one on-demand video item, mapping base-class properties onto private or
 * renamed constructor values and deriving resume and completion state from progress and duration.
 * progress and duration feed progressFraction, which decides isCompleted; that in turn gates
 * isResumable and watchDurationIfIncomplete. PlayerParamsBuilder reads isResumable to decide
 * whether to send a resume position. equals and hashCode cover every constructor value but not
 * started, and toPrineNixData converts the analytics data keyed by channelId.
 */
package com.cylara.cloudpathwrapper

import com.cylara.cpc.core.model.PrineNixData
import app.prinenix.toPrineNixVod

class VideoPlayerDataVod(
	override val channelId: String,
	val resourceId: String?,
	override val regionEntitlementId: String?,
	override val guid: String,
	val tmsId: String,
	override val isFullEpisode: Boolean,
	private val locked: Boolean,
	val isMovie: Boolean,
	val isClip: Boolean,
	val amazonGenre: String,
	private val analyticsData: AnalyticsData,
	override val contentType: String?,
	override val programmingType: String?,
	val mpxAccountId: String,
	val externalAdId: String,
	val progress: Int,
	val duration: Int,
	val videoInitiate: String?,
	val watchDuration: Int,
) : VideoPlayerData() {
	override val analytics: AnalyticsData
		get() = analyticsData

	override val isLocked: Boolean
		get() = locked

	override val isPlayable: Boolean
		get() = started

	private var started: Boolean = false

	/**
	 * Comes from resourceId rather than channelId, so it is null whenever resourceId is.
	 */
	override val sanitizedChannelId: String?
		get() = resourceId

	// Progress rounded down to a whole percent, as a fraction of 1
	private val progressFraction: Float
		get() = if (duration > 0) {
			// Integer division truncates before the float step: progress 949 of duration 1000
			// gives 94900 / 1000 = 94, then 0.94, while 950 gives 0.95.
			progress * 100 / duration / 100f
		} else {
			// A zero or negative duration counts as no progress, so the item never counts as
			// completed and the division is skipped.
			0f
		}

	private val completionThreshold = 0.95f
	private val isCompleted: Boolean
		get() = progressFraction >= completionThreshold

	/**
	 * Needs some progress and under 95 whole percent watched, so progress 0 is not resumable and
	 * neither is 950 of 1000.
	 */
	val isResumable: Boolean
		get() = progress > 0 && !isCompleted

	/**
	 * Reports zero once the item counts as completed, otherwise the stored watchDuration.
	 */
	val watchDurationIfIncomplete: Int
		get() = if (!isCompleted) watchDuration else 0

	/**
	 * Compares every constructor value in turn, including the private locked and analyticsData,
	 * but not the started flag.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is VideoPlayerDataVod) return false
		if (channelId != other.channelId) return false
		if (resourceId != other.resourceId) return false
		if (regionEntitlementId != other.regionEntitlementId) return false
		if (guid != other.guid) return false
		if (tmsId != other.tmsId) return false
		if (isFullEpisode != other.isFullEpisode) return false
		if (locked != other.locked) return false
		if (isMovie != other.isMovie) return false
		if (isClip != other.isClip) return false
		if (amazonGenre != other.amazonGenre) return false
		if (analyticsData != other.analyticsData) return false
		if (contentType != other.contentType) return false
		if (programmingType != other.programmingType) return false
		if (mpxAccountId != other.mpxAccountId) return false
		if (externalAdId != other.externalAdId) return false
		if (progress != other.progress) return false
		if (duration != other.duration) return false
		if (videoInitiate != other.videoInitiate) return false
		if (watchDuration != other.watchDuration) return false
		return true
	}

	/**
	 * Combines the same values that equals compares, multiplying by 31 at each step and hashing
	 * null fields to 0, so equal objects get equal hashes.
	 */
	override fun hashCode(): Int {
		var result = channelId.hashCode()
		result = 31 * result + (resourceId?.hashCode() ?: 0)
		result = 31 * result + (regionEntitlementId?.hashCode() ?: 0)
		result = 31 * result + guid.hashCode()
		result = 31 * result + tmsId.hashCode()
		result = 31 * result + isFullEpisode.hashCode()
		result = 31 * result + locked.hashCode()
		result = 31 * result + isMovie.hashCode()
		result = 31 * result + isClip.hashCode()
		result = 31 * result + amazonGenre.hashCode()
		result = 31 * result + analyticsData.hashCode()
		result = 31 * result + (contentType?.hashCode() ?: 0)
		result = 31 * result + (programmingType?.hashCode() ?: 0)
		result = 31 * result + mpxAccountId.hashCode()
		result = 31 * result + externalAdId.hashCode()
		result = 31 * result + progress
		result = 31 * result + duration
		result = 31 * result + (videoInitiate?.hashCode() ?: 0)
		result = 31 * result + watchDuration
		return result
	}

	override fun toString(): String {
		return "VideoPlayerDataVod(channelId=$channelId, resourceId=$resourceId, regionEntitlementId=$regionEntitlementId, guid=$guid, tmsId=$tmsId, isFullEpisode=$isFullEpisode, locked=$locked, isMovie=$isMovie, isClip=$isClip, amazonGenre=$amazonGenre, analyticsData=$analyticsData, contentType=$contentType, programmingType=$programmingType, mpxAccountId=$mpxAccountId, externalAdId=$externalAdId, progress=$progress, duration=$duration, videoInitiate=$videoInitiate, watchDuration=$watchDuration)"
	}

    fun toPrineNixData(): PrineNixData {
        return analytics.toPrineNixVod(channelId)
    }
}
