/*
 * Turns the player's stream of VodStateBase values into LiveData for the ad overlay. The init
 * block subscribes to playerInteractor.state on the UI scheduler, and each state goes through
 * handleState, which uses the mapping extensions to derive ad breaks, whether an ad is playing,
 * the ad title, the ad id and the ad counter text. The subscription is registered with
 * addDisposable under a key, so its lifetime follows the view model's disposal. Errors from the
 * stream are only logged.
 */
package app.vod2

import androidx.lifecycle.MutableLiveData
import app.logging.LogShortcuts
import app.resources18.LocalizedStringProvider
import app.resources18.VodPlayerController
import scheduling.Schedulers
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import app.viewmodel.setValueIfChanged
import app.vod.AdBreaks
import app.vod.Playable
import app.vod.VodPlayerStateInitialized
import app.vod.VodStateBase
import app.vod.player.VodPlayerInteractor
import java.util.Locale

class AdViewModel(
    private val playerInteractor: VodPlayerInteractor,
    private val playerResources: LocalizedStringProvider,
    private val playerNavigator: VodPlayerController,
    private val schedulers: Schedulers
) : DisposableViewModel() {

    /**
     * Holds adCuePoints only while the state is VodPlayerStateInterrupted, and null for every
     * other state.
     */
    val vodState: MutableLiveData<AdBreaks?> = createLiveData(null)
    val isAdPlaying: MutableLiveData<Boolean> = createLiveData(false)
    /**
     * Last playable seen in a VodPlayerStateInitialized state; later states of other types leave
     * it unchanged.
     */
    private var currentVod: Playable? = null

    private val titleLive: MutableLiveData<String> = createLiveData("")
    private val adLabelLive: MutableLiveData<String> = createLiveData("")
    private val subtitleLive: MutableLiveData<String> = createLiveData("")
    private val statusLive: MutableLiveData<String> = createLiveData("")
    private val isAdLive: MutableLiveData<Boolean> = createLiveData(false)

    /**
     * Runs after the property initializers above, so a synchronous first emission finds the
     * LiveData fields set.
     */
    init {
        addDisposable(
            DISPOSABLE_KEY_OBSERVE_STATE,
            playerInteractor
                .state
                .observeOn(schedulers.uiScheduler())
                .subscribe(dispatchState(), AdViewModelErrorLogger)
        )
    }

    fun getAdLabel(): MutableLiveData<String> {
        return adLabelLive
    }

    private fun handleState(state: VodStateBase) {
        LogShortcuts.verbose(TAG, LOG_STATE_UPDATE, state)
        if (state is VodPlayerStateInitialized) {
            currentVod = state.playable
        }
        vodState.setValueIfChanged(state.getPlaybackVod())
        isAdPlaying.setValueIfChanged(state.isVodPlaying())
        titleLive.setValueIfChanged(state.getPlaybackTitle())
        subtitleLive.setValueIfChanged(state.getPlaybackSubtitle())
        // Empty when the playing media reports isAvailable; otherwise an ad counter made of the
        // localized playing-ad text, the current number, the localized of-text and the total, for
        // example 2 and 3.
        adLabelLive.setValueIfChanged(state.getStatusText(playerResources))
        statusLive.setValueIfChanged(state.getStatusText(playerResources).lowercase(Locale.getDefault()))
    }

    /**
     * Wraps handleState in a function value so it can be passed to subscribe as the success
     * callback.
     */
    private inline fun dispatchState(): (newState: VodStateBase) -> Unit {
        return { newState ->
            handleState(newState)
        }
    }

    companion object {
        private const val TAG = "Vod-AdViewModel"

        private const val LOG_STATE_UPDATE = "[handleState] newState: %s"
        private const val LOG_ERROR = "[observeState] failed: %s"
        private const val DISPOSABLE_KEY_OBSERVE_STATE = 1
    }

    private object AdViewModelErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            LogShortcuts.info(TAG, LOG_ERROR, error)
        }
    }

}
