package com.cylara.cloudpathwrapper

import app.logging.Log2
import io.reactivex.disposables.Disposable

/**
 * Notifies asynchronously when player is ready to be requested and perform an action.
 * The action operates on the player in a synchronous way.
 */
internal class AsyncPlayerSubscriber : PlayerBinding() {

    private val player = CloudPathManager.getInstance()
    /**
     * Kept here but not used by subscribePlayer, so the action runs on whatever thread emits.
     */
    private val uiScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()

    /**
     * Runs the action each time the ready stream emits true; false values are filtered out, so
     * nothing runs while the player is not ready.
     */
    fun subscribePlayer(action: VideoPlayer.() -> Unit): Disposable {
        return player
            .getReadyFlowable()
            .F { isReady -> isReady }
            .X(
                /* onNext = */ { action(player.getPlayer()) },
                /* onError = */ { Log2.error("VideoPlayer-Async", it, "[perform] failed: %s", it) }
            )
    }
}
