/*
 * Turns the VOD player's state stream into LiveData flags for the TV player screen. It subscribes
 * at construction and receives states on the main thread. Each state first passes through
 * handleState, then becomes the stored current state. A playlist hint is shown at most once per
 * playback start and is cleared again by a fade-out scheduled two seconds later. A
 * black-background callback from the end-card side sets the background flag.
 */
package app.di2

import androidx.lifecycle.MutableLiveData
import app.resources18.LocalizedStringProvider
import app.resources18.VodPlayerController
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import app.viewmodel.setValueIfChanged
import app.vod.Playable
import app.vod.PlaylistPlayable
import app.vod.VodPlayerStateIdle
import app.vod.VodPlayerStateInitializing
import app.vod.VodPlayerStateInitialized
import app.vod.VodPlayerStatePlayingVideo
import app.vod.VodPlayerStatePreparing
import app.vod.VodStateBase
import app.vod.getPlaybackMedia
import app.vod.player.VodPlayerInteractor
import app.vod.player.PlayerListener2
import app.vod2.isCompleted
import app.logging.LogShortcuts
import endcard.support.BlackBackgroundListener
import scheduling.Schedulers
import java.util.concurrent.TimeUnit

class TvPlayerViewModel(
    private val playerInteractor: VodPlayerInteractor,
    private val playerResources: LocalizedStringProvider,
    private val playerNavigator: VodPlayerController,
    private val schedulers: Schedulers,
    private val analyticsManager: PlayerListener2
) : DisposableViewModel(), BlackBackgroundListener {

    /**
     * Starts false and is only ever set to true here, by onPlayerBackgroundBlack.
     */
    val backgroundBlack: MutableLiveData<Boolean> = createLiveData(false)
    val errorVisible: MutableLiveData<Boolean> = MutableLiveData()
    val titleVisible: MutableLiveData<Boolean> = MutableLiveData()
    val loadingVisible: MutableLiveData<Boolean> = createLiveData(false)
    val hintVisible: MutableLiveData<Boolean> = createLiveData(false)

    /**
     * Starts as Idle and is assigned only after handleState has run, so during handleState it
     * still holds the previous state.
     */
    private var currentState: VodStateBase = VodPlayerStateIdle
    /**
     * Only Initialized states update this; every other state leaves the last media in place.
     */
    private var currentMedia: Playable? = null
    /**
     * Stops a hint being shown again for every playing-video emission; Initializing or Preparing
     * resets it for the next playback.
     */
    private var hintScheduled = false

    init {
        observeState()
    }

    private fun observeState() {
        // Observing on the main thread is needed because the LiveData value setters used in
        // handleState must run on the main thread.
        val disposable = playerInteractor.state.observeOn(schedulers.mainThread()).subscribe({ newState ->
            LogShortcuts.verbose("Vod-TvPlayerViewModel", "[observeState] newState: %s", newState)
            handleState(newState)
            currentState = newState
            when (newState) {
                is VodPlayerStateInitialized -> { currentMedia = newState.playable }
                else -> Unit
            }
        }, { e -> LogShortcuts.info("Vod-TvPlayerViewModel", "[observeState] failed: %s", e) })
        addDisposable(1, disposable)
    }

    private fun handleState(state: VodStateBase) {
        // Branches are checked in order and only the first match runs; states that match none
        // leave all flags unchanged.
        when {
            state is VodPlayerStateInitializing || state is VodPlayerStatePreparing -> {
                hintScheduled = false
                loadingVisible.value = false
            }
            // Loading stays visible unless the playback media exists and is available. For
            // example, a completed state with null media gives true, and one with available media
            // gives false.
            state.isCompleted() -> {
                val playback = state.getPlaybackMedia()
                loadingVisible.value = !(playback != null && playback.isAvailable)
            }
            // The fade-out is scheduled even when the playable is not a playlist, in which case
            // the hint is simply set to false.
            state is VodPlayerStatePlayingVideo && !hintScheduled -> {
                hintScheduled = true
                val show = state.playable is PlaylistPlayable
                setValueIfChanged(hintVisible, show)
                hideHintAfterDelay()
            }
        }
    }

    private fun hideHintAfterDelay() {
        LogShortcuts.debug("Vod-TvPlayerViewModel", "[scheduleHintFadeOut] no args")
        // After 2000 ms on the main thread the hint is turned off, whatever its value is at that
        // point.
        val disposable = schedulers.mainThread().scheduleDirect(Runnable {
            LogShortcuts.debug("Vod-TvPlayerViewModel", "[scheduleHintFadeOut] fading Out")
            setValueIfChanged(hintVisible, false)
        }, 2000, TimeUnit.MILLISECONDS)
        addDisposable(2, disposable)
    }

    override fun onPlayerBackgroundBlack() {
        LogShortcuts.debug("Vod-TvPlayerViewModel", "[setPlayerBackgroundBlack] no args")
        setValueIfChanged(backgroundBlack, true)
    }
}
