package com.cylara.cpc.core.analytics

import logging.Log
import com.cylara.cpc.core.config.Comscore
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.player.Media
import com.cylara.cpc.player.PlayerError
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.ads.extension.AdExtensionComscore
import com.cylara.cpc.player.ads.extension.AdExtensionConviva
import com.cylara.cpc.player.ads.extension.AdExtensionHulu
import com.cylara.cpc.player.linear.NextProgramStart

/**
 * Comscore analytics implementation.
 *
 */
class ComscoreAnalyticsImpl : ComscoreAnalytics {

	companion object {
		private const val LOG_TAG = "Comscore-Analytics"
	}

	private var comscore: CPComscoreController? = null
	private var mediaItem: CPMediaItem? = null

	/**
	 * At construction both fields are still null, so the safe call makes this block a no-op;
	 * metadata is only reported once initialize() installs a controller.
	 */
	init {
		Log.debug(LOG_TAG, "<init> #comscore; comscore: %s, mediaItem: %s", comscore, mediaItem)
		comscore?.comscoreMetadata("Live", mediaItem, "*null", false, null)
	}

	/**
	 * Initialize comscore with config
	 *
	 * @param config Config values for comscore
	 * @param item Media item passed along with the comscore metadata
	 */
	override fun initialize(config: Comscore?, item: CPMediaItem?) {
		Log.debug(
			LOG_TAG, "[init] #comscore; mediaItem: %s, config: %s",
			item, config
		)

		val comscore = CPComscoreController(config)
		// A missing length and an explicit 0 both map to "*null", so the controller never receives
		// "0" as a length.
		val lengthMs = item?.prineNix?.comscore?.assetLengthInMs ?: 0L
		comscore.comscoreMetadata("Live", item, if (lengthMs == 0L) "*null" else lengthMs.toString(), false, null)

		// The fields are assigned only after the metadata call, so every other callback stays a
		// no-op until a controller exists.
		this.comscore = comscore
		this.mediaItem = item
	}

	/**
	 * Ad Extension - AdBreak End
	 *
	 * @param event Ad Playback Event
	 * @param secondsElapsed Time of playhead in seconds
	 */
	override fun onAdBreakEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
		Log.debug(
			LOG_TAG, "[onAdBreakEnd] #comscore; #ads; adBreakId: %s, secondsElapsed: %s",
			event.adBreak.id, secondsElapsed
		)

		// After an ad the metadata is reset to the content item with isAdvertisement false before
		// content play resumes, so content time is not attributed to the ad.
		val lengthMs = this.mediaItem?.prineNix?.comscore?.assetLengthInMs ?: 0L
		comscore?.comscoreMetadata("Live", mediaItem, if (lengthMs == 0L) "*null" else lengthMs.toString(), false, null)
		comscore?.playVideoContentPart(113)
	}

	/**
	 * Ad Extension - AdBreak Start
	 *
	 * @param event Ad Playback Event
	 * @param secondsElapsed Time of playhead in seconds
	 */
	override fun onAdBreakStart(event: AdPlaybackEvent, secondsElapsed: Float) {
		Log.debug(
			LOG_TAG, "[onAdBreakStart] #comscore; #ads; adBreakId: %s, secondsElapsed: %s",
			event.adBreak.id, secondsElapsed
		)
	}

	/**
	 * Ad Extension - Ad Instance End
	 *
	 * @param event Ad Playback Event
	 * @param secondsElapsed Time of playhead in seconds
	 */
	override fun onAdInstanceEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
		Log.debug(
			LOG_TAG, "[onAdInstanceEnd] #comscore; #ads; adInstanceId: %s, secondsElapsed: %s",
			event.adInstance.id, secondsElapsed
		)
		// Ending at each ad instance closes the ad part; content play is only restarted at break
		// end, not between ads of one break.
		comscore?.notifyEnd()
	}

	/**
	 * Ad Extension - Ad Instance start
	 *
	 * @param event Ad Playback Event
	 * @param secondsElapsed Time of playhead in seconds
	 */
	override fun onAdInstanceStart(event: AdPlaybackEvent, secondsElapsed: Float) {
		// The advertisement flag comes from the event instead of being fixed true, so an instance
		// reported while no ad is playing is sent as content.
		val isAdvertisement = event.isAdPlaying()

		Log.debug(
			LOG_TAG, "[onAdInstanceStart] #comscore; #ads; adInstanceId: %s, secondsElapsed: %s",
			event.adInstance.id, secondsElapsed
		)
        val longValue = "*null"
        // A zero duration is reported as "*null" rather than "0"; otherwise seconds become whole
        // milliseconds, e.g. 15.5 s gives "15500", with any fraction of a millisecond truncated by
        // toLong().
        val defaultValue: String = if (event.adInstance.durationInSeconds == 0f) {
            longValue
        } else {
            (event.adInstance.durationInSeconds * 1000).toLong().toString()
        }
		val adExtComscore = event.adInstance.extensions.get(AdExtensionComscore::class) as? AdExtensionComscore
		val adExtConviva = event.adInstance.extensions.get(AdExtensionConviva::class) as? AdExtensionConviva
		val adExtHulu = event.adInstance.extensions.get(AdExtensionHulu::class) as? AdExtensionHulu

		// Ad metadata must be set before the ad ids and playVideoAdvertisement below, so the ad
		// play event carries this ad's length and flag.
		comscore?.comscoreMetadata("Live", this.mediaItem, defaultValue, isAdvertisement, null)


        // A missing extension and an empty id are treated alike: both become "*null", the same
        // placeholder used for unknown lengths.
        val valueAmi = (adExtConviva?.creativeId ?: "").ifEmpty { "$longValue" }
		comscore?.set_ns_st_ami(valueAmi)

        val valueAmg = (adExtHulu?.campaignId ?: "").ifEmpty { "$longValue" }
		comscore?.set_ns_st_amg(valueAmg)

        val valueAmp = (adExtHulu?.placementId ?: "").ifEmpty { "$longValue" }
		comscore?.set_ns_st_amp(valueAmp)

        val valueAdTu = (adExtComscore?.ccrMeasurement ?: "").ifEmpty { "$longValue" }
		comscore?.set_cs_ad_tu(valueAdTu)

		comscore?.playVideoAdvertisement(221)
	}

	/**
	 * Linear Extension - Notify playback start of the next program in the manifest
	 *
	 * @param media Linear media of the next program
	 */
	override fun onNextProgramAuthorized(media: Media.Linear) {
		Log.debug(
			LOG_TAG, "[onNextProgramAuthorized] #comscore; #ads; media: %s",
			media
		)
		comscore?.playVideoContentPart(113)
	}

	/**
	 * Linear Extension - Next program start
	 *
	 * @param nextProgramStart Metadata schedule of an upcoming program
	 * @param timeInfo Time metadata of the playback
	 */
	override fun onNextProgramStart(nextProgramStart: NextProgramStart, timeInfo: TimeInfo) {
		Log.debug(
			LOG_TAG, "[onNextProgramStart] #comscore; #ads; newProgramStart: %s, timeInfo: %s",
			nextProgramStart, timeInfo
		)
		// The current part ends at the program boundary; playback of the next program is reported
		// from onNextProgramAuthorized.
		comscore?.notifyEnd()
	}

	/**
	 * Update the buffering state
	 *
	 * @param isBuffering current state
	 */
	override fun onPlayerBufferingChanged(isBuffering: Boolean) {
		Log.debug(
			LOG_TAG, "[onPlayerBufferingChanged] #aep; #ads; isBuffering: %s", isBuffering
		)
		// Each change maps to exactly one start or stop notification; repeated identical values
		// are forwarded unchanged.
		if (isBuffering) {
			comscore?.notifyBufferStart()
		} else {
			comscore?.notifyBufferStop()
		}
	}

	/**
	 * Ends the comscore session and clears the asset data on a player error
	 *
	 * @param error Error reported by the player
	 */
	override fun onPlayerError(error: PlayerError) {
		Log.debug(LOG_TAG, "[onPlayerError] #comscore; error: %s", error)
		// End is sent before the asset data is cleared, so the end event still carries the current
		// asset.
		comscore?.notifyEnd()
		comscore?.clearComscoreAssetData()
	}

	/**
	 * Notify player pause with comscore
	 *
	 * @param isBackground Is playback in background
	 */
	override fun onPlayerPause(isBackground: Boolean) {
		Log.debug(LOG_TAG, "[onPlayerPause] #comscore; isBackground: %s", isBackground)
		comscore?.notifyPause()
	}

	/**
	 * First frame rendered state
	 *
	 * @param timeInfo Time metadata with current playhead position, duration etc.
	 */
	override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) {
		Log.debug(LOG_TAG, "[onPlayerRenderedFirstFrame] #comscore; no args")
		comscore?.playVideoContentPart(113)
	}

	/**
	 * Notify player resume with comscore
	 *
	 * @param fromBackground Whether playback resumes from background
	 */
	override fun onPlayerResume(fromBackground: Boolean) {
		Log.debug(LOG_TAG, "[onPlayerResume] #comscore; fromBackground: %s", fromBackground)
		comscore?.notifyPlay()
	}

	/**
	 * Comscore - Player Stop
	 */
	override fun onPlayerStop() {
		Log.debug(LOG_TAG, "[onPlayerStop] #comscore; no args")
		comscore?.notifyEnd()
		comscore?.clearComscoreAssetData()
	}

	/**
	 * Update the current media item
	 *
	 * @param mediaItem Media item with all analytics data
	 */
	override fun updateMetadata(mediaItem: CPMediaItem) {
		Log.debug(LOG_TAG, "[updateMetadata] #comscore; mediaItem: %s", mediaItem)
		// The item is stored even while no controller exists, so a later ad break end reports with
		// the newest metadata.
		this.mediaItem = mediaItem

		val lengthMs = mediaItem.prineNix?.comscore?.assetLengthInMs ?: 0L
		comscore?.comscoreMetadata("Live", mediaItem, if (lengthMs == 0L) "*null" else lengthMs.toString(), false, null)
	}
}
