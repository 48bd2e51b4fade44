/*
 * Drives the Nielsen SDK gateway from player and ad events by keeping a small state machine of
 * player state, content type and a hold flag. Only the Playing state lets playheadPosition reach
 * the SDK, and start, playing, bufferComplete and resume are the calls that set it. The content
 * metadata JSON saved by start is reloaded when an ad break completes or playback resumes, so
 * start must run first for those calls to restore content metadata. Ad breaks run through
 * onAdBreakStart, onAdInstanceStart, onAdInstanceComplete and onAdBreakComplete; during an ad, the
 * reported playhead is a local counter rather than the player position.
 */
package com.cylara.cpc.core.nielsen

import com.google.gson.Gson
import com.cylara.cpc.player.analytics.nielsen.NielsenGateway
import app.logging.Log2

class NielsenTrackingImpl(
    private val nielsenSdk: NielsenGateway,
) : NielsenTracking {
    /**
     * Buffering, Seeking, Stopped and None all cause playhead pings to be dropped.
     */
    private var state: NielsenPlayerState = NielsenPlayerState.None
    private var contentType: NielsenContentType = NielsenContentType.None
    private var currentContentMetadata: String = ""
    private var currentAdMetadata: String = ""

    /**
     * Used only to drop repeated pings, and it is updated even when nothing is sent to the SDK.
     */
    private var lastPositionInSeconds: Long = 0
    /**
     * Seconds counter reported as the ad playhead. It is reset to 0 for each ad instance and goes
     * up by one per accepted ping.
     */
    private var adBreakInstanceDuration: Long = 0

    /**
     * When set, content playhead pings are not sent. onAdBreakStart sets it, and onAdBreakComplete
     * and start clear it.
     */
    private var holdPlayheadTracking = false
    private var calledInitialMetadata = false

    private val gson = Gson()

    override val gateway: NielsenGateway get() = nielsenSdk
    /**
     * Converts the gateway's boolean into the string "1" or "0".
     */
    override val optOutStatus: String get() = if (nielsenSdk.optOutStatus) "1" else "0"
    override val optOutUrl: String get() = nielsenSdk.userOptOutURLString
    override val demographicId: String get() = nielsenSdk.demographicId

    override fun playheadPosition(positionInSeconds: Long) {
        if (state != NielsenPlayerState.Playing) {
            return
        }

        // Skip pings for the same position as the previous one
        if (lastPositionInSeconds == positionInSeconds) {
            return
        }

        Log2.verbose(
            "Nielsen-Tracking", "[playheadPosition] #nielsen; " +
                "state: %s, contentType: %s, positionInSeconds(%s): %s",
            state, contentType, lastPositionInSeconds, positionInSeconds
        )

        // Example: an ad instance starts and pings arrive with positions 30, 31 and 32. The SDK
        // receives 0, 1 and 2, because the counter is reported instead of the player position.
        // When no content type is set, nothing is sent.
        when (contentType) {
            is NielsenContentType.Ad -> {
                nielsenSdk.setPlayheadPosition(adBreakInstanceDuration)
                adBreakInstanceDuration++
            }
            is NielsenContentType.VideoContent -> {
                if (!holdPlayheadTracking) {
                    nielsenSdk.setPlayheadPosition(positionInSeconds)
                }
            }
            else -> {}
        }

        lastPositionInSeconds = positionInSeconds
    }

    /**
     * Buffering blocks playhead pings until bufferComplete, playing or resume restores Playing.
     */
    override fun bufferStart() {
        Log2.debug("Nielsen-Tracking", "[bufferStart] #nielsen; no args")
        setState(NielsenPlayerState.Buffering)
    }

    override fun bufferComplete() {
        Log2.debug("Nielsen-Tracking", "[bufferComplete] #nielsen; no args")
        setStatePlaying()
    }

    override fun adBreak(map: Map<String, Any>) {
        // No-op
    }

    /**
     * The Stopped state blocks pings until a later playing, resume or bufferComplete call.
     */
    override fun pause() {
        Log2.debug("Nielsen-Tracking", "[pause] #nielsen; contentType: %s, state: %s", contentType, state)
        setStateStop()
        nielsenSdk.stop()
    }

    /**
     * seekComplete does nothing, so after a seek, pings stay blocked until another call sets
     * Playing.
     */
    override fun seekStart() {
        Log2.debug("Nielsen-Tracking", "[seekStart] #nielsen; no args")
        setState(NielsenPlayerState.Seeking)
    }

    override fun seekComplete() {
        // No-op
    }

    override fun onAdBreakStart() {
        Log2.debug(
            "Nielsen-Tracking", "[onAdBreakStart] #nielsen; " +
                "contentType: %s, state: %s", contentType, state
        )
        nielsenSdk.play()
        // Hold content playhead tracking until the ad break completes
        holdPlayheadTracking = true
        // Playing is set so that the ad counter pings pass the state check in playheadPosition.
        setStatePlaying()
    }

    override fun onAdInstanceStart(
        type: NielsenContentType,
        assetId: String,
    ) {
        Log2.verbose(
            "Nielsen-Tracking", "[onAdInstanceStart] #nielsen; " +
                "type: %s, assetId: %s", type, assetId
        )

        // Resetting here makes the playhead of each ad instance start from 0.
        adBreakInstanceDuration = 0
        // The ad counter is reported only when this type is an Ad.
        setContentType(type)

        val adMetadata = NielsenAdMetadata(type = type.value, assetid = assetId)
        val adMetadataString = gson.toJson(adMetadata)
        nielsenSdk.loadMetadata(adMetadataString)

        currentAdMetadata = adMetadataString
    }

    override fun onAdInstanceComplete() {
        Log2.debug("Nielsen-Tracking", "[onAdInstanceComplete] #nielsen; contentType: %s", contentType)
        // A repeat call after onAdBreakComplete has no effect, because the content type is
        // VideoContent by then.
        if (contentType is NielsenContentType.Ad) {
            nielsenSdk.stop()
        }
    }

    override fun onAdBreakComplete() {
        Log2.debug("Nielsen-Tracking", "[onAdBreakComplete] #nielsen; contentType: %s", contentType)

        // The player state is left as it was; only the content type, the loaded metadata and the
        // hold flag change.
        setContentType(NielsenContentType.VideoContent)

        // Stop the ad tracking before loading the content metadata again
        nielsenSdk.stop()
        // Reloads the JSON stored by start, so content measurement continues with the same
        // metadata after the ads.
        nielsenSdk.loadMetadata(currentContentMetadata)

        holdPlayheadTracking = false
    }

    override fun trackVideoUnload() {
        // No-op
    }

    override fun playing() {
        Log2.debug("Nielsen-Tracking", "[playing] #nielsen; contentType: %s, state: %s", contentType, state)
        setStatePlaying()
    }

    override fun sendId3tag(id3tag: String) {
        Log2.debug("Nielsen-Tracking", "[sendId3tag] #nielsen; id3tag: '%s'", id3tag)
        nielsenSdk.sendID3(id3tag)
    }

    override fun error(shouldStop: Boolean) {
        Log2.info("Nielsen-Tracking", "[error] #nielsen; shouldStop: %s", shouldStop)
        if (shouldStop) {
            setStateStop()
            nielsenSdk.stop()
        }
    }

    /**
     * The JSON is stored before loading so that a later ad break or resume can reload it. play is
     * called before loadMetadata.
     */
    override fun start(assetMetadata: NielsenAssetMetadata) {
        Log2.debug(
            "Nielsen-Tracking", "[start] #nielsen; " +
                "contentType: %s, assetMetadata: %s", contentType, assetMetadata
        )
        // Release the hold on the playhead tracking since we are now tracking content
        holdPlayheadTracking = false
        setContentType(NielsenContentType.VideoContent)

        val contentMetadata = gson.toJson(assetMetadata)

        currentContentMetadata = contentMetadata
        nielsenSdk.play()
        nielsenSdk.loadMetadata(contentMetadata)

        setStatePlaying()
    }

    /**
     * Connect and disconnect send the same kind of JSON to updateOTT, and the status field inside
     * tells them apart.
     */
    override fun onChromecastConnected(chromecastConfig: NielsenChromecastConfig) {
        Log2.debug(
            "Nielsen-Tracking", "[onChromecastConnected] #nielsen; chromecastConfig: %s",
            chromecastConfig
        )
        val chromecastConfigString = gson.toJson(chromecastConfig)
        nielsenSdk.updateOTT(chromecastConfigString)
    }

    override fun onChromecastDisconnected(chromecastConfig: NielsenChromecastConfig) {
        Log2.debug(
            "Nielsen-Tracking", "[onChromecastDisconnected] #nielsen; "
                + "chromecastConfig: %s", chromecastConfig
        )
        val chromecastConfigString = gson.toJson(chromecastConfig)
        nielsenSdk.updateOTT(chromecastConfigString)
    }

    /**
     * This calls end instead of stop, and the Stopped state blocks further pings.
     */
    override fun complete() {
        Log2.debug("Nielsen-Tracking", "[complete] #nielsen; no args")
        setStateStop()
        nielsenSdk.end()
    }

    override fun setOptOut(optOutChoice: String) {
        Log2.debug("Nielsen-Tracking", "[setOptOut] #nielsen; optOutChoice: '%s'", optOutChoice)
        nielsenSdk.userOptOut(optOutChoice)
    }

    override fun resume() {
        Log2.debug("Nielsen-Tracking", "[resume] #nielsen; contentType: %s, state: %s", contentType, state)
        // Hold content playhead tracking while no content type is set
        holdPlayheadTracking = contentType == NielsenContentType.None
        // Only video content has saved metadata to reload, so nothing is reloaded here during an
        // ad.
        if (contentType == NielsenContentType.VideoContent) {
            val metadata = currentContentMetadata
            Log2.verbose("Nielsen-Tracking", "[resume] #nielsen; uploadMetadata: %s", metadata)
            nielsenSdk.loadMetadata(metadata)
            calledInitialMetadata = true
        }

        setStatePlaying()
    }

    /**
     * State returns to None, so pings are dropped until a new start. The hold flag, ad counter and
     * last position are left unchanged.
     */
    override fun clearData() {
        Log2.debug("Nielsen-Tracking", "[clearData] #nielsen; no args")
        setContentType(NielsenContentType.None)
        setState(NielsenPlayerState.None)
        currentAdMetadata = ""
        currentContentMetadata = ""
    }

    override fun bitrate(newBitrate: Int) {
        // No-op
    }

    override fun chapterStart(map: Map<String, Any>) {
        // No-op
    }

    override fun chapterEnd() {
        // No-op
    }

    override fun error() {
        // No-op
    }

    /**
     * Each transition is logged as new <= old.
     */
    private fun setState(playerState: NielsenPlayerState) {
        Log2.warn("Nielsen-Tracking", "[setState] %s <= %s", playerState, state)
        state = playerState
    }

    private fun setStatePlaying() {
        Log2.verbose(
            "Nielsen-Tracking", "[setStatePlaying] #nielsen; "
                + "state: %s, contentType: %s", state, contentType
        )
        // A repeated Playing event leaves the state alone, so no duplicate transition is logged.
        if (state == NielsenPlayerState.Playing) {
            return
        }
        setState(NielsenPlayerState.Playing)
    }

    private fun setStateStop() {
        Log2.verbose(
            "Nielsen-Tracking", "[setStateStop] #nielsen; "
                + "state: %s, contentType: %s", state, contentType
        )
        setState(NielsenPlayerState.Stopped)
    }

    private fun setContentType(newType: NielsenContentType) {
        Log2.warn(
            "Nielsen-Tracking", "[setContentType] %s <= %s",
            newType, contentType
        )
        contentType = newType
    }
}
