/*
 * Turns the player's state stream and the temp-pass time-to-live stream into LiveData flags and
 * texts for the progress view. Both Rx streams are observed on the main thread from init, and
 * their subscriptions are registered with addDisposable under keys 1 and 2. handleState keeps the
 * Playable from the initialized state in currentVod. Later state updates, title formatting, the
 * expired-pass callbacks and onLinkTvProvider all read that value. onTempPassTtlChanged drives the
 * countdown text, accessibility announcements and warning. When time runs out after a countdown,
 * it logs out, resets the player and installs the expired-pass callbacks through
 * showTempPassExpiredModal.
 */
package app.vod2

import androidx.lifecycle.MutableLiveData
import accessibility.Announcer
import app.logging.Log2
import app.logging.LogShortcuts
import app.resources18.LocalizedStringProvider
import app.resources18.StringResources
import app.resources18.VodPlayerController
import scheduling.Schedulers
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import app.viewmodel.setValueIfChanged
import app.vod.ExceptionFailure
import app.vod.FailedState
import app.vod.Playable
import app.vod.VodPlayerStateInitializing
import app.vod.VodPlayerStateInitialized
import app.vod.VodPlayerStatePreparing
import app.vod.VodStateBase
import app.vod.isStoppedOrIdle
import app.vod.player.VodPlayerInteractor
import app.vod.player.PlayerListener2
import com.cylara.app.feature.vodplayer.domain.exception.SLETempPassPreviewNeededException

class ProgressViewModel(
    private val playerInteractor: VodPlayerInteractor,
    private val playerResources: LocalizedStringProvider,
    private val schedulers: Schedulers,
    private val playerNavigator: VodPlayerController,
    private val analyticsManager: PlayerListener2,
    val progressAnnouncer: Announcer
) : DisposableViewModel() {

    companion object {
        private const val TAG = "Vod-ProgressViewModel"
    }

    /**
     * Each LiveData starts as false or an empty string and is written only by the handlers below,
     * mostly through setValueIfChanged so that observers see real changes only.
     */
    val isPlaybackActive: MutableLiveData<Boolean> = createLiveData(false)
    val isPrimaryActionVisible: MutableLiveData<Boolean> = createLiveData(false)
    val isSecondaryActionVisible: MutableLiveData<Boolean> = createLiveData(false)
    val isBuffering: MutableLiveData<Boolean> = createLiveData(false)
    val isFreePreviewActive: MutableLiveData<Boolean> = createLiveData(false)
    val isBannerVisible: MutableLiveData<Boolean> = createLiveData(false)
    val statusText: MutableLiveData<String> = createLiveData("")
    val ratingText: MutableLiveData<String> = createLiveData("")
    val titleLine1: MutableLiveData<String> = createLiveData("")
    val titleLine2: MutableLiveData<String> = createLiveData("")
    /**
     * Private helper flag, read only in handleState to choose between the primary and the
     * secondary action.
     */
    private val isPlaybackVisible: MutableLiveData<Boolean> = createLiveData(false)
    val isLiveVisible: MutableLiveData<Boolean> = createLiveData(false)
    val countdownText: MutableLiveData<String> = createLiveData("")
    val isWarningVisible: MutableLiveData<Boolean> = createLiveData(false)
    val isCountdownActive: MutableLiveData<Boolean> = createLiveData(false)
    val countdownContentDescription: MutableLiveData<String> = createLiveData("")
    /**
     * Set to true by a negative TTL or by any positive tick and never set back to false here;
     * while it is true, every non-positive TTL runs logout, reset and the expired-pass callbacks.
     */
    private var isTempPassExpired: MutableLiveData<Boolean> = createLiveData(false)
    val primaryTitle: MutableLiveData<String?> = createLiveData("")
    val isTempPassActive: MutableLiveData<Boolean> = createLiveData(false)
    /**
     * Replaced only when an initialized state arrives; until then it is null, so labels are empty
     * and banners are hidden.
     */
    private var currentVod: Playable? = null
    /**
     * Cleared by shouldAnnounceCountdown on the first tick that has an active temp pass, and never
     * set back to true.
     */
    private var isFirstCountdownTick = true

    /**
     * Values are observed on the main thread because the handlers write LiveData values; errors
     * are only logged, and an Rx stream stops after its error.
     */
    init {
        playerInteractor
            .state
            .observeOn(schedulers.mainThread())
            .subscribe(
                { handleState(it) },
                { StateErrorLogger(it) }
            ).let { addDisposable(1, it) }

        playerInteractor
            .tempPassTtl
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    LogShortcuts.verbose(TAG, "[observeState] tempPass: %s", it)

                    onTempPassTtlChanged(it)
                },
                { TempPassErrorLogger(it) }
            ).let { addDisposable(2, it) }
    }

    private fun handleState(newState: VodStateBase) {
        LogShortcuts.verbose(TAG, "[handleState] newState: %s", newState)

        // The free-preview flag is cleared when a new item starts loading; nothing in this class
        // sets it to true.
        if (newState is VodPlayerStateInitializing || newState is VodPlayerStatePreparing) {
            isFreePreviewActive.setValueIfChanged(false)
        }

        // A failure caused by the temp-pass preview exception runs the expired-pass flow directly,
        // without the player reset that the zero-TTL path adds.
        if (newState is FailedState && (newState.reason as? ExceptionFailure)?.exception is SLETempPassPreviewNeededException) {
            showTempPassExpiredModal()
        }

        // currentVod is updated before the flags below are derived, so an initialized state shows
        // its own playable's labels in the same pass.
        if (newState is VodPlayerStateInitialized) {
            currentVod = newState.playable
        }

        playerResources.getBufferingText(newState)
            .let { statusText.setValueIfChanged(it) }

        newState.isStoppedOrIdle()
            .let { isPlaybackActive.setValueIfChanged(it) }

        newState.isBuffering()
            .let { isBuffering.setValueIfChanged(it) }

        isBannerVisible.setValueIfChanged(currentVod?.isPreview == true || currentVod?.isAdRequired == true)

        isPlaybackVisible.setValueIfChanged(
            currentVod?.isExpired == true ||
            currentVod?.isAvailable == true ||
            currentVod?.isDownloaded == true
        )

        // Both actions show only while the player is stopped or idle, and at most one of them
        // shows; for example, a stopped expired playable shows the primary action and hides the
        // secondary one.
        isPrimaryActionVisible.setValueIfChanged(newState.isStoppedOrIdle() && isPlaybackVisible.value == true)
        isSecondaryActionVisible.setValueIfChanged(newState.isStoppedOrIdle() && isPlaybackVisible.value != true)
        isLiveVisible.setValueIfChanged(currentVod?.isAvailable == true)

        // Unlike the other title fields, primaryTitle becomes null rather than empty when there is
        // no playable.
        primaryTitle.setValueIfChanged(currentVod?.let { formatTitle(it) })
        val line1 = currentVod?.getPrimaryLabel() ?: ""
        val line2 = currentVod?.getSecondaryLabel() ?: ""
        val clipOrMovieRating = currentVod?.let { formatRating(it) } ?: ""

        LogShortcuts.debug(
            TAG,
            "[handleState] line1: '%s', line2: '%s', clipOrMovieRating: '%s'",
            line1,
            line2,
            clipOrMovieRating
        )

        titleLine1.setValueIfChanged(line1)
        titleLine2.setValueIfChanged(line2)
        ratingText.setValueIfChanged(clipOrMovieRating)
    }

    /**
     * The countdown text and both flags use setValue, so observers are notified even when the
     * values are already at their reset state.
     */
    private fun resetCountdown() {
        countdownText.setValue("00:00")
        countdownContentDescription.setValueIfChanged(formatCountdown(0, 0))
        isWarningVisible.setValue(false)
        isCountdownActive.setValue(false)
    }

    /**
     * Logs out of the temp pass first, then hands five callbacks to the navigator; they read
     * currentVod when they run, not when they are installed, and the close and dismiss callbacks
     * both release the player before closing.
     */
    private fun showTempPassExpiredModal() {
        playerInteractor.tempPassLogout()

        playerNavigator.setPlayerCallbacks(
            {
                LogShortcuts.debug(TAG, "onLoadTemPass")
                analyticsManager.onPlayStarted()
            },
            {
                LogShortcuts.debug(TAG, "onPeacockClick")
                analyticsManager.onWarning(it)
                analyticsManager.onError(it)

                playerNavigator.close()
                playerNavigator.pausePlayback()
            },
            {
                LogShortcuts.debug(TAG, "onLinkTvProvider")
                analyticsManager.onWarning("Link TV Provider")

                currentVod?.let {
                    playerNavigator.removeItem(it)
                }
            },
            {
                LogShortcuts.debug(TAG, "onCloseButton")

                playerInteractor.release()
                playerNavigator.close()
            },
            {
                LogShortcuts.debug(TAG, "onDismissModal")

                playerInteractor.release()
                playerNavigator.close()
            }
        )
    }

    private fun onTempPassTtlChanged(tempPassRemainingTimeMs: Long) {
        LogShortcuts.verbose(TAG, "[setFreePreviewData] tempPassRemainingTimeMs: %s", tempPassRemainingTimeMs)

        // A negative TTL marks the pass as expired even if no countdown ran; a TTL of zero alone
        // does not.
        if (tempPassRemainingTimeMs < 0) {
            isTempPassExpired.setValueIfChanged(true)
        }

        // The active state comes from the interactor, not from the TTL, and it is reported to the
        // listener on every tick.
        isTempPassActive.setValueIfChanged(playerInteractor.isTempPassActive())
        analyticsManager.onMuteChanged(isTempPassActive.value == true)

        if (tempPassRemainingTimeMs > 0) {
            // Example: 125000 ms gives 125000 / 60000 = 2 minutes and (125000 / 1000) % 60 = 5
            // seconds, shown as 02:05.
            val remainingMinutes = (tempPassRemainingTimeMs / (1000 * 60)).toInt()
            val remainingSeconds = ((tempPassRemainingTimeMs / 1000) % 60).toInt()
            val remainingTime = String.format("%02d:%02d", remainingMinutes, remainingSeconds)
            countdownText.setValueIfChanged(remainingTime)

            val countdownContentDescription = formatCountdown(remainingMinutes, remainingSeconds)
            this.countdownContentDescription.setValueIfChanged(countdownContentDescription)
            // The spoken description, not the digits, is announced, and only on the ticks chosen
            // by shouldAnnounceCountdown.
            if (shouldAnnounceCountdown(remainingMinutes, remainingSeconds)) {
                progressAnnouncer.announce(countdownContentDescription)
            }

            // Warning is shown only during the last 30 seconds
            isWarningVisible.setValueIfChanged(remainingMinutes == 0 && remainingSeconds <= 30)
            isCountdownActive.setValueIfChanged(true)
            // Any positive tick arms the expiry path, so the first non-positive TTL after a
            // countdown ends the session.
            isTempPassExpired.setValueIfChanged(true)
        } else {
            // A TTL of zero or less always clears the countdown, but logout, reset and the
            // callbacks follow only when the pass was marked expired.
            resetCountdown()

            if (isTempPassExpired.value == true) {
                playerInteractor.tempPassLogout()
                playerInteractor.reset()
                showTempPassExpiredModal()
            }
        }
    }

    // Announces on the first tick, then at 5:00 and 0:30 remaining
    private fun shouldAnnounceCountdown(
        remainingMinutes: Int,
        remainingSeconds: Int
    ): Boolean {
        // No announcement is made while the temp pass is inactive, and the first-tick flag stays
        // set until a tick arrives with an active pass.
        if (!playerInteractor.isTempPassActive()) {
            return false
        }

        return when {
            isFirstCountdownTick -> {
                isFirstCountdownTick = false
                true
            }
            // Matches are exact, so ticks that jump from 5:01 to 4:59 skip the five-minute
            // announcement.
            remainingMinutes == 5 && remainingSeconds == 0 -> true
            remainingMinutes == 0 && remainingSeconds == 30 -> true
            else -> false
        }
    }

    /**
     * A non-empty network name wins. Otherwise the two labels are joined with spaces, and
     * available items get the live badge in front.
     */
    private fun formatTitle(playable: Playable): String {
        return if (!playable.network.isNullOrEmpty()) {
            playable.network.orEmpty()
        } else {
            if (playable.isAvailable) {
                "${playerResources.getString(StringResources.badge_live)} ${playable.getPrimaryLabel()} ${playable.getSecondaryLabel()}"
            } else {
                "${playable.getPrimaryLabel()} ${playable.getSecondaryLabel()}"
            }
        }
    }

    private fun formatRating(vod: Playable): String {
        return when {
            // Ad-required is checked first, so an item that is both ad-required and a preview
            // shows its rating, or an empty string when the rating is null.
            vod.isAdRequired -> vod.rating.orEmpty()
            vod.isPreview -> playerResources.getString(StringResources.video_loading_view_clip)
            else -> ""
        }
    }

    /**
     * Minutes and seconds are passed as strings into the localized description, so 0 and 0 give
     * the text for a zero countdown.
     */
    private fun formatCountdown(minutesLeft: Int, secondsLeft: Int): String {
        return playerResources.getFormattedString(
            StringResources.temp_pass_countdown_timer_content_description,
            minutesLeft.toString(),
            secondsLeft.toString()
        )
    }

    /**
     * Does nothing beyond logging until a playable has been initialized. It does not change
     * isTempPassExpired, so a later non-positive TTL can still run the expired flow.
     */
    fun onLinkTvProvider() {
        Log2.debug("Vod-ProgressViewModel" ,"[onLinkTvProvider] Temppass no args")
        val vod = currentVod ?: run {
            LogShortcuts.trace(TAG, "[onLinkTvProvider] Temppass rejected (vodInfo is null)")
            return
        }

        playerInteractor.tempPassLogout()
        analyticsManager.onPause()
        analyticsManager.onWarning("Link TV Provider")
        playerNavigator.removeItem(vod)

        resetCountdown()
    }

    /**
     * Error handlers only log at info level, so the matching stream ends without user feedback.
     */
    private object StateErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            LogShortcuts.info(TAG, "[observeState] failed: %s", error)
        }
    }

    private object TempPassErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            LogShortcuts.info(TAG, "[observeState] tempPass failed: %s", error)
        }
    }
}
