/*
 * Turns the player controller's state stream into UI flags for a TV player screen: a hint that is
 * shown once per playback start and faded after two seconds, and a black background once the end
 * card is dismissed. State updates are observed on the UI scheduler, and the fade timer runs on
 * that same scheduler, so hintScheduled and the LiveData writes stay on one thread. An
 * initializing or preparing state resets the hint flag so that the next playing-video state shows
 * the hint again. Subscriptions are registered through addTo under separate keys.
 */
package com.cylara.app.feature.vodplayer.tv.vm

import androidx.lifecycle.MutableLiveData
import com.cylara.app.feature.vodplayer.common.PlayerEventListener
import com.cylara.app.feature.vodplayer.common.StringResolver
import com.cylara.app.feature.vodplayer.common.support.EndCardCallback
import com.cylara.app.feature.vodplayer.domain.PlayerController2
import com.cylara.app.feature.vodplayer.domain.model.PlaybackStateBase
import com.cylara.app.feature.vodplayer.domain.model.VodExtended
import com.cylara.app.feature.vodplayer.domain.model.VodPlayerStateIdle
import com.cylara.app.feature.vodplayer.domain.model.VodPlayerStateInitializing
import com.cylara.app.feature.vodplayer.domain.model.VodPlayerStatePlayingVideo
import com.cylara.app.feature.vodplayer.domain.model.VodPlayerStatePreparing
import com.cylara.app.mvvm.BaseViewModel
import com.cylara.app.mvvm.createLiveData
import com.cylara.app.mvvm.setDistinctValue
import com.cylara.lib.logger.logD
import com.cylara.lib.logger.logE
import com.cylara.lib.logger.logV
import com.cylara.lib.reactive.SchedulerProvider
import java.util.concurrent.TimeUnit

internal class TvPlayerViewModel(
    private val playerInteractor: PlayerController2,
    private val playerResources: StringResolver,
    private val playerNavigator: PlayerEventListener,
    private val schedulers: SchedulerProvider
) : BaseViewModel(), EndCardCallback {

    private var currentState: PlaybackStateBase = VodPlayerStateIdle

    val isBackgroundBlack: MutableLiveData<Boolean> = createLiveData(false)

    val playerMessage: MutableLiveData<Boolean?> = MutableLiveData()

    val playerEvent: MutableLiveData<Boolean?> = MutableLiveData()

    val isHintVisible: MutableLiveData<Boolean> = createLiveData(false)

    /**
     * Lets the hint and its fade timer start only on the first playing-video state after an
     * initializing or preparing state. Later playing-video states are ignored until the flag is
     * reset.
     */
    private var hintScheduled = false

    init {
        observeState()
    }


    private fun observeState() {
        playerInteractor.state
            .observeOn(schedulers.ui)
            .subscribe({ state ->
                logV("Vod-TvPlayerViewModel", "[observeState] newState: %s", state)
                // Example: Preparing, then PlayingVideo, then PlayingVideo shows the hint once. A
                // following Preparing clears the flag, so the next PlayingVideo shows it again.
                // Any other state leaves the flag as it is.
                when {
                    (state is VodPlayerStateInitializing ||
                            state is VodPlayerStatePreparing) -> hintScheduled = false
                    (state is VodPlayerStatePlayingVideo && !hintScheduled) -> {
                        hintScheduled = true
                        // The hint becomes visible only when the playing item is VodExtended.
                        // Otherwise it is set to false, but the fade timer below still starts.
                        isHintVisible.setDistinctValue(state.vod is VodExtended)
                        scheduleHintFadeOut()
                    }
                }
                currentState = state
            }, { error ->
                logE("Vod-TvPlayerViewModel", "[observeState] failed: %s", error)
            })
            .let { addTo(DISPOSABLE_STATE, it) }
    }


    private fun scheduleHintFadeOut() {
        logD("Vod-TvPlayerViewModel", "[scheduleHintFadeOut] no args")
        // Sets the hint to false 2000 ms after it is shown, on the UI scheduler.
        schedulers.ui
            .scheduleDirect({
                logD("Vod-TvPlayerViewModel", "[scheduleHintFadeOut] fading Out")
                isHintVisible.setDistinctValue(false)
            }, 2000L, TimeUnit.MILLISECONDS)
            .let { addTo(DISPOSABLE_TIMER, it) }
    }


    //<editor-fold desc="EndCardCallback">
    override fun onDismissed() {
        logD("Vod-TvPlayerViewModel", "[setPlayerBackgroundBlack] no args")
        // Nothing in this class sets the background back to false, so it stays black once the end
        // card is dismissed.
        isBackgroundBlack.setDistinctValue(true)
    }
    //</editor-fold>

    companion object {
        private const val DISPOSABLE_STATE = 1
        /**
         * The keys are 1 and 2, so the state and timer subscriptions are stored under different
         * keys.
         */
        private const val DISPOSABLE_TIMER = DISPOSABLE_STATE.inc()
    }
}
