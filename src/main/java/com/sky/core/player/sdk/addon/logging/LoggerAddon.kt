/*
 * An addon that listens to player, session and ad events and writes a log line for them through an
 * injected NativeLogger, without changing playback. Lifecycle callbacks (session start and end,
 * native player load, seek and play) and the AdListener and AdQuartileListener ad callbacks mostly
 * emit one fixed debug or verbose message. Hooks that must return a value return true, an empty
 * list, or the interface default after logging. The logger is the only state, and no method
 * depends on the order of earlier calls. The start-up time summary and the adaptive track
 * selection report are the only callbacks that build a structured message.
 */
package com.sky.core.player.sdk.addon.logging

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.AdQuartileListener
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.FriendlyObstructionView
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.data.CommonAdaptiveTrackSelectionInfo
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.error.CommonPlayerWarning
import com.sky.core.player.addon.common.internal.di.AddonInjector
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.logging.VideoStartUpTime
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonNativeLoadData
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.CommonTimedMetaData
import com.sky.core.player.addon.common.playout.DeviceHealth
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.scte35Parser.data.AdCue
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.addon.common.util.formatTracks

import org.kodein.di.instance

/**
 * The namespace is passed as the argument when the logger is resolved from the injector, so
 * instances built with different namespaces ask for loggers with different arguments; it defaults
 * to the class name.
 */
class LoggerAddon(namespace: String = "LoggerAddon", injector: AddonInjector) :
    Addon,
    AdQuartileListener,
    AdListener {
    /**
     * Kodein resolves this delegated property lazily, so a missing binding shows up at the first
     * logging callback rather than at construction.
     */
    private val logger: NativeLogger by injector.di.instance(arg = namespace)

    /**
     * The identifier this addon reports for itself, independent of the namespace given to the
     * logger.
     */
    override fun name(): String = "logging"

    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata,
    ): Boolean {
        // The session item, options and metadata are not inspected; initialisation is only logged,
        // and the result is true whatever the inputs are.
        logger.debug("initialiseAddon")
        return true
    }

    override fun onBookmarkSet(positionInMs: Long?) {
        logger.debug("Bookmark set at: $positionInMs")
    }

    override fun onSessionErrored() {
        logger.debug("onSessionErrored")
    }

    override fun onSessionKilled() {
        logger.debug("onSessionKilled")
    }

    override fun onSessionEndAfterContentFinished() {
        logger.debug("onSessionEndAfterContentFinished")
    }

    override fun onPositionDiscontinuity(reason: String?) {
        logger.debug("Discontinuity detected. Reason: $reason")
    }

    override fun onUserMetadataReceived(userMetadata: UserMetadata) {
        logger.debug("onUserMetadataReceived")
    }

    override fun playbackCurrentTimeChangedWithoutSSAI(currentTimeInMillis: Long) {
        // Position updates log at verbose level, as do the ad position, companion position and
        // frame rate callbacks below, which keeps them apart from the debug-level lifecycle
        // messages.
        logger.verbose("playbackCurrentTimeChangedWithoutSSAI currentTimeInMillis:" + currentTimeInMillis)
    }

    override fun playbackCurrentTimeChanged(currentTimeInMillis: Long) {
        logger.verbose("playbackCurrentTimeChanged currentTimeInMillis:" + currentTimeInMillis)
    }

    override fun durationChanged(durationInMilliseconds: Long) {
        logger.debug("durationChanged durationInMilliseconds:" + durationInMilliseconds)
    }

    override fun sessionWillStart(metadata: AssetMetadata?) {
        logger.debug("sessionWillStart")
    }

    override fun sessionDidStart(playoutResponseData: CommonPlayoutResponseData, metadata: AssetMetadata?) {
        logger.debug("sessionDidStart")
    }

    override fun sessionWillEnd() {
        logger.debug("sessionWillEnd")
    }

    override fun onTimedMetaData(timedMetaData: CommonTimedMetaData) {
        logger.debug("onTimedMetaData timedMetaData:" + timedMetaData)
    }

    override fun getSSAIAdverts(): List<AdBreakData> {
        logger.debug("getSSAIAdverts ")
        // After logging, the result comes unchanged from the interface default, so this addon adds
        // no SSAI adverts of its own.
        return super.getSSAIAdverts()
    }

    override fun bitrateChanged(bitrateBps: Int) {
        logger.debug("bitrateChanged bitrateBps:" + bitrateBps)
    }

    override fun onDroppedFrames(droppedFrames: Int) {
        logger.debug("droppedFrames droppedFrames:" + droppedFrames)
    }

    override fun seekableRangeChanged(rangeInMilliseconds: ClosedRange<Long>) {
        logger.debug("seekableRangeChanged rangeInMilliseconds:" + rangeInMilliseconds)
    }

    override fun nativePlayerDidLoad(
        nativeLoadData: CommonNativeLoadData,
        playoutResponseData: CommonPlayoutResponseData,
    ) {
        logger.debug("nativePlayerDidLoad")
    }

    override fun nativePlayerWillLoad(
        nativeLoadData: CommonNativeLoadData,
        playoutResponseData: CommonPlayoutResponseData,
    ): Boolean {
        logger.debug("nativePlayerWillLoad")
        // Returns true on every call, whatever load or playout data is passed in.
        return true
    }

    override fun nativePlayerDidSeek(positionInMs: Long) {
        logger.debug("nativePlayerDidSeek positionInMs:" + positionInMs)
    }

    override fun getExpectedTimedID3Tags(): List<String> {
        logger.debug("getExpectedTimedID3Tags")
        // Like getSSAIAdverts, it logs and then returns the interface default, so this addon
        // requests no ID3 tags beyond that default.
        return super.getExpectedTimedID3Tags()
    }

    override fun nativePlayerWillSeek(positionInMs: Long) {
        logger.debug("nativePlayerWillSeek positionInMs:" + positionInMs)
    }

    override fun nativePlayerIsBuffering() {
        logger.debug("nativePlayerIsBuffering")
    }

    override fun nativePlayerWillPlay() {
        logger.debug("nativePlayerWillPlay")
    }

    override fun nativePlayerWillPause() {
        logger.debug("nativePlayerWillPause")
    }

    override fun nativePlayerWillStop() {
        logger.debug("nativePlayerWillStop")
    }

    override fun nativePlayerWillSetAudioTrack() {
        logger.debug("nativePlayerWillSetAudioTrack")
    }

    override fun onAdBreakDataReceived(adBreaks: List<AdBreakData>) {
        logger.debug("onAdBreakDataReceived")
    }

    override fun nativePlayerDidError(error: CommonPlayerError) {
        // The error is included through string concatenation, so its toString output decides what
        // is logged; errors still use debug level.
        logger.debug("nativePlayerDidError error:" + error)
    }

    override fun nativePlayerDidWarning(warning: CommonPlayerWarning) {
        // This is the only callback in the class that logs at warn level.
        logger.warn("nativePlayerDidWarning warning:" + warning)
    }

    override fun onSSAISessionReleased() {
        logger.debug("onSSAISessionReleased")
    }

    override fun onCdnSwitched(failoverUrl: String, failoverCdn: String, error: CommonPlayerError) {
        // All three arguments go into one line, for example "onCdnSwitched failoverUrl:<url>
        // failoverCdn:<cdn>, error:<error>".
        logger.debug("onCdnSwitched failoverUrl:" + failoverUrl + " failoverCdn:" + failoverCdn + ", error:" + error)
    }

    override fun onDeviceHealthUpdate(deviceHealth: DeviceHealth) {
        logger.debug("onDeviceHealthUpdate $deviceHealth")
    }

    override fun onAdBreakStarted(adBreak: AdBreakData) {
        logger.debug("onAdBreakStarted")
    }

    override fun onAdBreakEnded(adBreak: AdBreakData) {
        logger.debug("onAdBreakEnded")
    }

    override fun onAdStarted(adData: AdData, adBreak: AdBreakData) {
        logger.debug("onAdStarted")
    }

    override fun onAdEnded(adData: AdData, adBreak: AdBreakData) {
        logger.debug("onAdEnded")
    }

    override fun onAdError(error: CommonPlayerError, data: AdData?, adBreak: AdBreakData) {
        // Only the event name is logged; the error, the optional ad data and the break are not
        // written.
        logger.debug("onAdError")
    }

    override fun onQuartileReached(quartile: Quartile, adData: AdData, adBreak: AdBreakData) {
        // The quartile is interpolated with its toString, and that value is the only detail logged
        // for quartile events.
        logger.debug("onQuartileReached $quartile")
    }

    override fun onAdSkipped(adData: AdData, adBreak: AdBreakData) {
        logger.debug("onAdSkipped")
    }

    override fun onAdPositionUpdate(
        adPosition: Long,
        adBreakPosition: Long,
        adData: AdData,
        adBreak: AdBreakData,
    ) {
        logger.verbose("onAdPositionUpdate adPosition: $adPosition, adBreakPosition: $adBreakPosition")
    }

    override fun onCompanionQuartileReached(
        quartile: Quartile,
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData,
    ) {
        logger.debug("onCompanionQuartileReached $quartile")
    }

    override fun onCompanionAdBreakStarted(companionAdBreakData: CompanionAdBreakData) {
        logger.debug("onCompanionAdBreakStarted")
    }

    override fun onCompanionAdBreakShown(companionAdBreakData: CompanionAdBreakData) {
        logger.debug("onCompanionAdBreakShown")
    }

    override fun onCompanionAdBreakEnded(companionAdBreakData: CompanionAdBreakData) {
        logger.debug("onCompanionAdBreakEnded")
    }

    override fun onCompanionAdStarted(adData: CompanionAdData, adBreak: CompanionAdBreakData) {
        logger.debug("onCompanionAdStarted")
    }

    override fun onCompanionAdEnded(adData: CompanionAdData, adBreak: CompanionAdBreakData) {
        logger.debug("onCompanionAdEnded")
    }

    override fun onCompanionAdBreakCurrentTimeChanged(
        companionAdPosition: Long,
        companionAdBreakPosition: Long,
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData,
    ) {
        // Logs at verbose level, like the main ad position update, and includes only the two
        // positions, not the companion ad data.
        logger.verbose("onAdPositionUpdate companionAdPosition: $companionAdPosition, companionAdBreakPosition: $companionAdBreakPosition")
    }

    override fun provideAdvertisingOverlayViews(): List<FriendlyObstructionView> {
        logger.debug("provideAdvertisingOverlayViews")
        // Logs, then always returns an empty list, so this addon supplies no obstruction views.
        return emptyList()
    }

    override fun frameRateChanged(frameRate: Float) {
        logger.verbose("frameRateChanged frameRate:" + frameRate)
    }

    override fun skipCurrentAdBreak() {
        logger.debug("skipCurrentAdBreak")
    }

    /**
     * With two gathered times, the message is "VST Stats:" followed by each entry's toString on
     * its own line; each entry's text depends entirely on VideoStartUpTime's toString.
     */
    override fun onSessionVideoStartUpTimeGathered(times: List<VideoStartUpTime>) {
        // Only log when at least one start-up time was gathered
        times.takeIf { it.isNotEmpty() }?.let { startUpTimes ->
            logger.debug("VST Stats:\n" + startUpTimes.joinToString(separator = "\n") { it.toString() })
        }
    }

    override fun onLiveEdgeDeltaUpdated(delta: Long) {
        logger.debug("onLiveEdgeDeltaUpdated $delta")
    }

    override fun onEndOfEventMarkerReceived(position: Long) {
        logger.debug("SLE-END marker found in stream: $position")
    }

    override fun onAdaptiveTrackSelectionInfoChanged(info: CommonAdaptiveTrackSelectionInfo) {
        val msg =
            buildString {
                // The numeric track type maps to a label: 1 gives "Audio", 2 gives "Video", and
                // any other value gives "Other".
                val trackType =
                    when (info.trackType) {
                        1 -> {
                            "Audio"
                        }

                        2 -> {
                            "Video"
                        }

                        else -> {
                            "Other"
                        }
                    }
                append("[")
                append(trackType)
                append("] ")
                // The selection reason is appended through its string form right after the
                // bracketed track label.
                append(info.selectionReason)
                append(" selection: ")
                // The builder is handed to formatTracks at this point, between the "selection:"
                // label and the bandwidth figures.
                info.formatTracks(this)
                // Allocated, allocatable and measured bandwidth are joined by slashes, for example
                // "BW: 500/800/1000" with those three values.
                append(", BW: ")
                append(info.allocatedBandwidth)
                append("/")
                append(info.allocatableBandwidth)
                append("/")
                append(info.measuredBandwidth)
                append("(")
                // "%.02f" gives two decimal places, so a fraction of 0.6 appears as "(0.60)";
                // String.format uses the default locale, so the decimal separator can be a comma
                // on some devices.
                append("%.02f".format(info.bandwidthFraction))
                append(") buf: ")
                append(info.bufferedDurationMs)
                append("ms")
                // The bitrate drop suffix appears only when that percentage is non-null, again
                // with two decimals, such as " BHT bitrate drop: 12.50".
                info.bufHealthTrendBitrateDropPercentage?.let {
                    append(" BHT bitrate drop: ")
                    append("%.02f".format(it))
                }
            }

        // The whole report goes out as one debug line, for example "[Video] <reason> selection:
        // <tracks>, BW: 500/800/1000(0.60) buf: 1200ms".
        logger.debug("onAdaptiveTrackSelectionInfoChanged: $msg")
    }

    override fun onAdCueProcessed(adCue: AdCue) {
        // Logs the cue's placement position and the cue itself through their string forms, joined
        // by an arrow.
        logger.debug("AdCue found in stream: ${adCue.placementPosition} => ${adCue.cue}")
    }

    override fun onVideoAdConfigurationReceived(vacResponse: VideoAdsConfigurationResponse) {
        logger.debug("onVideoAdConfigurationReceived")
    }
}
