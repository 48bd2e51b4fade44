@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.playerEngine.playerBase.seek

import com.comcast.helio.api.HelioVideoEngine
import com.comcast.helio.subscription.SeekEvent
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.sdk.common.PlayerState
import com.sky.core.player.sdk.playerEngine.playerBase.PlayerEngineItemListener
import com.sky.core.player.sdk.time.SeekableTimeRange
import app.player.session.PlayerStateList

/**
 * This interface hides functionality when it comes to handling seek events and actual seeking.
 */
interface SeekController {

    /**
     * Set to the requested position when a seek is issued, and cleared when the engine reports the
     * seek as processed.
     */
    val seekingToInMillis: Long?

    /**
     * To be invoked when an ad break has completed or has been skipped.
     *
     * Manages the queue of seeks - using [data] if available, or 'skipping', if null
     *
     * @param data the [AdBreakData] instance if this was a call post-ads, null if it was called when an add-hoc ad break has been skipped
     * @param seekAction the action to be performed with the queued seek API calls
     */
    fun handleSeekAfterAdBreak(
        data: AdBreakData?,
        seekAction: (Long, Boolean) -> Unit
    )

    /**
     * To be invoked when each seek event is captured from the Helio engine (avoid calling for [PlayerState.LOADING])
     *
     * @param seekEvent the incoming [SeekEvent]
     * @param stateHistory a history of [PlayerState] emissions, used to see when we're in a playable seeking state
     * @param state the most recent [PlayerState] emission
     * @param adBreaks the fetched list of [AdBreakData] for this session
     * @param eventConsumer the add-on engine listeners, invoked with any emitted Helio event or SDK firing
     * @param lastKnownPlayheadReset the action to reset the 'last known playhead' to zero
     * @param lastKnownPlayStateCallback the action to update the internal 'last known playstate' to the given [PlayerState], as a result of 'faked' events being emitted
     * @param fireAdhocListenersAction the action to send out any VOD ad-hoc listeners that may be queued up to be executed
     */
    fun handleSeekEvent(
        seekEvent: SeekEvent,
        stateHistory: PlayerStateList,
        state: PlayerState?,
        adBreaks: List<AdBreakData>,
        eventConsumer: List<@JvmSuppressWildcards PlayerEngineItemListener>,
        lastKnownPlayheadReset: () -> Unit,
        lastKnownPlayStateCallback: (PlayerState) -> Unit,
        fireAdhocListenersAction: () -> Unit
    )

    /**
     * Extracts the next queued seek item in line, if one exists.
     *
     * @return the [Pair] instance, if at least one exists
     */
    fun nextSeekQueueItem(): Pair<Long, Boolean>?

    /**
     * Forwards a seek request to the platform to 'seek to the start' of this session's playback
     *
     * @param engine the active [HelioVideoEngine] instance
     * @param eventConsumer the add-on engine listeners, invoked with any emitted Helio event or SDK firing
     */
    fun seekToPlaybackStart(
        engine: HelioVideoEngine?,
        eventConsumer: List<@JvmSuppressWildcards PlayerEngineItemListener>
    )

    /**
     * Attempts to perform a seek; this will first check [AdBreakData] list,
     * and then request the platform to perform the seek
     *
     * @param engine the active [HelioVideoEngine] instance
     * @param seekPosition the seek position in millis
     * @param accurate whether to seek to the previous or nearest key frame
     * @param adBreaks the fetched list of [AdBreakData] for this session
     * @param currentSeekableTimeRange the current seekable time range
     * @param lastKnownPlayStateCallback the action to update the internal 'last known playstate' to the given [PlayerState], as a result of 'faked' events being emitted
     * @param eventConsumer the add-on engine listeners, invoked with any emitted Helio event or SDK firing
     */
    fun seekWithAdBreaks(
        engine: HelioVideoEngine?,
        seekPosition: Long,
        accurate: Boolean,
        adBreaks: List<AdBreakData>,
        currentSeekableTimeRange: SeekableTimeRange,
        lastKnownPlayStateCallback: (PlayerState) -> Unit,
        eventConsumer: List<@JvmSuppressWildcards PlayerEngineItemListener>
    )

    /**
     * Skips an ad, without updating playstate, and simply requesting the platform to seek to [seekPosition],
     * and invoking [listenerUpdateAction]
     *
     * @param engine the active [HelioVideoEngine] instance
     * @param seekPosition the position to seek to
     * @param listenerUpdateAction the action to invoke
     */
    fun skipAdSeek(
        engine: HelioVideoEngine?,
        seekPosition: Long,
        listenerUpdateAction: () -> Unit
    )

    /**
     * Fully replaces the queued seek list with the [updateSeekQueue] provided, and
     * then execute the next queued seek-item, if one exists
     *
     * @param updateSeekQueue the updating list of seek items to be replaced
     * @param seekAction the action to be performed with the queued seek API calls
     */
    fun updateSeekQueueAndExecute(
        updateSeekQueue: List<Pair<Long, Boolean>>,
        seekAction: (Long, Boolean) -> Unit
    )
}
