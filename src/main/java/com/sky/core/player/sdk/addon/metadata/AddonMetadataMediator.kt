/*
 * Wraps an addon that owns a mutable metadata object, so that each forwarded player, ad, session
 * and prefetch callback first recomputes that metadata through the addon's metadata adapter and
 * then passes the same call on to the addon. Every callback except name, initialiseAddon and
 * provideAdvertisingOverlayViews goes through one helper, updateMetadata, which runs the adapter
 * hook matching the callback and stores the hook's return value as the addon's new metadata. When
 * the adapter also composites an inner adapter, each hook runs twice: first on the inner slice of
 * the metadata, then on the merged whole. Because the metadata step comes first, the addon's own
 * callback always reads metadata that already reflects the event.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AdvertisingConfigAddon
import com.sky.core.player.addon.common.PrefetchConfigAddon
import com.sky.core.player.addon.common.VideoQualityCapEvent
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.FriendlyObstructionView
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.data.CommonAdaptiveTrackSelectionInfo
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.data.StartupMilestone
import com.sky.core.player.addon.common.data.track.CommonTrackMetadata
import com.sky.core.player.addon.common.error.AdInsertionException
import com.sky.core.player.addon.common.error.AddonError
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.error.CommonPlayerWarning
import com.sky.core.player.addon.common.logging.VideoStartUpTime
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonNativeLoadData
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.CommonTimedMetaData
import com.sky.core.player.addon.common.playout.DeviceHealth
import com.sky.core.player.addon.common.playout.DisplayProperties
import com.sky.core.player.addon.common.playout.ExternalDisplayType
import com.sky.core.player.addon.common.playout.ScreenState
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.scte35Parser.data.AdCue
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.PrefetchStage
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata

/**
 * This class provides a mechanism for mediating two things:
 *  1. The management of metadata for an Addon that has a type for that metadata
 *  2. The [CompositingMetadataAdapter] (in the case that the Addon's Metadata Adapter implements it)
 *      An Addon that mediator can implement logic to support and update metadata in each call to each of its callbacks
 *      It can choose if it will support compositing or not. If it supports compositing, then it
 *      will pass the correct types to the respective adapters for each callback.
 *      The mediator will then combine the metadata back together in the correct way and result
 *      in the [AddonWithMetadata] keeping up-to-date metadata with the adapters
 */
internal class AddonMetadataMediator(
    val addon: AddonWithMetadata<Any, AddonMetadataAdapter<Any>>,
) : Addon, AdListener, AdvertisingConfigAddon, PrefetchConfigAddon {

    /**
     * The passed in adapter typed as compositing. Allows us to get and set metadata for the compositing adapter type
     */
    @Suppress("UNCHECKED_CAST")
    private val compositingAdapter: CompositingMetadataAdapter<Any, Any>? = addon.adapter as? CompositingMetadataAdapter<Any, Any>

    /**
     * Runs one adapter hook against the current metadata and writes the result back into
     * addon.metadata. The lambda is an extension on the adapter, so each caller names the matching
     * hook and `it` is the metadata value to transform. Worked example with a compositing adapter
     * and bitrateChanged(3000): the inner slice is pulled from the full metadata. The inner
     * adapter returns a new slice for 3000. That slice is merged into the full metadata. The outer
     * adapter then runs bitrateChanged(merged, 3000), and its result is stored.
     */
    private fun updateMetadata(update: AddonMetadataAdapter<Any>.(Any) -> Any) {
        // The let lambda ends in an assignment, so it yields Unit and never null. The run branch
        // therefore executes only when the adapter does not implement the compositing interface.
        compositingAdapter?.let { adapter ->
            val existingCompositedMetadata = adapter.getCompositedMetadata(addon.metadata)
            // The same hook runs first with the inner adapter as receiver, so the inner adapter
            // only ever sees and returns its own slice type.
            val result = update.invoke(adapter.compositedAdapter, existingCompositedMetadata)
            // Merges the inner result back into the full metadata. The outer pass below then
            // starts from a value that already holds the inner update.
            val updatedFullMetadata = adapter.compositeMetadata(addon.metadata, result)
            // The outer adapter gets the last word. Any field that both adapters set ends with the
            // outer adapter's value, and only this final result is kept on the addon.
            addon.metadata = update.invoke(addon.adapter, updatedFullMetadata)
        } ?: run {
            // A plain adapter gets a single pass over the full metadata, with no slicing or
            // merging.
            addon.metadata = update.invoke(addon.adapter, addon.metadata)
        }
    }

    /**
     * Passes straight through without touching metadata.
     */
    override fun name(): String = addon.name()

    /**
     * Every forwarding method below keeps this order: update metadata, then call the addon.
     * Reversing the two lines would hand the addon metadata that does not yet include the event.
     */
    override fun bitrateChanged(bitrate: Int) {
        updateMetadata { bitrateChanged(it, bitrate) }
        addon.bitrateChanged(bitrate)
    }

    override fun durationChanged(duration: Long) {
        updateMetadata { durationChanged(it, duration) }
        addon.durationChanged(duration)
    }

    override fun frameRateChanged(frameRate: Float) {
        updateMetadata { frameRateChanged(it, frameRate) }
        addon.frameRateChanged(frameRate)
    }

    /**
     * The adapter hook's return value becomes metadata, not the result. The list given back to the
     * caller comes only from the addon.
     */
    override fun getExpectedTimedID3Tags(): List<String> {
        updateMetadata { getExpectedTimedID3Tags(it) }
        return addon.getExpectedTimedID3Tags()
    }

    /**
     * As with the ID3 tags, the adapter's return value goes into metadata, and the returned ad
     * breaks come solely from the addon.
     */
    override fun getSSAIAdverts(): List<AdBreakData> {
        updateMetadata { getSSAIAdverts(it) }
        return addon.getSSAIAdverts()
    }

    /**
     * Unlike every other callback, this one does not go through updateMetadata. Whatever metadata
     * was held before is discarded and not offered to the adapter, and the inner composited
     * adapter is not called separately here.
     */
    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata,
    ): Boolean {
        // The metadata is replaced before the addon initialises, so the addon can read it during
        // its own initialiseAddon. The replacement also happens whatever Boolean the addon then
        // returns.
        addon.metadata = addon.adapter.initialiseAddon(sessionItem, sessionOptions, userMetadata, sessionMetadata)
        // The addon's answer is returned unchanged. The mediator adds no decision of its own.
        return addon.initialiseAddon(sessionItem, sessionOptions, userMetadata, sessionMetadata)
    }

    override fun nativePlayerDidError(error: CommonPlayerError) {
        updateMetadata { nativePlayerDidError(it, error) }
        addon.nativePlayerDidError(error)
    }

    override fun nativePlayerDidLoad(
        nativeLoadData: CommonNativeLoadData,
        playoutResponseData: CommonPlayoutResponseData,
    ) {
        // Both load payloads reach the adapter and the addon as the same object references.
        updateMetadata { nativePlayerDidLoad(it, nativeLoadData, playoutResponseData) }
        addon.nativePlayerDidLoad(nativeLoadData, playoutResponseData)
    }

    override fun nativePlayerDidSeek(pos: Long) {
        // The position reaches both the adapter and the addon unchanged; no unit conversion
        // happens here.
        updateMetadata { nativePlayerDidSeek(it, pos) }
        addon.nativePlayerDidSeek(pos)
    }

    override fun nativePlayerDidSetAudioTrack(audioTrack: CommonTrackMetadata) {
        updateMetadata { nativePlayerDidSetAudioTrack(it, audioTrack) }
        addon.nativePlayerDidSetAudioTrack(audioTrack)
    }

    override fun nativePlayerDidSetTextTrack(textTrack: CommonTrackMetadata?) {
        // A null track is passed to both the adapter and the addon as null; it is not replaced by
        // a default.
        updateMetadata { nativePlayerDidSetTextTrack(it, textTrack) }
        addon.nativePlayerDidSetTextTrack(textTrack)
    }

    override fun nativePlayerDidWarning(warning: CommonPlayerWarning) {
        updateMetadata { nativePlayerDidWarning(it, warning) }
        addon.nativePlayerDidWarning(warning)
    }

    override fun nativePlayerIsBuffering() {
        updateMetadata { nativePlayerIsBuffering(it) }
        addon.nativePlayerIsBuffering()
    }

    override fun nativePlayerVolumeDidChange(volume: Float) {
        updateMetadata { nativePlayerVolumeDidChange(it, volume) }
        addon.nativePlayerVolumeDidChange(volume)
    }

    /**
     * The metadata is updated before the addon is asked. If the addon returns false, the metadata
     * change still stands.
     */
    override fun nativePlayerWillLoad(
        nativeLoadData: CommonNativeLoadData,
        playoutResponseData: CommonPlayoutResponseData,
    ): Boolean {
        updateMetadata { nativePlayerWillLoad(it, nativeLoadData, playoutResponseData) }
        // The addon's Boolean is returned as is, so the caller's decision rests only on the addon.
        return addon.nativePlayerWillLoad(nativeLoadData, playoutResponseData)
    }

    override fun nativePlayerWillPause() {
        updateMetadata { nativePlayerWillPause(it) }
        addon.nativePlayerWillPause()
    }

    override fun nativePlayerWillPlay() {
        updateMetadata { nativePlayerWillPlay(it) }
        addon.nativePlayerWillPlay()
    }

    override fun nativePlayerWillSeek(pos: Long) {
        updateMetadata { nativePlayerWillSeek(it, pos) }
        addon.nativePlayerWillSeek(pos)
    }

    override fun nativePlayerWillSetAudioTrack() {
        updateMetadata { nativePlayerWillSetAudioTrack(it) }
        addon.nativePlayerWillSetAudioTrack()
    }

    override fun nativePlayerWillStop() {
        updateMetadata { nativePlayerWillStop(it) }
        addon.nativePlayerWillStop()
    }

    override fun onAdBreakDataReceived(adBreaks: List<AdBreakData>) {
        // The whole ad break list goes to the adapter and then to the addon. An empty list is
        // forwarded like any other.
        updateMetadata { onAdBreakDataReceived(it, adBreaks) }
        addon.onAdBreakDataReceived(adBreaks)
    }

    override fun onAdBreakEnded(adBreak: AdBreakData) {
        updateMetadata { onAdBreakEnded(it, adBreak) }
        addon.onAdBreakEnded(adBreak)
    }

    override fun onAdBreakStarted(adBreak: AdBreakData) {
        updateMetadata { onAdBreakStarted(it, adBreak) }
        addon.onAdBreakStarted(adBreak)
    }

    override fun onAdBreaksForPlaybackStartReceived(adBreaks: List<AdBreakData>) {
        updateMetadata { onAdBreaksForPlaybackStartReceived(it, adBreaks) }
        addon.onAdBreaksForPlaybackStartReceived(adBreaks)
    }

    override fun onAdCueProcessed(adCue: AdCue) {
        updateMetadata { onAdCueProcessed(it, adCue) }
        addon.onAdCueProcessed(adCue)
    }

    override fun onAdEnded(adData: AdData, adBreak: AdBreakData) {
        updateMetadata { onAdEnded(it, adData, adBreak) }
        addon.onAdEnded(adData, adBreak)
    }

    override fun onAdError(error: CommonPlayerError, data: AdData?, adBreak: AdBreakData) {
        // A null ad passes to both the adapter and the addon as null, for an error that carries no
        // ad.
        updateMetadata { onAdError(it, error, data, adBreak) }
        addon.onAdError(error, data, adBreak)
    }

    override fun onAdInsertionException(exception: AdInsertionException) {
        updateMetadata { onAdInsertionException(it, exception) }
        addon.onAdInsertionException(exception)
    }

    override fun onAdPositionUpdate(currentPositionMs: Long, totalDurationMs: Long, adData: AdData, adBreak: AdBreakData) {
        // Both millisecond values are forwarded unchanged, so any progress ratio is left to the
        // adapter or the addon.
        updateMetadata { onAdPositionUpdate(it, currentPositionMs, totalDurationMs, adData, adBreak) }
        addon.onAdPositionUpdate(currentPositionMs, totalDurationMs, adData, adBreak)
    }

    override fun onAdSkipped(adData: AdData, adBreak: AdBreakData) {
        updateMetadata { onAdSkipped(it, adData, adBreak) }
        addon.onAdSkipped(adData, adBreak)
    }

    override fun onAdStarted(adData: AdData, adBreak: AdBreakData) {
        updateMetadata { onAdStarted(it, adData, adBreak) }
        addon.onAdStarted(adData, adBreak)
    }

    override fun onAdaptiveTrackSelectionInfoChanged(info: CommonAdaptiveTrackSelectionInfo) {
        updateMetadata { onAdaptiveTrackSelectionInfoChanged(it, info) }
        addon.onAdaptiveTrackSelectionInfoChanged(info)
    }

    override fun onAddonError(error: AddonError) {
        updateMetadata { onAddonError(it, error) }
        addon.onAddonError(error)
    }

    override fun onAddonErrorResolved(error: AddonError) {
        updateMetadata { onAddonErrorResolved(it, error) }
        addon.onAddonErrorResolved(error)
    }

    override fun onBookmarkSet(positionInMs: Long?) {
        // A null position passes through to both the adapter and the addon unchanged.
        updateMetadata { onBookmarkSet(it, positionInMs) }
        addon.onBookmarkSet(positionInMs)
    }

    override fun onCdnSwitched(failoverUrl: String, failoverCdn: String, error: CommonPlayerError) {
        // The failover URL, CDN name and triggering error are all handed to the adapter before the
        // addon sees them.
        updateMetadata { onCdnSwitched(it, failoverUrl, failoverCdn, error) }
        addon.onCdnSwitched(failoverUrl, failoverCdn, error)
    }

    override fun onCompanionAdBreakCurrentTimeChanged(
        currentPositionMs: Long,
        totalDurationMs: Long,
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData,
    ) {
        // Companion ad timing is forwarded with the same four arguments to both the adapter and
        // the addon.
        updateMetadata { onCompanionAdBreakCurrentTimeChanged(it, currentPositionMs, totalDurationMs, companionAdData, companionAdBreakData) }
        addon.onCompanionAdBreakCurrentTimeChanged(currentPositionMs, totalDurationMs, companionAdData, companionAdBreakData)
    }

    override fun onCompanionAdBreakEnded(companionAdBreakData: CompanionAdBreakData) {
        updateMetadata { onCompanionAdBreakEnded(it, companionAdBreakData) }
        addon.onCompanionAdBreakEnded(companionAdBreakData)
    }

    override fun onCompanionAdBreakShown(companionAdBreakData: CompanionAdBreakData) {
        updateMetadata { onCompanionAdBreakShown(it, companionAdBreakData) }
        addon.onCompanionAdBreakShown(companionAdBreakData)
    }

    override fun onCompanionAdBreakStarted(companionAdBreakData: CompanionAdBreakData) {
        updateMetadata { onCompanionAdBreakStarted(it, companionAdBreakData) }
        addon.onCompanionAdBreakStarted(companionAdBreakData)
    }

    override fun onCompanionAdEnded(adData: CompanionAdData, adBreak: CompanionAdBreakData) {
        updateMetadata { onCompanionAdEnded(it, adData, adBreak) }
        addon.onCompanionAdEnded(adData, adBreak)
    }

    override fun onCompanionAdStarted(adData: CompanionAdData, adBreak: CompanionAdBreakData) {
        updateMetadata { onCompanionAdStarted(it, adData, adBreak) }
        addon.onCompanionAdStarted(adData, adBreak)
    }

    override fun onDeviceHealthUpdate(deviceHealth: DeviceHealth) {
        updateMetadata { onDeviceHealthUpdate(it, deviceHealth) }
        addon.onDeviceHealthUpdate(deviceHealth)
    }

    override fun onDroppedFrames(count: Int) {
        // The count is passed as received. Any summing across calls is left to the adapter's
        // metadata.
        updateMetadata { onDroppedFrames(it, count) }
        addon.onDroppedFrames(count)
    }

    override fun onEndOfEventMarkerReceived(position: Long) {
        updateMetadata { onEndOfEventMarkerReceived(it, position) }
        addon.onEndOfEventMarkerReceived(position)
    }

    override fun onExternalDisplayDetectedError(displayProperties: DisplayProperties) {
        updateMetadata { onExternalDisplayDetectedError(it, displayProperties) }
        addon.onExternalDisplayDetectedError(displayProperties)
    }

    override fun onExternalPlaybackEnded(screen: ExternalDisplayType) {
        updateMetadata { onExternalPlaybackEnded(it, screen) }
        addon.onExternalPlaybackEnded(screen)
    }

    override fun onExternalPlaybackStarted(screen: ExternalDisplayType) {
        updateMetadata { onExternalPlaybackStarted(it, screen) }
        addon.onExternalPlaybackStarted(screen)
    }

    override fun onLiveEdgeDeltaUpdated(deltaMs: Long) {
        updateMetadata { onLiveEdgeDeltaUpdated(it, deltaMs) }
        addon.onLiveEdgeDeltaUpdated(deltaMs)
    }

    override fun onNonLinearAdEnded(nonLinearAdData: NonLinearAdData) {
        updateMetadata { onNonLinearAdEnded(it, nonLinearAdData) }
        addon.onNonLinearAdEnded(nonLinearAdData)
    }

    override fun onNonLinearAdShown(nonLinearAdData: NonLinearAdData) {
        updateMetadata { onNonLinearAdShown(it, nonLinearAdData) }
        addon.onNonLinearAdShown(nonLinearAdData)
    }

    override fun onNonLinearAdStarted(nonLinearAdData: NonLinearAdData) {
        updateMetadata { onNonLinearAdStarted(it, nonLinearAdData) }
        addon.onNonLinearAdStarted(nonLinearAdData)
    }

    override fun onPositionDiscontinuity(reason: String?) {
        // A null reason reaches the adapter and the addon as null.
        updateMetadata { onPositionDiscontinuity(it, reason) }
        addon.onPositionDiscontinuity(reason)
    }

    override fun onReportAdBreakStarted(adBreak: AdBreakData) {
        updateMetadata { onReportAdBreakStarted(it, adBreak) }
        addon.onReportAdBreakStarted(adBreak)
    }

    override fun onReportAdStarted(adData: AdData, adBreak: AdBreakData) {
        updateMetadata { onReportAdStarted(it, adData, adBreak) }
        addon.onReportAdStarted(adData, adBreak)
    }

    override fun onSSAISessionReleased() {
        updateMetadata { onSSAISessionReleased(it) }
        addon.onSSAISessionReleased()
    }

    override fun onScreenStateChanged(screenState: ScreenState) {
        updateMetadata { onScreenStateChanged(it, screenState) }
        addon.onScreenStateChanged(screenState)
    }

    override fun onSessionEndAfterContentFinished() {
        // Runs the adapter hook with no extra arguments, so only the current metadata feeds it.
        updateMetadata { onSessionEndAfterContentFinished(it) }
        addon.onSessionEndAfterContentFinished()
    }
    override fun onSessionErrored() {
        updateMetadata { onSessionErrored(it) }
        addon.onSessionErrored()
    }

    override fun onSessionKilled() {
        // Runs the adapter hook before the addon handles the kill, so the addon still sees final
        // metadata that reflects the event.
        updateMetadata { onSessionKilled(it) }
        addon.onSessionKilled()
    }

    override fun onSessionVideoStartUpTimeGathered(times: List<VideoStartUpTime>) {
        // The list of start-up times is forwarded whole; an empty list is not filtered out.
        updateMetadata { onSessionVideoStartUpTimeGathered(it, times) }
        addon.onSessionVideoStartUpTimeGathered(times)
    }

    override fun onStartupMilestone(milestone: StartupMilestone) {
        updateMetadata { onStartupMilestone(it, milestone) }
        addon.onStartupMilestone(milestone)
    }

    override fun onStartupOptionsChanged(options: Map<String, Any>) {
        // The options map is passed to both the adapter and the addon as the same reference.
        updateMetadata { onStartupOptionsChanged(it, options) }
        addon.onStartupOptionsChanged(options)
    }

    override fun onTimedMetaData(timedMetaData: CommonTimedMetaData) {
        updateMetadata { onTimedMetaData(it, timedMetaData) }
        addon.onTimedMetaData(timedMetaData)
    }

    override fun onUserMetadataReceived(userMetadata: UserMetadata) {
        updateMetadata { onUserMetadataReceived(it, userMetadata) }
        addon.onUserMetadataReceived(userMetadata)
    }

    override fun onVideoAdConfigurationReceived(vacResponse: VideoAdsConfigurationResponse) {
        updateMetadata { onVideoAdConfigurationReceived(it, vacResponse) }
        addon.onVideoAdConfigurationReceived(vacResponse)
    }

    override fun onVideoQualityCapApplied(event: VideoQualityCapEvent) {
        updateMetadata { onVideoQualityCapApplied(it, event) }
        addon.onVideoQualityCapApplied(event)
    }

    override fun onVideoQualityCapRequested(event: VideoQualityCapEvent) {
        updateMetadata { onVideoQualityCapRequested(it, event) }
        addon.onVideoQualityCapRequested(event)
    }

    override fun playbackCurrentTimeChanged(playbackPosition: Long) {
        updateMetadata { playbackCurrentTimeChanged(it, playbackPosition) }
        addon.playbackCurrentTimeChanged(playbackPosition)
    }

    override fun playbackCurrentTimeChangedWithoutSSAI(playbackPosition: Long) {
        updateMetadata { playbackCurrentTimeChangedWithoutSSAI(it, playbackPosition) }
        addon.playbackCurrentTimeChangedWithoutSSAI(playbackPosition)
    }

    /**
     * Returns an empty list without asking the addon or touching metadata.
     */
    override fun provideAdvertisingOverlayViews(): List<FriendlyObstructionView> = emptyList()

    override fun reportPlayerNetworkAccessEvent(reportedMetrics: Map<String, Any>) {
        updateMetadata { reportPlayerNetworkAccessEvent(it, reportedMetrics) }
        addon.reportPlayerNetworkAccessEvent(reportedMetrics)
    }

    override fun seekableRangeChanged(rangeInMilliseconds: ClosedRange<Long>) {
        // The range is forwarded as the same ClosedRange instance, in milliseconds.
        updateMetadata { seekableRangeChanged(it, rangeInMilliseconds) }
        addon.seekableRangeChanged(rangeInMilliseconds)
    }

    override fun sessionDidRetry(playoutResponseData: CommonPlayoutResponseData, metadata: AssetMetadata?, mode: RetryMode) {
        // Nullable asset metadata and the retry mode both reach the adapter hook first, then the
        // addon.
        updateMetadata { sessionDidRetry(it, playoutResponseData, metadata, mode) }
        addon.sessionDidRetry(playoutResponseData, metadata, mode)
    }

    override fun sessionDidStart(playoutResponseData: CommonPlayoutResponseData, metadata: AssetMetadata?) {
        // A null asset metadata value is forwarded to both the adapter and the addon as null.
        updateMetadata { sessionDidStart(it, playoutResponseData, metadata) }
        addon.sessionDidStart(playoutResponseData, metadata)
    }

    override fun sessionFailedToRetry(error: CommonPlayerError) {
        updateMetadata { sessionFailedToRetry(it, error) }
        addon.sessionFailedToRetry(error)
    }

    override fun sessionWillEnd() {
        // The adapter updates metadata before the addon handles the end of the session.
        updateMetadata { sessionWillEnd(it) }
        addon.sessionWillEnd()
    }

    override fun sessionWillRetry(error: CommonPlayerError) {
        updateMetadata { sessionWillRetry(it, error) }
        addon.sessionWillRetry(error)
    }

    override fun sessionWillStart(metadata: AssetMetadata?) {
        // A null asset metadata value reaches both the adapter and the addon as null.
        updateMetadata { sessionWillStart(it, metadata) }
        addon.sessionWillStart(metadata)
    }

    override fun skipCurrentAdBreak() {
        // The skip request is passed on to the addon only after the adapter has had its turn on
        // the metadata.
        updateMetadata { skipCurrentAdBreak(it) }
        addon.skipCurrentAdBreak()
    }

    override fun updateAdvertisingConfiguration(strategy: AdvertisingStrategy, configuration: SSAIConfiguration?) {
        // A null SSAI configuration passes through to both the adapter and the addon alongside the
        // strategy.
        updateMetadata { updateAdvertisingConfiguration(it, strategy, configuration) }
        addon.updateAdvertisingConfiguration(strategy, configuration)
    }

    override fun updateAssetMetadata(metadata: AssetMetadata?) {
        updateMetadata { updateAssetMetadata(it, metadata) }
        addon.updateAssetMetadata(metadata)
    }

    override fun updatePrefetchStage(prefetchStage: PrefetchStage) {
        // Each prefetch stage change runs through the adapter before the addon.
        updateMetadata { updatePrefetchStage(it, prefetchStage) }
        addon.updatePrefetchStage(prefetchStage)
    }

    override fun userAgentDidChange(userAgent: String) {
        updateMetadata { userAgentDidChange(it, userAgent) }
        addon.userAgentDidChange(userAgent)
    }

    override fun userInputWaitEnded() {
        // The adapter hook here is named onUserInputWaitEnd, unlike the callback it serves.
        // Renaming either side means keeping this mapping in step.
        updateMetadata { onUserInputWaitEnd(it) }
        addon.userInputWaitEnded()
    }

    override fun userInputWaitStarted() {
        // Maps to the adapter's onUserInputWaitStart, mirroring the end case above.
        updateMetadata { onUserInputWaitStart(it) }
        addon.userInputWaitStarted()
    }

    override fun videoSizeChanged(width: Int, height: Int) {
        // Width and height are forwarded as separate values, in the same order, to both the
        // adapter and the addon.
        updateMetadata { videoSizeChanged(it, width, height) }
        addon.videoSizeChanged(width, height)
    }
}
