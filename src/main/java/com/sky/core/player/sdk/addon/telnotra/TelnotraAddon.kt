/*
 * Turns player, session and ad callbacks into telemetry events, sent through an SDK wrapper that
 * is built lazily from the addon's own metadata. Session callbacks start, update and end the
 * wrapper's session. Most playback and ad callbacks log one event, wrapped in EventType. A few
 * mutable fields gate what is sent: the last reported content id, whether an ad break is active,
 * whether a rebuffer is open, the startup load phase and a ticker channel. From the first play
 * until the player stops, a heartbeat with the current position goes out every 10 seconds. Null
 * positions are reported as zero.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.addon.telnotra

import android.annotation.SuppressLint
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.veldato.ocellussdk.client.getVersion
import com.veldato.ocellussdk.messages.telnotra.events.v1.AdEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.AdError
import com.veldato.ocellussdk.messages.telnotra.events.v1.AdSkipped
import com.veldato.ocellussdk.messages.telnotra.events.v1.AudioTrackChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.RenditionChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.RebufferStarted
import com.veldato.ocellussdk.messages.telnotra.events.v1.RebufferEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.CdnChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.ContentChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.Heartbeat
import com.veldato.ocellussdk.messages.telnotra.events.v1.DAISessionError
import com.veldato.ocellussdk.messages.telnotra.events.v1.Pause
import com.veldato.ocellussdk.messages.telnotra.events.v1.Play
import com.veldato.ocellussdk.messages.telnotra.events.v1.Playing
import com.veldato.ocellussdk.messages.telnotra.events.v1.SeekEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.SeekStarted
import com.veldato.ocellussdk.messages.telnotra.events.v1.SessionEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.TextTrackChanged
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.EventType
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.data.track.CommonAudioTrackMetadata
import com.sky.core.player.addon.common.data.track.CommonTextTrackMetadata
import com.sky.core.player.addon.common.data.track.CommonTrackMetadata
import com.sky.core.player.addon.common.error.AddonError
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import com.sky.core.player.sdk.addon.metadata.AddonWithMetadata
import com.sky.core.player.sdk.addon.ocellus.TelnotraSdkWrapperImpl
import com.sky.core.player.sdk.addon.telnotra.data.TelnotraMetadata

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker

import kotlin.properties.Delegates

import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Reads every reported value (CDN, positions, ad data, failover reason) from the adapted
 * TelnotraMetadata held by the base class, not from the AssetMetadata parameters the callbacks
 * receive.
 */
@SuppressLint("AndroidLogUsage")
class TelnotraAddon(
    metadataAdapter: AddonMetadataAdapter<TelnotraMetadata>,
    private val asyncCoroutineScope: CoroutineScope,
    private val di: DIAware
) : AddonWithMetadata<TelnotraMetadata, AddonMetadataAdapter<TelnotraMetadata>>(metadataAdapter) {

    companion object {
        private val TAG = TelnotraAddon::class.java.simpleName
        /**
         * Evaluated once, when the companion object is first initialised, by calling getVersion.
         */
        val TELNOTRA_SDK_VERSION: String = getVersion()
    }

    /**
     * Content id last reported to the wrapper, recorded at session start. sessionDidRetry compares
     * against it to decide whether to log ContentChanged.
     */
    private var contentId: String? = null
    /**
     * True between onReportAdStarted and onAdEnded. While true, automatic pauses and plays leave
     * isWaitingForUserInput unchanged.
     */
    private var isInsideAdBreak = false
    /**
     * True from a RebufferStarted until its matching RebufferEnded, so each buffering episode is
     * reported once and closed once.
     */
    private var isRebuffering = false
    /**
     * Non-null while the heartbeat is running. Null lets startReportingPlayerPosition create a new
     * ticker.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null

    /**
     * Created once, on first access, by asking DI for an instance keyed by TelnotraMetadata, with
     * the metadata held at that moment as the argument.
     */
    internal val telnotraSdkWrapper: TelnotraSdkWrapperImpl by lazy {
        di.direct.instance<TelnotraMetadata, TelnotraSdkWrapperImpl>(
            arg = metadata
        )
    }

    /**
     * Startup phase. The state stays Loading until the first play or pause. A pause while Loading
     * moves it to AutoPaused, and the first play moves it to Loaded, which no code here ever
     * resets.
     */
    private enum class LoadingState {
        Loading,
        AutoPaused,
        Loaded,
    }

    private var loadingState: LoadingState = LoadingState.Loading

    /**
     * Called before play, pause and error events so that an open rebuffer is closed first. The
     * flag is cleared before logging, so repeated calls send RebufferEnded only once.
     */
    private fun reportRebufferingEndIfNeeded() {
        if (isRebuffering) {
            isRebuffering = false
            telnotraSdkWrapper.logEvent {
                EventType(RebufferEnded())
            }
        }
    }

    override fun name(): String {
        return "com.sky.core.player.sdk.addon.telnotra"
    }

    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata,
    ): Boolean {
        // Downloaded assets are not reported
        return sessionItem.assetType != CommonPlaybackType.Download
    }

    override fun sessionWillStart(metadata: AssetMetadata?) {
        Log.d(TAG, "sessionWillStart enter")

        // Passes the adapter-held metadata rather than the nullable parameter.
        telnotraSdkWrapper.initializeSession(this.metadata)

        Log.d(TAG, "sessionWillStart exit")
    }

    override fun updateAssetMetadata(metadata: AssetMetadata?) {
        Log.d(TAG, "updateAssetMetadata enter")

        telnotraSdkWrapper.updateAsset(this.metadata)

        Log.d(TAG, "updateAssetMetadata exit")
    }

    override fun onSessionEndAfterContentFinished() {
        Log.d(TAG, "onSessionEndAfterContentFinished enter")

        // SessionEnded is logged before endSession so the event still falls inside the open
        // session.
        telnotraSdkWrapper.logEvent {
            EventType(SessionEnded())
        }

        telnotraSdkWrapper.endSession()

        Log.d(TAG, "onSessionEndAfterContentFinished exit")
    }

    override fun onSessionErrored() {
        Log.d(TAG, "onSessionErrored enter")

        // Unlike normal completion, no SessionEnded event is logged before ending the session.
        telnotraSdkWrapper.endSession()

        Log.d(TAG, "onSessionErrored exit")
    }

    override fun onSessionKilled() {
        Log.d(TAG, "onSessionKilled enter")

        telnotraSdkWrapper.endSession()

        Log.d(TAG, "onSessionKilled exit")
    }

    override fun sessionDidStart(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: AssetMetadata?
    ) {
        Log.d(TAG, "sessionDidStart enter")

        // Saved so that a later retry can tell whether the content switched.
        contentId = this.metadata.contentId
        telnotraSdkWrapper.sessionDidStart(this.metadata)

        telnotraSdkWrapper.logEvent {
            EventType(CdnChanged(this@TelnotraAddon.metadata.cdnName, this@TelnotraAddon.metadata.contentStreamUrl))
        }

        telnotraSdkWrapper.logEvent {
            // Play carries the start position, with null sent as 0.
            EventType(Play(toULongOrZero(this@TelnotraAddon.metadata.startPosition)))
        }

        Log.d(TAG, "sessionDidStart exit")
    }

    override fun sessionDidRetry(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: AssetMetadata?,
        mode: RetryMode
    ) {
        Log.d(TAG, "sessionDidRetry enter")

        // Compares the saved id with the current one. If both are null they count as equal, so no
        // ContentChanged is sent. ContentChanged falls back to the session identifier when the
        // content id is null.
        if (contentId != this.metadata.contentId) {
            telnotraSdkWrapper.logEvent {
                EventType(
                    ContentChanged(
                        colorSpace = this@TelnotraAddon.metadata.colorSpace,
                        contentId = this@TelnotraAddon.metadata.contentId
                            ?: this@TelnotraAddon.metadata.sessionIdentifier,
                        deliveryMethod = this@TelnotraAddon.metadata.deliveryMethod,
                        drm = this@TelnotraAddon.metadata.drm,
                        playlistName = this@TelnotraAddon.metadata.playlistName,
                        playlistClipPosition = this@TelnotraAddon.metadata.playlistClipPosition
                    )
                )
            }
            // Storing the new id stops later retries of the same content from repeating
            // ContentChanged.
            contentId = this.metadata.contentId
        }

        // CdnChanged is sent on every retry, whether or not the content changed.
        telnotraSdkWrapper.logEvent { EventType(CdnChanged(this@TelnotraAddon.metadata.cdnName, this@TelnotraAddon.metadata.contentStreamUrl)) }

        Log.d(TAG, "sessionDidRetry exit")
    }

    override fun bitrateChanged(bitrate: Int) {
        Log.d(TAG, "bitrateChanged enter ($bitrate)")

        telnotraSdkWrapper.logEvent {
            // Converts the Int through UInt to ULong. For example, a bitrate of 3_000_000 is
            // reported as 3_000_000.
            EventType(RenditionChanged(bitrate = bitrate.toUInt().toULong()))
        }

        Log.d(TAG, "bitrateChanged exit")
    }

    override fun onCdnSwitched(
        failoverUrl: String,
        failoverCdn: String,
        error: CommonPlayerError
    ) {
        Log.d(TAG, "onCdnSwitched enter")

        // The CDN name and URL come from metadata, not from the failoverUrl and failoverCdn
        // arguments.
        telnotraSdkWrapper.logEvent { EventType(CdnChanged(metadata.cdnName, metadata.contentStreamUrl)) }

        // DAISessionError is logged here only when the metadata's failover reason equals
        // FAILOVER_REASON_UNKNOWN.
        if (metadata.addonErrorAdsFailoverReason == DAISessionError.FailoverReason.FAILOVER_REASON_UNKNOWN) {
            telnotraSdkWrapper.logEvent { EventType(DAISessionError(metadata.addonErrorAdsFailoverReason)) }
        }

        Log.d(TAG, "onCdnSwitched exit")
    }

    override fun onReportAdStarted(adData: AdData, adBreak: AdBreakData) {
        // Marks the ad break so that pause and play during ads do not change
        // isWaitingForUserInput.
        isInsideAdBreak = true

        telnotraSdkWrapper.logEvent {
            // The event payload is taken as-is from metadata.adStarted.
            EventType(metadata.adStarted)
        }
    }

    override fun onAdError(error: CommonPlayerError, data: AdData?, adBreak: AdBreakData) {
        telnotraSdkWrapper.logEvent {
            EventType(AdError())
        }
    }

    override fun onAdSkipped(adData: AdData, adBreak: AdBreakData) {
        telnotraSdkWrapper.logEvent {
            EventType(AdSkipped())
        }
    }

    private fun startReportingPlayerPosition() {
        // Only one ticker may exist, so repeated plays do not stack heartbeat loops.
        if (tickerChannel == null) {
            // FIXED_PERIOD keeps ticks on a 10-second schedule even if a consumer falls behind.
            // The ticker runs in the scope's coroutine context.
            val channel = ticker(
                delayMillis = 10_000,
                context = asyncCoroutineScope.coroutineContext,
                mode = TickerMode.FIXED_PERIOD
            )
            tickerChannel = channel

            asyncCoroutineScope.launch {
                // The loop ends when the channel is cancelled by stopReportingPlayerPosition.
                for (tick in channel) {
                    telnotraSdkWrapper.logEvent {
                        EventType(
                            Heartbeat(
                                position = this@TelnotraAddon.toULongOrZero(
                                    this@TelnotraAddon.metadata.currentPositionMs
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    private fun stopReportingPlayerPosition() {
        // Cancelling closes the channel, which ends the heartbeat loop. Nulling the field lets the
        // next play start a new ticker.
        tickerChannel?.cancel()
        tickerChannel = null
    }

    override fun onAdEnded(adData: AdData, adBreak: AdBreakData) {
        isInsideAdBreak = false

        telnotraSdkWrapper.logEvent { EventType(AdEnded()) }
    }

    override fun onAddonError(error: AddonError) {
        // Logged for every addon error, using the failover reason held in metadata.
        telnotraSdkWrapper.logEvent { EventType(DAISessionError(metadata.addonErrorAdsFailoverReason)) }
    }

    override fun nativePlayerWillPlay() {
        Log.d(TAG, "nativePlayerWillPlay enter")

        reportRebufferingEndIfNeeded()
        // Only the first play after startup changes the load state. Trace: a pause outside an ad
        // while Loading sets waiting to true and the state to AutoPaused; the next play sets
        // waiting back to false and the state to Loaded.
        if (loadingState != LoadingState.Loaded) {
            if (loadingState == LoadingState.AutoPaused && !isInsideAdBreak) {
                isWaitingForUserInput = false
            }

            loadingState = LoadingState.Loaded
        }

        telnotraSdkWrapper.logEvent {
            EventType(Playing(toULongOrZero(metadata.currentPositionMs)))
        }

        // Called on every play. It does nothing if the heartbeat is already running.
        startReportingPlayerPosition()

        Log.d(TAG, "nativePlayerWillPlay exit")
    }

    override fun nativePlayerWillPause() {
        Log.d(TAG, "nativePlayerWillPause enter")

        reportRebufferingEndIfNeeded()
        // Only a pause while still Loading counts as an automatic pause. Later pauses log Pause
        // without touching the waiting flag.
        if (loadingState == LoadingState.Loading) {
            if (!isInsideAdBreak) {
                isWaitingForUserInput = true
            }

            loadingState = LoadingState.AutoPaused
        }

        telnotraSdkWrapper.logEvent { EventType(Pause()) }

        Log.d(TAG, "nativePlayerWillPause exit")
    }

    override fun nativePlayerWillStop() {
        // Only the heartbeat stops here, and no event is logged.
        stopReportingPlayerPosition()
    }

    override fun nativePlayerDidError(error: CommonPlayerError) {
        // Closes any open rebuffer before the error event is logged.
        reportRebufferingEndIfNeeded()

        telnotraSdkWrapper.logEvent { toEventType(error) }
    }

    override fun nativePlayerDidSetTextTrack(metadata: CommonTrackMetadata?) {
        Log.d(TAG, "nativePlayerDidSetTextTrack enter ($metadata)")

        // Only text-track metadata produces an event. Null or any other metadata type is ignored.
        when (metadata) {
            is CommonTextTrackMetadata -> {
                telnotraSdkWrapper.logEvent {
                    EventType(
                        TextTrackChanged(
                            language = metadata.language
                        )
                    )
                }
            }
            else -> Unit
        }

        Log.d(TAG, "nativePlayerDidSetTextTrack exit")
    }

    override fun nativePlayerDidSetAudioTrack(audioTrack: CommonTrackMetadata) {
        Log.d(TAG, "nativePlayerDidSetAudioTrack enter ($audioTrack)")

        // Only audio-track metadata produces an event. Other track types are ignored.
        when (audioTrack) {
            is CommonAudioTrackMetadata -> {
                telnotraSdkWrapper.logEvent {
                    EventType(
                        AudioTrackChanged(
                            language = audioTrack.language
                        )
                    )
                }
            }
            else -> Unit
        }

        Log.d(TAG, "nativePlayerDidSetAudioTrack exit")
    }

    override fun nativePlayerIsBuffering() {
        Log.d(TAG, "nativePlayerIsBuffering enter")

        if (!isRebuffering) {
            isRebuffering = true

            // The position falls back from the current position to the start position, then to 0.
            // For example, a null current position with a start of 5000 reports 5000.
            val currentSeekPos = toULongOrZero(metadata.currentPositionMs ?: metadata.startPosition)
            telnotraSdkWrapper.logEvent {
                EventType(
                    RebufferStarted(
                        position = currentSeekPos
                    )
                )
            }
        }

        Log.d(TAG, "nativePlayerIsBuffering exit")
    }

    override fun nativePlayerWillSeek(positionInMs: Long) {
        Log.d(TAG, "nativePlayerWillSeek enter")

        telnotraSdkWrapper.logEvent {
            // The seek target is converted through toULongOrZero.
            EventType(SeekStarted(toULongOrZero(positionInMs)))
        }

        Log.d(TAG, "nativePlayerWillSeek exit")
    }

    override fun nativePlayerDidSeek(positionInMs: Long) {
        Log.d(TAG, "nativePlayerDidSeek enter")

        // The Long is converted directly, because the parameter cannot be null.
        telnotraSdkWrapper.logEvent { EventType(SeekEnded(position = positionInMs.toULong())) }

        Log.d(TAG, "nativePlayerDidSeek exit")
    }

    override fun userInputWaitStarted() {
        Log.d(TAG, "userInputWaitStarted enter")

        // Explicit wait signals set the flag directly, independent of the load state and the
        // ad-break state.
        isWaitingForUserInput = true

        Log.d(TAG, "userInputWaitStarted exit")
    }

    override fun userInputWaitEnded() {
        Log.d(TAG, "userInputWaitEnded enter")
        isWaitingForUserInput = false

        Log.d(TAG, "userInputWaitEnded exit")
    }

    /**
     * Written by the user-input callbacks and by the startup auto-pause logic. It logs only when
     * the value actually changes.
     */
    var isWaitingForUserInput: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            Log.d(TAG, "isWaitingForUserInput changed ($oldValue -> $newValue)")
        }
    }

    /**
     * Returns the code alone when there is no message, otherwise "code - message". For example,
     * code X with message Y gives "X - Y".
     */
    private fun toErrorMsg(playerError: CommonPlayerError) =
        if (playerError.message == null) {
            playerError.code
        } else {
            "${playerError.code} - ${playerError.message}"
        }

    /**
     * Builds the SDK Error event from the error's fatal flag, its code and the text from
     * toErrorMsg.
     */
    private fun toEventType(playerError: CommonPlayerError) = EventType(
        com.veldato.ocellussdk.messages.telnotra.events.v1.Error(
            playerError.isFatal,
            playerError.code,
            toErrorMsg(playerError)
        )
    )

    /**
     * Maps null to 0uL. Non-null values are converted with toULong.
     */
    private fun toULongOrZero(value: Long?) =
        value?.toULong() ?: 0uL
}
