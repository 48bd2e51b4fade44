/*
 * Subscribes to the player's state stream on the UI scheduler and turns each state's playback
 * media into LiveData for titles, preview, thumbnail and blocking flags. The subscription starts
 * in init, after the fields exist. Each emission runs handleState and then stores the state in
 * playbackState. Stream errors are only logged, and the key passed to addDisposable ties the
 * subscription to the view model's disposal.
 */
package app.vod2

import androidx.lifecycle.MutableLiveData
import app.logging.LogShortcuts
import scheduling.Schedulers
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import app.viewmodel.requireValue
import app.viewmodel.setValueIfChanged
import app.vod.VodPlayerStateIdle
import app.vod.VodStateBase
import app.vod.getPlaybackMedia
import app.vod.player.VodPlayerInteractor

class TitlesViewModel(
    private val playerInteractor: VodPlayerInteractor,
    private val schedulers: Schedulers
) : DisposableViewModel() {
    /**
     * Starts as VodPlayerStateIdle and is set to each emitted state only after handleState has run
     * for it.
     */
    private var playbackState: VodStateBase = VodPlayerStateIdle
    val titleLive: MutableLiveData<String> = createLiveData("")
    val subtitleLive: MutableLiveData<String> = createLiveData("")
    val isEnabledLive: MutableLiveData<Boolean> = createLiveData(false)
    /**
     * Holds the media's network value, or null when no media is playing.
     */
    private val thumbnailLive: MutableLiveData<String?> = createLiveData("")
    val isBlockingLive: MutableLiveData<Boolean> = createLiveData(false)
    /**
     * Nullable: set to null rather than false when the state has no playback media.
     */
    val isAdLive: MutableLiveData<Boolean?> = createLiveData(false)
    private val isTrailerLive: MutableLiveData<Boolean> = createLiveData(false)

    /**
     * Subscribes after the fields above are initialized, so a synchronous emission reaches
     * handleState with those fields already set.
     */
    init {
        subscribeToState()
    }

    private fun handleState(state: VodStateBase) {
        LogShortcuts.verbose(TAG, LOG_STATE_UPDATE, state)
        val vod = state.getPlaybackMedia()
        // The title field takes the subtitle text (a show's name) and the subtitle field the title
        // text (its episode's), as the page's title and secondary title show them.
        val title = vod?.let { it.getSubtitleText() } ?: ""
        val subtitle = vod?.let { it.getTitleText() } ?: ""
        // Logs only when either text differs from what the LiveData already holds, and does so
        // before the new values are stored below.
        if (
            titleLive.requireValue() != title ||
            subtitleLive.requireValue() != subtitle
        ) {
            LogShortcuts.debug(TAG, LOG_TITLES, title, subtitle)
        }
        titleLive.setValueIfChanged(title)
        subtitleLive.setValueIfChanged(subtitle)
        isEnabledLive.setValueIfChanged(vod != null && vod.isPreview)
        thumbnailLive.setValueIfChanged(vod?.network)
        // True when the media is expired, downloaded or available; false when there is no media.
        isBlockingLive.setValueIfChanged(
            (vod != null && vod.isExpired) ||
                    (vod != null && vod.isDownloaded) ||
                    (vod != null && vod.isAvailable)
        )
        isAdLive.setValueIfChanged(vod?.isAvailable)
        isTrailerLive.setValueIfChanged(vod != null && vod.isSeekable)
    }

    private fun subscribeToState() {
        addDisposable(
            DISPOSABLE_KEY_OBSERVE_STATE,
            playerInteractor
                .state
                .observeOn(schedulers.uiScheduler())
                .subscribe({ state ->
                    handleState(state)
                    // Stored after handleState, so while handleState runs, playbackState still
                    // holds the previous state.
                    playbackState = state
                }, TitlesViewModelErrorLogger)
        )
    }

    companion object {
        private const val TAG = "Vod-TitlesViewModel"

        private const val LOG_STATE_UPDATE = "[handleState] newState: %s"
        private const val LOG_ERROR = "[observeState] failed: %s"
        private const val LOG_TITLES = "[handleState] title: '%s', subtitle: '%s'"
        private const val DISPOSABLE_KEY_OBSERVE_STATE = 1
    }

    private object TitlesViewModelErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            LogShortcuts.info(TAG, LOG_ERROR, error)
        }
    }
}
