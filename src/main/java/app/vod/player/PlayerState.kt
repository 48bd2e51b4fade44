/*
 * Gathers extension helpers for the VOD player code: scheduling work in a DisposableScope,
 * comparing the current VodStateBase with a requested vod, playable or playlist group, disposing a
 * scope on a playback event, and publishing states into a BehaviorSubject without repeats. Each
 * public function delegates to a private one of the same shape, and the private matchers switch
 * over the state subtype.
 */
package app.vod.player

import app.logging.LogShortcuts
import app.rx.TaskRunner
import app.scope.DisposableScope
import app.vod.Playable
import app.vod.VodPlayable
import app.vod.VodPlayableDetails
import app.vod.VodPlayablePlaylistDefined
import app.vod.VodPlaybackEvent
import app.vod.VodPlayerStateBase
import app.vod.VodPlayerStateIdle
import app.vod.VodPlayerStateInitializing
import app.vod.VodPlayerStateInitialized
import app.vod.model.VodRecord
import app.vod.VodStateBase
import app.vod.model.WatchedLayerBinding
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

/**
 * The scheduler argument, not the name, decides which thread runs the action.
 */
fun DisposableScope.scheduleDefault(scheduler: Scheduler, action: () -> Unit) =
    scheduleOnIoAction(scheduler, action)

fun DisposableScope.scheduleDelayed(scheduler: Scheduler, action: () -> Unit) =
    scheduleOnMainAction(scheduler, action)

fun VodStateBase.isInVod(vod: Playable): Boolean =
    isSameVod(vod)

fun VodStateBase.isInPlayable(playable: VodPlayableDetails): Boolean =
    isSamePlayable(playable)

fun VodStateBase.isInPlayableGroup(playable: VodPlayable): Boolean =
    isSamePlayableGroup(playable)

fun DisposableScope.disposeOnState(state: VodStateBase) =
    disposeOnRelease(state)

fun BehaviorSubject<VodStateBase>.publishState(state: VodStateBase) =
    publishIfChanged(state)

private fun DisposableScope.scheduleOnIoAction(scheduler: Scheduler, action: () -> Unit) =
    addDisposable { TaskRunner.runOn(scheduler, action) }

private fun DisposableScope.scheduleOnMainAction(scheduler: Scheduler, action: () -> Unit) =
    addDelayedDisposable { TaskRunner.runOn(scheduler, action) }

/**
 * A WatchedLayerBinding has no playlist id, so it can only match a null playlistId or guid.
 */
private fun VodPlayable.getPlayableId(): String? =
    when (this) {
        is WatchedLayerBinding -> null
        is VodPlayablePlaylistDefined -> playlistId
    }

/**
 * Only an initialized player can match, by guid; the when has no else, so a new state subtype must
 * be handled here before this compiles.
 */
private fun VodStateBase.isSameVod(vod: Playable): Boolean =
    when (this) {

        is VodPlayerStateInitializing ->
            false

        is VodPlayerStateInitialized ->
            playable.guid == vod.guid

        is VodPlayerStateBase,
        is VodPlayerStateIdle ->
            false
    }

/**
 * While initializing, only details content is compared, by videoId; any other VodPlayable content
 * never matches.
 */
private fun VodStateBase.isSamePlayable(playable: VodPlayableDetails): Boolean =
    when (this) {

        is VodPlayerStateInitializing ->

            when (content) {

                is VodPlayableDetails -> content.videoId == playable.videoId

                is VodPlayable -> false
            }

        is VodPlayerStateInitialized -> {

            // A VodRecord is matched by its pid, any other vod by its guid
            if(this.playable is VodRecord) {

                (this.playable as VodRecord).pid == playable.videoId

            }else{

                (this.playable.guid == playable.videoId)
            }

        }

        is VodPlayerStateBase,
        is VodPlayerStateIdle ->
            false
    }

/**
 * A state counts as in the group when its playlist id, or an initialized vod's guid, equals the
 * argument's playlist id.
 */
private fun VodStateBase.isSamePlayableGroup(playable: VodPlayable): Boolean =
    when (this) {

        is VodPlayerStateInitializing ->

            when (content) {

                is VodPlayableDetails,
                is WatchedLayerBinding ->
                    false

                is VodPlayablePlaylistDefined ->
                    content.playlistId == playable.getPlayableId()
            }

        is VodPlayerStateInitialized ->
            this.playable.guid == playable.getPlayableId()

        is VodPlayerStateBase,
        is VodPlayerStateIdle ->
            false
    }

/**
 * Disposes the whole scope, not just one task, once a VodPlaybackEvent state is seen; other states
 * leave it alone.
 */
private fun DisposableScope.disposeOnRelease(state: VodStateBase) {

    if (state is VodPlaybackEvent) {
        dispose()
    }
}

private fun BehaviorSubject<VodStateBase>.publishIfChanged(state: VodStateBase) {

    // Null before the first publish, so the first state is always emitted.
    val lastState = value

    // Uses equals, so a state equal to the current one is skipped; publishing the same state twice
    // emits it once.
    if (lastState == state) {
        LogShortcuts.t(LOG_TAG, "[publish] rejected (already in %s state)", state)
    } else {
        onNext(state)
        LogShortcuts.w(LOG_TAG, "[publish] %s <= %s", state, lastState)
    }
}

private const val LOG_TAG = "Vod-PlayerInteractor"
