package com.cylara.cloudpathwrapper

import app.logging.Log2
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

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
        val subscription = player
            .getReadyFlowable()
            .filter { isReady -> isReady }
            .subscribe(
                /* onNext = */ { action(player.getVideoPlayer()) },
                /* onError = */ { Log2.error("VideoPlayer-Async", it, "[perform] failed: %s", it) }
            )
        // The ready stream is RxJava 3; callers keep RxJava 2 disposables.
        return Disposables.fromAction { subscription.dispose() }
    }
}
