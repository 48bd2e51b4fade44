/*
 * Tracks whether captions are active and enabled for the VOD player by following its state stream
 * on the UI scheduler. Each state recomputes captionsActive from isCaptioned. Entering main video
 * reads the caption flag into captionsEnabled. An Initializing state arms a one-shot wait for the
 * next video state, which resets track selection before reading the flag. Two click handlers open
 * or close the subtitles menu and drive playback through the controller.
 */
package app.vod2

import androidx.lifecycle.MutableLiveData
import app.logging.LogShortcuts
import app.resources18.VodPlayerController
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import app.viewmodel.requireValue
import app.viewmodel.setValueIfChanged
import app.vod.VodPlayerStateIdle
import app.vod.VodPlayerStateInitializing
import app.vod.VodPlayerStatePlayingVideo
import app.vod.VodStateBase
import app.vod.player.VodPlayerInteractor
import auth.config.MediaTrackSelector
import scheduling.Schedulers

class SubtitlesViewModel(private val galteLixInteractor: MediaTrackSelector,
                         private val playerInteractor: VodPlayerInteractor,
                         private val playerNavigator: VodPlayerController,
                         private val schedulers: Schedulers
) : DisposableViewModel() {

    val captionsEnabled: MutableLiveData<Boolean>
    val captionsActive: MutableLiveData<Boolean>
    private val subtitlesMenuOpen: MutableLiveData<Boolean>

    /**
     * Starts as Idle, so the first PlayingVideo emission counts as entering video and reads the
     * flag.
     */
    private var currentState: VodStateBase

    init {
        observeState()
        currentState = VodPlayerStateIdle
        captionsEnabled = createLiveData(false)
        captionsActive = createLiveData(false)
        subtitlesMenuOpen = createLiveData(false)
    }

    private fun handleState(newState: VodStateBase) {
        LogShortcuts.i(TAG, "[handleState] newState: %s", newState)
        // Holds the previous state because the subscriber in observeState assigns currentState
        // only after this call returns; assigning it first would hide every transition.
        val oldState = currentState

        captionsActive.setValueIfChanged(newState.isCaptioned())
        // Initializing arms restoreCaptions, which waits for the following PlayingVideo emission.
        if (newState is VodPlayerStateInitializing) restoreCaptions()

        // when first entering playingVideo state, read the ccEnabled flag
        if (oldState !is VodPlayerStatePlayingVideo && newState is VodPlayerStatePlayingVideo) {
            var isCcEnabled = galteLixInteractor.isCcEnabled()
            LogShortcuts.d(TAG, "[handleState] isCcEnabled: %s", isCcEnabled)
            captionsEnabled.setValueIfChanged(isCcEnabled)
        }
    }

    private fun observeState() {
        addDisposable(
            1,
            playerInteractor.state
                .observeOn(schedulers.ui())
                .subscribe(
                    { handleState(it); currentState = it },
                    { LogShortcuts.e(TAG, "[observeState] failed: %s", it) }
                )
        )
    }

    /**
     * On the first playingVideo state, resets the track selection
     * and reads the ccEnabled flag again.
     */
    private fun restoreCaptions() {
        // Errors if the stream completes with no PlayingVideo, because singleOrError needs one
        // item; the failure is only logged. The flag is read after resetSelection so that
        // captionsEnabled reflects the reset selection.
        addDisposable(
            2,
            playerInteractor.state
                .doOnNext { LogShortcuts.d(TAG, "[restoreCaptions] no args") }
                .filter { it is VodPlayerStatePlayingVideo }
                .map { it as VodPlayerStatePlayingVideo }
                .take(1)
                .singleOrError()
                .doOnSuccess { LogShortcuts.d(TAG, "[restoreCaptions] first StatePlayingVideo detected: %s", it) }
                .observeOn(schedulers.ui())
                .subscribe(
                    {
                        galteLixInteractor.resetSelection()
                        val completed = galteLixInteractor.isCcEnabled()
                        LogShortcuts.d(TAG, "[restoreCaptions] completed: %s", completed)
                        captionsEnabled.setValueIfChanged(completed)
                    },
                    { LogShortcuts.e(TAG, "[restoreCaptions] failed: %s", it) }
                )
        )
    }

    fun onEvtedexClose() {
        LogShortcuts.d(TAG, "[onEvtedexClose] no args")
        // postValue delivers on the main thread later, so the menu flag changes after this method
        // returns.
        subtitlesMenuOpen.postValue(false)
        playerNavigator.stopPlayback()
    }

    fun onSubtitlesIconClick() {
        LogShortcuts.d(TAG, "[onSubtitlesIconClick] isSubtitlesOn: %s", captionsEnabled.requireValue())
        // Opens the menu through the same asynchronous postValue that onEvtedexClose uses to close
        // it, then calls retry on the controller.
        subtitlesMenuOpen.postValue(true)
        playerNavigator.retry()
    }

    companion object { const val TAG = "Vod-SubtitlesViewModel" }

}
