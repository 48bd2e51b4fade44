/*
 * Folds one player event at a time into an immutable PlayerState snapshot. The caller passes an
 * Action and the previous state, and gets back a state with the matching fields changed. Nearly
 * every branch overwrites one field with the action's value. Three branches differ: dropped frames
 * are added to the prior total, a volume update also rewrites the mute flag, and a dimensions
 * update sets width and height together. The previous state is only read and copied, never changed
 * in place, so the result depends only on the incoming state and the action.
 */
package com.solroria.main.redux.reducers

import com.solroria.main.redux.actions.AbsTimeUpdatedAction
import com.solroria.main.redux.actions.ActiveAudioLanguageUpdatedAction
import com.solroria.main.redux.actions.ActiveClosedCaptionLanguageAction
import com.solroria.main.redux.actions.AvailableAudioLanguagesUpdatedAction
import com.solroria.main.redux.actions.AvailableClosedCaptionLanguagesUpdatedAction
import com.solroria.main.redux.actions.BufferCountUpdatedAction
import com.solroria.main.redux.actions.BufferUpdatedAction
import com.solroria.main.redux.actions.BufferingUpdatedAction
import com.solroria.main.redux.actions.CurrentTimeUpdatedAction
import com.solroria.main.redux.actions.DroppedFramesUpdatedAction
import com.solroria.main.redux.actions.DurationUpdatedAction
import com.solroria.main.redux.actions.FramerateUpdatedAction
import com.solroria.main.redux.actions.FullscreenUpdatedAction
import com.solroria.main.redux.actions.IsLiveUpdatedAction
import com.solroria.main.redux.actions.MasterPlaylistUrlUpdatedAction
import com.solroria.main.redux.actions.MediaPlaylistUrlUpdatedAction
import com.solroria.main.redux.actions.PdtStartTimeAction
import com.solroria.main.redux.actions.PdtTimeRangeAction
import com.solroria.main.redux.actions.PlayWhenReadyChangedAction
import com.solroria.main.redux.actions.PlayerDimensionsUpdatedAction
import com.solroria.main.redux.actions.PlayerStatusUpdatedAction
import com.solroria.main.redux.actions.RestartPlayerAction
import com.solroria.main.redux.actions.SeekUpdatedAction
import com.solroria.main.redux.actions.SeekableRangeUpdatedAction
import com.solroria.main.redux.actions.StallCountUpdatedAction
import com.solroria.main.redux.actions.StartupTimeUpdatedAction
import com.solroria.main.redux.actions.VolumeUpdatedAction
import com.solroria.main.redux.state.PlayerState
import org.rekotlin.Action

/**
 * Reduces PlayerState and returns a new updated state based on
 * the [action] passed in. Each known action updates its matching
 * field in PlayerState; unknown actions leave the state unchanged.
 *
 * @param action Action whose value is copied into the state.
 *
 * @param playerState Current PlayerState that will be copied and
 * updated, or null to start from a default PlayerState.
 *
 * @return State Object of [playerState] now containing the
 * updated value.
 */
fun playerReducer(action: Action, playerState: PlayerState?): PlayerState {
    // When there is no prior state, the action is applied on top of PlayerState defaults instead
    // of failing, so even the first action yields a usable state.
    var state = playerState ?: PlayerState()

    // The when is used as a statement with no else branch, so an action matching no branch leaves
    // state as the input or the fresh default. The is checks run top to bottom and only the first
    // match applies, so an action that is an instance of two listed types takes only the earlier
    // branch.
    when (action) {
        is PlayerStatusUpdatedAction -> {
            state = state.copy(status = action.status)
        }
        is PlayWhenReadyChangedAction -> {
            state = state.copy(playWhenReady = action.playWhenReady)
        }
        is SeekUpdatedAction -> {
            state = state.copy(seeking = action.seeking)
        }
        is SeekableRangeUpdatedAction -> {
            state = state.copy(seekableRange = action.seekableRange)
        }
        is FullscreenUpdatedAction -> {
            state = state.copy(fullscreen = action.fullscreen)
        }
        is CurrentTimeUpdatedAction -> {
            state = state.copy(currentTime = action.currentTime)
        }
        is DurationUpdatedAction -> {
            state = state.copy(duration = action.duration)
        }
        is AbsTimeUpdatedAction -> {
            state = state.copy(absTime = action.absTime)
        }
        is PlayerDimensionsUpdatedAction -> {
            // Width and height come from one action and change in a single copy, so no returned
            // state pairs a new width with an old height.
            state = state.copy(width = action.width, height = action.height)
        }
        is MasterPlaylistUrlUpdatedAction -> {
            state = state.copy(masterPlaylistUrl = action.url)
        }
        is MediaPlaylistUrlUpdatedAction -> {
            state = state.copy(mediaPlaylistUrl = action.url)
        }
        is ActiveAudioLanguageUpdatedAction -> {
            state = state.copy(activeAudioLanguage = action.activeAudioLanguage)
        }
        is AvailableAudioLanguagesUpdatedAction -> {
            state = state.copy(availableAudioLanguages = action.availableAudioLanguages)
        }
        is ActiveClosedCaptionLanguageAction -> {
            state = state.copy(activeClosedCaptionLanguage = action.activeClosedCaptionLanguage)
        }
        is AvailableClosedCaptionLanguagesUpdatedAction -> {
            state = state.copy(availableClosedCaptionLanguages = action.availableClosedCaptionLanguages)
        }
        is DroppedFramesUpdatedAction -> {
            // dropped frames accumulate across updates
            state = state.copy(droppedFrames = state.droppedFrames + action.droppedFrames)
        }
        is IsLiveUpdatedAction -> {
            state = state.copy(isLive = action.isLive)
        }
        is FramerateUpdatedAction -> {
            state = state.copy(framerate = action.framerate)
        }
        is StallCountUpdatedAction -> {
            // Stall and buffer counts overwrite the stored value, unlike dropped frames, which are
            // summed. So senders must send running totals: stall counts 2 then 3 leave stallCount
            // at 3, while dropped frames 2 then 3 leave 5.
            state = state.copy(stallCount = action.stallCount)
        }
        is BufferCountUpdatedAction -> {
            state = state.copy(bufferCount = action.bufferCount)
        }
        is VolumeUpdatedAction -> {
            // Muting follows volume: exactly 0f sets muted true, and any other value, even a
            // tiny one like 0.01f, sets it false, so a volume update always overwrites an earlier
            // mute flag.
            state = state.copy(volume = action.volume, muted = action.volume == 0f)
        }
        is BufferUpdatedAction -> {
            state = state.copy(buffer = action.buffer)
        }
        is BufferingUpdatedAction -> {
            state = state.copy(buffering = action.buffering)
        }
        is StartupTimeUpdatedAction -> {
            state = state.copy(startupTime = action.startupTime)
        }
        is RestartPlayerAction -> {
            // The restart flag is stored exactly as sent, and no branch here resets it, so it
            // keeps its value until another RestartPlayerAction arrives with a different one.
            state = state.copy(shouldRestart = action.shouldRestart)
        }
        is PdtTimeRangeAction -> {
            // The whole ranges value from the action replaces the old one. It is not merged with
            // earlier ranges, so ranges left out of a later update are no longer in the state.
            state = state.copy(pdtTimeRanges = action.pdtTimeRanges)
        }
        is PdtStartTimeAction -> {
            state = state.copy(pdtStartTime = action.pdtStartTime)
        }
    }
    // Each call makes at most one copy, because only one branch runs, and the caller gets either
    // that copy or the unchanged starting state.
    return state
}
