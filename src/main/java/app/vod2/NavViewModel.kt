/*
 * Drives navigation around the player from the same state stream. It publishes a title and
 * subtitle taken from the initialized playable and opens the end card once per playback when the
 * stream signals the end. It also hands an interrupted, still-playing item to the navigator once.
 * handleState runs for each state before lastState is replaced, so lastState is the previous state
 * and serves as the fallback source of media. endCardShown is reset on initializing and preparing
 * states, while chromecastOpened is never reset in this class.
 */
package app.vod2

import androidx.lifecycle.MutableLiveData
import app.logging.LogShortcuts
import app.resources18.VodPlayerController
import scheduling.Schedulers
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import app.viewmodel.setValueIfChanged
import app.vod.CompletedState
import app.vod.Playable
import app.vod.VodPlayerStateInitializing
import app.vod.VodPlayerStateInterrupted
import app.vod.VodPlayerStateIdle
import app.vod.VodPlayerStateInitialized
import app.vod.VodPlayerStatePlayingVideo
import app.vod.VodPlayerStatePreparing
import app.vod.VodStateBase
import app.vod.getPlaybackMedia
import app.vod.player.VodPlayerInteractor
import com.cylara.data.model.api.bff.PeacockNotification
import com.cylara.data.model.api.bff.PageAnalytics

class NavViewModel(
    private val playerInteractor: VodPlayerInteractor,
    private val playerNavigator: VodPlayerController,
    private val schedulers: Schedulers,
) : DisposableViewModel() {

    /**
     * Makes sure that only the first end signal of a playback opens the end card.
     */
    private var endCardShown = false
    private var chromecastOpened = false

    val endCardVisible: MutableLiveData<Boolean> = createLiveData(false)

    private var lastState: VodStateBase = VodPlayerStateIdle

    val titleText: MutableLiveData<String> = createLiveData("")
    private val subtitleText: MutableLiveData<String> = createLiveData("")

    // Subscribes after the properties above are initialized.
    init {
        observeState()
    }

    /**
     * Returns the initialized playable's series id, or an empty string for any other state or a
     * null id.
     */
    private fun titleOf(state: VodStateBase): String {
        return if (state is VodPlayerStateInitialized) {
            state.playable.seriesId.orEmpty()
        } else {
            ""
        }
    }

    /**
     * Fills subtitleText, which stays private to this class.
     */
    private fun subtitleOf(state: VodStateBase): String {
        return if (state is VodPlayerStateInitialized) {
            state.playable.region.orEmpty()
        } else {
            ""
        }
    }

    private fun handleState(state: VodStateBase) {
        LogShortcuts.verbose(TAG, "[handleState] newState: %s", state)
        titleText.setValueIfChanged(titleOf(state))
        subtitleText.setValueIfChanged(subtitleOf(state))
        // A new playback is starting, so the end card may open again and is hidden.
        if (state is VodPlayerStateInitializing ||
            state is VodPlayerStatePreparing
        ) {
            endCardShown = false
            endCardVisible.setValueIfChanged(false)
        }
        // Three end signals are checked in turn; the first one that holds sets endCardShown, and
        // the later checks are then skipped.
        if (!endCardShown) {
            if (state.isCompleted()) {
                LogShortcuts.debug(TAG, "[handleState] endCardPointReached by value: %s", state)
                endCardShown = true
                openEndCard(state)
            }
        }
        if (!endCardShown) {
            // Example: a duration of 1200 with timeElapsed 1200 opens the end card. A duration of
            // 0 never does, even when elapsed is also 0.
            if (state is VodPlayerStatePlayingVideo &&
                state.duration != 0 &&
                state.duration == state.timeElapsed
            ) {
                endCardShown = true
                openEndCard(state)
            }
        }
        if (!endCardShown) {
            if (state is CompletedState) {
                LogShortcuts.debug(TAG, "[handleState] endCardPointReached by stateCompleted: %s", state)
                endCardShown = true
                openEndCard(state)
            }
        }
        if (state is VodPlayerStateInterrupted) {
            if (state.isPlaying) {
                // Expects an interrupted state to also be an initialized one; the cast throws
                // ClassCastException otherwise.
                openChromecastOnce(state as VodPlayerStateInitialized)
            }
        }
    }

    private fun observeState() {
        addDisposable(1, playerInteractor.state
            .observeOn(schedulers.ui())
            .subscribe(
                { next ->
                    handleState(next)
                    lastState = next
                },
                { NavFailureLogger(it) },
            )
        )
    }

    /**
     * Loads the item at most once for the lifetime of this view model, even if no media is found.
     */
    private fun openChromecastOnce(state: VodPlayerStateInitialized) {
        if (!chromecastOpened) {
            chromecastOpened = true
            // Falls back to the media of the previous state when this state carries none.
            var vod = state.getPlaybackMedia()
            if (vod == null) {
                vod = lastState.getPlaybackMedia()
            }
            LogShortcuts.debug(TAG, "[openChromecastOnce] vodInfo: %s", vod)
            if (vod != null) {
                playerNavigator.loadItem(vod)
            }
        }
    }

    private fun openEndCard(state: VodStateBase) {
        var vod = state.getPlaybackMedia()
        if (vod == null) {
            vod = lastState.getPlaybackMedia()
        }
        LogShortcuts.debug(TAG, "[openEndCard] vod: %s", vod)
        // The end card is shown only for media that exists and reports itself as not available.
        if (vod != null && !vod.isAvailable) {
            showEndCard(vod)
        }
    }

    /**
     * Closes the end card.
     */
    fun closeEndCard() {
        LogShortcuts.debug(TAG, "[closeEndCard] no args")
        // Selects the media of the latest state; with none, nothing is selected.
        lastState.getPlaybackMedia()?.let { playerNavigator.selectItem(it) }
        endCardVisible.setValueIfChanged(false)
    }

    fun goBack() {
        playerNavigator.reset()
    }

    /**
     * Shows the end card for [vod].
     */
    fun showEndCard(vod: Playable) {
        LogShortcuts.debug(TAG, "[openEndCard] vod: %s", vod)
        // The details for vod are shown before the card is marked visible.
        playerNavigator.showDetails(vod)
        endCardVisible.setValueIfChanged(true)
    }

    /**
     * Open a notification provided by the BFF.
     */
    fun showNotification(notification: PeacockNotification, pageAnalytics: PageAnalytics?, onComplete: () -> Unit) {
        playerNavigator.startPlayback(notification, pageAnalytics, onComplete)
    }

    private companion object {
        private const val TAG = "Vod-NavViewModel"

        private object NavFailureLogger : (Throwable) -> Unit {
            override fun invoke(e: Throwable) {
                LogShortcuts.info(TAG, "[observeState] failed: %s", e)
            }
        }
    }
}
