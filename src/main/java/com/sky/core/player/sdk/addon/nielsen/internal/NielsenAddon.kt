/*
 * Turns player session, playback and ad events into calls on a NielsenWrapper, using a few flags
 * as a state machine. initialiseAddon must run before anything touches the wrapper, because it
 * sets assetType, and the lazily built wrapper reads assetType to pick a no-op wrapper or a
 * logging wrapper around the one from wrapperProvider. isTrackingStopped makes loadMetadata and
 * stop alternate so that each transition is sent once. isInsideAdBreak picks ad or content
 * metadata, and also picks which position callback drives playhead updates. isRetrying holds back
 * playhead updates while a retry is pending. Playhead positions are sent only for DCR, and ID3
 * tags only for DTVR.
 */
package com.sky.core.player.sdk.addon.nielsen.internal

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.CommonTimedMetaData
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import com.sky.core.player.sdk.addon.metadata.AddonWithMetadata
import com.sky.core.player.sdk.addon.nielsen.NielsenConfiguration
import com.sky.core.player.sdk.addon.nielsen.internal.metadata.NielsenMetadata
import kotlin.math.abs
import kotlin.properties.Delegates

/**
 * wrapperProvider receives metadata.appConfigDictionary and is called at most once, from inside
 * the lazy wrapper, and only for DCR or DTVR tracking on an enabled playback type.
 */
internal class NielsenAddon(
    private val wrapperProvider: (Map<String, String>) -> NielsenWrapper,
    configuration: NielsenConfiguration,
    metadataAdapter: AddonMetadataAdapter<NielsenMetadata>,
    logger: NativeLogger
) : AddonWithMetadata<NielsenMetadata, AddonMetadataAdapter<NielsenMetadata>>(metadataAdapter) {

    companion object {
        const val TAG = "NielsenAddon"
        private const val ID3_NIELSEN_EXTRA = "www.torvetia.com"

        /**
         * Returns true only when the "text" entry is non-null and contains ID3_NIELSEN_EXTRA as a
         * substring; onTimedMetaData ignores every other timed metadata item.
         */
        private fun hasNielsenData(timedMetaData: CommonTimedMetaData): Boolean {
            val string = timedMetaData.getString("text")
            return string != null && string.contains(ID3_NIELSEN_EXTRA)
        }
    }

    /**
     * Starts true, so the first resumeTracking sends loadMetadata. stopTracking and resumeTracking
     * each check and flip this flag, so repeated calls do nothing.
     */
    private var isTrackingStopped = true
    private var isRetrying = false
    private var isInsideAdBreak = false
    /**
     * Last metadata.nielsenPlayheadPosition seen by processNielsenPlayheadUpdate; it is null until
     * the first update.
     */
    private var lastKnownPlayhead: Long? = null

    // Set in initialiseAddon; the wrapper is created lazily once the asset type is known
    internal var assetType by Delegates.notNull<CommonPlaybackType>()
        private set

    /**
     * The choice is made on first access and then fixed, even if metadata changes later. The
     * playback type check runs first, so a disabled type gives NoOpNielsenWrapper whatever the
     * tracking type is. Reading assetType before initialiseAddon throws.
     */
    private val wrapper: NielsenWrapper by lazy {
        if (!configuration.isNielsenTrackingEnableForPlaybackType(assetType)) {
            logger.info("Nielsen tracking is disabled for playback type: $assetType")
            NoOpNielsenWrapper()
        } else {
            when (metadata.nielsenTrackingType) {
                CommonPlayoutResponseData.NielsenTrackingType.None -> {
                    logger.info("Nielsen tracking is disabled")
                    NoOpNielsenWrapper()
                }
                CommonPlayoutResponseData.NielsenTrackingType.DCR,
                CommonPlayoutResponseData.NielsenTrackingType.DTVR -> {
                    LoggingNielsenWrapper(logger) {
                        metadata.appConfigDictionary.forEach { (key, value) ->
                            logger.info("SDK init param: $key = $value")
                        }
                        wrapperProvider(metadata.appConfigDictionary)
                    }
                }
            }
        }
    }

    override fun onTimedMetaData(timedMetaData: CommonTimedMetaData) {
        // The text is read a second time because hasNielsenData returns only a Boolean.
        if (metadata.nielsenTrackingType == CommonPlayoutResponseData.NielsenTrackingType.DTVR && hasNielsenData(timedMetaData)) {
            timedMetaData.getString("text")?.let { wrapper.sendID3(it) }
        }
    }

    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata
    ): Boolean {
        assetType = sessionItem.assetType
        // assetType is stored for every type, but Download and Preview return false and all other
        // types return true.
        return when (sessionItem.assetType) {
            CommonPlaybackType.Download,
            CommonPlaybackType.Preview -> {
                false
            }
            else -> true
        }
    }

    override fun name(): String {
        return TAG.lowercase()
    }

    override fun nativePlayerWillPause() {
        stopTracking()
    }

    override fun nativePlayerWillPlay() {
        resumeTracking()
    }

    override fun onAdBreakEnded(adBreak: AdBreakData) {
        if (adBreak.ads.isEmpty()) {
            return
        }
        isInsideAdBreak = false
        resumeTracking()
    }

    // A pre-roll break marks tracking as stopped without notifying the wrapper
    override fun onAdBreakStarted(adBreak: AdBreakData) {
        // A break with no ads changes neither isInsideAdBreak nor the tracking state.
        if (adBreak.ads.isEmpty()) {
            return
        }
        stopTracking(adBreak.positionWithinStream?.type == AdPositionType.PreRoll)
        // The flag is set after stopping, so the next resumeTracking (from onAdStarted) loads
        // metadata.adInfo. For example, a pre-roll start sets isTrackingStopped, and then
        // onAdStarted sends loadMetadata(adInfo).
        isInsideAdBreak = true
    }

    override fun onAdEnded(adData: AdData, adBreak: AdBreakData) {
        // Stopping at each ad end and resuming at each ad start gives every ad its own stop and
        // loadMetadata(adInfo) pair.
        stopTracking()
    }

    override fun onAdError(error: CommonPlayerError, data: AdData?, adBreak: AdBreakData) {
        stopTracking()
    }

    override fun onAdPositionUpdate(position: Long, duration: Long, adData: AdData, adBreak: AdBreakData) {
        // The position arguments are ignored here and in the content callbacks; the value always
        // comes from metadata.nielsenPlayheadPosition.
        if (isInsideAdBreak) processNielsenPlayheadUpdate()
    }

    override fun onAdStarted(adData: AdData, adBreak: AdBreakData) {
        resumeTracking()
    }

    override fun onSessionEndAfterContentFinished() {
        // Sends a final DCR playhead before end() without going through stopTracking, so
        // isTrackingStopped is left unchanged.
        setPlayheadPositionIfNeeded()
        wrapper.end()
    }

    override fun onSessionErrored() {
        stopTracking()
    }

    override fun onSessionKilled() {
        stopTracking()
    }

    override fun playbackCurrentTimeChanged(position: Long) {
        if (!isInsideAdBreak) processNielsenPlayheadUpdate()
    }

    override fun playbackCurrentTimeChangedWithoutSSAI(position: Long) {
        if (!isInsideAdBreak) processNielsenPlayheadUpdate()
    }

    override fun sessionDidRetry(playoutResponseData: CommonPlayoutResponseData, metadata: AssetMetadata?, mode: RetryMode) {
        // The flag is cleared before resuming so that playhead updates flow again.
        // sessionFailedToRetry clears it but does not resume, so tracking stays stopped after a
        // failed retry.
        isRetrying = false
        resumeTracking()
    }

    override fun sessionDidStart(playoutResponseData: CommonPlayoutResponseData, metadata: AssetMetadata?) {
        // this.metadata is the addon's metadata, because the parameter of the same name hides it.
        // play goes out before resumeTracking's loadMetadata.
        wrapper.play(this.metadata.streamInfoForPlay)
        resumeTracking()
    }

    override fun sessionFailedToRetry(error: CommonPlayerError) {
        isRetrying = false
    }

    override fun sessionWillRetry(error: CommonPlayerError) {
        stopTracking()
        isRetrying = true
    }

    override fun updateAssetMetadata(metadata: AssetMetadata?) {
        // stopTracking sends a final playhead and stop(), play then sends the updated stream info,
        // and resumeTracking reloads content or ad info. If tracking was already stopped, only
        // play and loadMetadata are sent.
        stopTracking()
        wrapper.play(this.metadata.streamInfoForPlay)
        resumeTracking()
    }

    private fun processNielsenPlayheadUpdate() {
        if (isRetrying || isTrackingStopped) {
            return
        }
        val nielsenPlayheadPos: Long? = metadata.nielsenPlayheadPosition
        val lastKnownPlayhead: Long? = this.lastKnownPlayhead

        // A position is sent on the first update or after a change of at least 1. For example,
        // going from 10 to 10 is skipped and from 10 to 11 is sent (DCR only).
        if (nielsenPlayheadPos != null && (lastKnownPlayhead == null || abs(nielsenPlayheadPos - lastKnownPlayhead) >= 1)) {
            setPlayheadPositionIfNeeded()
        }
        // Updated even when nothing was sent, including to null, so a null position makes the next
        // non-null one count as new.
        this.lastKnownPlayhead = metadata.nielsenPlayheadPosition
    }

    private fun resumeTracking() {
        if (isTrackingStopped) {
            isTrackingStopped = false
            // Ad or content info is chosen at the moment of resuming, which is why
            // onAdBreakStarted sets isInsideAdBreak before any resume happens.
            wrapper.loadMetadata(if (isInsideAdBreak) metadata.adInfo else metadata.contentInfo)
        }
    }

    private fun setPlayheadPositionIfNeeded() {
        if (metadata.nielsenTrackingType == CommonPlayoutResponseData.NielsenTrackingType.DCR) {
            // A null position sends nothing.
            metadata.nielsenPlayheadPosition?.let { wrapper.setPlayheadPosition(it) }
        }
    }

    /**
     * Only onAdBreakStarted can pass true; every other caller sends the playhead and stop(). If
     * tracking is already stopped, nothing happens.
     */
    private fun stopTracking(isPreroll: Boolean = false) {
        if (!isTrackingStopped) {
            if (!isPreroll) {
                setPlayheadPositionIfNeeded()
                wrapper.stop()
            }
            isTrackingStopped = true
        }
    }
}
