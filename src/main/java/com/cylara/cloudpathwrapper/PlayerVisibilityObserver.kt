package com.cylara.cloudpathwrapper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Notifies when observer owner is visible.
 * The action operates on the player in a synchronous way.
 */
internal class PlayerVisibilityObserver(private val getLifecycleOwner: () -> LifecycleOwner) : PlayerBinding() {

    private val player = CloudPathManager.getInstance()

    /**
     * The action runs on each true value while the owner's lifecycle lets LiveData deliver, so it
     * can run again after the owner becomes visible again.
     */
    fun subscribeWhenVisible(action: VideoPlayer.() -> Unit): Disposable {
        val observer: Observer<Boolean> = Observer { ready ->
            if (ready) action(player.getVideoPlayer())
        }
        // Calls getLifecycleOwner at subscribe time, so the owner must exist by then.
        player.getReadyLiveData().observe(getLifecycleOwner(), observer)
        // Disposing removes the observer; otherwise it stays until the lifecycle owner is
        // destroyed.
        return Disposables.fromAction { player.getReadyLiveData().removeObserver(observer) }
    }
}
