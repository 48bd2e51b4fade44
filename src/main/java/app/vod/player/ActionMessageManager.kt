/*
 * Turns incoming player actions into a filtered stream and, as a side effect, resets saved watch
 * progress on start-over. Each action from the ActionsSource is paired with one snapshot of the
 * PlayerStateProvider state, and pairs whose state is not a playback state are dropped. Surviving
 * start-over actions on an initialized player trigger a save of zero progress through the
 * VodRepository on the io scheduler. That save is tracked in a DisposableContainer owned by this
 * instance.
 */
package app.vod.player

import app.logging.LogShortcuts
import app.rx.DisposableContainer
import app.rx.SchedulerProvider
import app.vod.Playable
import app.vod.VodAction
import app.vod.VodActionStartOver
import app.vod.VodPlayerStatePlayback
import app.vod.VodPlayerStateInitialized
import app.vod.VodStateBase
import io.reactivex.Flowable
import io.reactivex.Single

class ActionMessageManager(
    private val playerStateProvider: PlayerStateProvider,
    private val actionMessageGateway: ActionsSource,
    private val repository: VodRepository,
    private val schedulers: SchedulerProvider) : ActionsHolder {

    /**
     * Holds the progress-save subscription under key 1.
     */
    private val subscriptions = DisposableContainer()

    /**
     * Called from the actions stream only for pairs that already passed the playback filter, so it
     * sees only playback states.
     */
    private fun dropWatchProgressIfNeeded(action: VodAction, playerState: VodStateBase) {

        if (action !is VodActionStartOver) {
            LogShortcuts.v("Vod-ActionMsgManager", "[dropWatchProgressIfNeeded] rejected (action is not StartOver): %s", action)
            return
        }

        if (playerState !is VodPlayerStateInitialized) {
            LogShortcuts.v("Vod-ActionMsgManager", "[dropWatchProgressIfNeeded] rejected (playerState is not Initialized): %s", action)
            return
        }

        LogShortcuts.d("Vod-ActionMsgManager", "[dropWatchProgressIfNeeded] vod: %s", playerState.playable)

        // Stores 0 as the elapsed time for this vod.
        dropWatchProgress(playerState.playable, 0)
    }

    private fun dropWatchProgress(vod: Playable, timeElapsed: Int) {

        // Failures are only logged, so a failed save never reaches the actions stream.
        subscriptions.put(1, repository.saveProgress(vod, timeElapsed)
            .doOnSubscribe { LogShortcuts.d("Vod-ActionMsgManager", "[dropWatchProgress] timeElapsed: %s, vod: %s", timeElapsed, vod) }
            .subscribeOn(schedulers.io())
            .subscribe(
                { LogShortcuts.d("Vod-ActionMsgManager", "[dropWatchProgress] completed") },
                { LogShortcuts.i("Vod-ActionMsgManager", "[dropWatchProgress] failed: %s", it) }
            ))
    }

    private fun loadCurrentState(playerStateProvider: PlayerStateProvider): Single<VodStateBase> {

        // take(1) then singleOrError turns the first state into a Single; if the provider
        // completes with no state, the Single errors and that error ends the actions stream.
        return playerStateProvider
            .getPlayerState()
            .subscribeOn(schedulers.io())
            .take(1)
            .singleOrError()
    }

    /**
     * Each action is paired with the player state current when it arrives; actions seen while the
     * state is not a VodPlayerStatePlayback are dropped.
     */
    override val actions: Flowable<VodAction> get() {

        // flatMapSingle merges lookups as each one finishes, so pairs may leave in a different
        // order than their actions arrived.
        return actionMessageGateway
            .actions
            .flatMapSingle { action ->

                loadCurrentState(playerStateProvider)

                    .map { Pair(action, it) }
            }

            .subscribeOn(schedulers.io())

            .doOnSubscribe { LogShortcuts.d("Vod-ActionMsgManager", "[actions] no args") }

            .doOnNext { LogShortcuts.v("Vod-ActionMsgManager", "[actions] emitted: %s", it) }

            .doOnCancel { LogShortcuts.v("Vod-ActionMsgManager", "[actions] canceled") }
            .doOnError { LogShortcuts.i("Vod-ActionMsgManager", "[actions] failed: %s", it) }
            .doOnTerminate { LogShortcuts.v("Vod-ActionMsgManager", "[actions] terminated") }

            .filter { it.second is VodPlayerStatePlayback }

            .doOnNext { dropWatchProgressIfNeeded(it.first, it.second) }

            .map { it.first }
    }
}
