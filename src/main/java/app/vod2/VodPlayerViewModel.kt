/*
 * Drives a VOD player screen by subscribing to the interactor's state stream on the main thread.
 * Each state is mirrored into LiveData fields (loading, status text, end-card flag, canceled), and
 * failures are routed to a navigator call chosen by error or exception type. Playlist taps enter
 * through playByItemType, which picks the replay, upcoming, on-air-now or in-place path. Most of
 * those paths resolve the playable from the last recorded state. The shared fields `state` and
 * `currentVodInfo` are written only in the subscription callback, after handleStateChange has run.
 * Lifecycle calls are forwarded to the lifecycle listener and analytics, and onCleared and
 * onDestroy release the interactor.
 */
package app.vod2

import androidx.lifecycle.MutableLiveData
import app.logging.Log2
import app.logging.LogShortcuts
import app.resources18.VodPlayerController
import scheduling.Schedulers
import app.vod.CanceledState
import app.vod.CompletedState
import app.vod.ExceptionFailure
import app.vod.FailedReasonError
import app.vod.FailedState
import app.vod.Playable
import app.vod.VodContent
import app.vod.VodItem
import app.vod.VodPlayerStateIdle
import app.vod.VodPlayerStateInitializing
import app.vod.VodPlayerStateInitialized
import app.vod.VodPlayerStatePreparing
import app.vod.VodStateBase
import app.vod.player.LifecycleListener
import app.vod.player.LocationHelper
import app.vod.player.VodPlayerInteractor
import app.vod.player.PlayerListener2
import app.video.analytics.OnAirNowVodItem
import app.video.analytics.ReplayVodItem
import app.video.analytics.UpcomingVodItem
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import app.viewmodel.setValueIfChanged
import com.cylara.app.feature.vodplayer.domain.exception.SLETempPassPreviewNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodBrandOutPackageException
import com.cylara.app.feature.vodplayer.domain.exception.VodCreditScreenNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodForcedLockContentException
import com.cylara.app.feature.vodplayer.domain.exception.VodForkScreenNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodMvpdPickerNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodOutOfCreditException
import com.cylara.app.feature.vodplayer.domain.exception.VodValidationException
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import vod.error.CreditScreenReason
import vod.error.MvpdPickerReason
import vod.error.VodErrorAuthorizationFailed
import vod.error.VodErrorAuthorizationInvalidToken
import vod.error.VodErrorNetwork
import vod.error.VodErrorPidExpired
import vod.error.VodErrorUserNotAuthenticated
import vod.error.VodErrorUserNotAuthorized
import vod.error.VodErrorUserNotAvailable

class VodPlayerViewModel(
    private val playerInteractor: VodPlayerInteractor,
    private val playerListener: LifecycleListener,
    private val playerNavigator: VodPlayerController,
    private val analyticsManager: PlayerListener2,
    private val locationHelper: LocationHelper,
    private val schedulers: Schedulers,
) : DisposableViewModel() {

    /**
     * Last content handed to loadWithContext by play or playItem; retry reloads it, so retry does
     * nothing until one of those has run.
     */
    val playable = createLiveData<VodContent>()
    val statusText = createLiveData("")
    val loading = createLiveData(false)
    private val paused = createLiveData(false)
    val upcomingShown = createLiveData(false)
    val endCardPointReached = createLiveData(false)
    val autoPlayEnabled = createLiveData(true)
    val canceled = createLiveData(false)
    /**
     * Set only when a VodPlayerStateInitialized arrives and kept through later states, so
     * handleFailed, restart and idle-state playItem all use the most recently initialized
     * playable.
     */
    private var currentVodInfo: Playable? = null
    /**
     * Holds the previous state while handleStateChange runs, because it is replaced only after
     * that call returns.
     */
    private var state: VodStateBase = VodPlayerStateIdle

    init {
        // Subscribing at construction means states emitted before the view attaches still update
        // the LiveData fields.
        observeState()
    }

    /**
     * Navigation on failure needs a playable, so a failure that arrives before any
     * VodPlayerStateInitialized is logged and dropped.
     */
    private fun handleFailed(failed: FailedState) {
        val vodInfo = currentVodInfo

        if (vodInfo == null) {
            LogShortcuts.trace(TAG, "[handleFailed] rejected (vodInfo is null), state: $failed")
            return
        }

        // A FailedReasonError carries an error value, and of those only
        // VodErrorUserNotAuthenticated leads to a navigator call. An ExceptionFailure carries an
        // exception and is handled below.
        val reason = failed.reason
        if (reason is FailedReasonError) {
            when (reason.error) {
                VodErrorAuthorizationFailed,
                VodErrorNetwork,
                VodErrorUserNotAvailable,
                is CreditScreenReason,
                is VodErrorUserNotAuthorized,
                is MvpdPickerReason,
                is VodErrorAuthorizationInvalidToken,
                -> {
                    if (reason.error != VodErrorPidExpired) {
                    }
                }
                VodErrorUserNotAuthenticated -> {
                    openAuthentication(vodInfo)
                }
                else -> {
                }
            }
        } else if (reason is ExceptionFailure) {
            // Only VodValidationException subclasses navigate. The fork-screen-needed and
            // forced-lock exceptions both go to openForkScreen, while the temp-pass preview
            // exception and any non-validation exception make no call.
            when (val e = reason.exception) {
                is VodValidationException -> {
                    when (e) {
                        is VodBrandOutPackageException -> {
                            openOutOfPackage(vodInfo)
                        }
                        // out of credit
                        is VodOutOfCreditException -> {
                            openOutOfCredit(vodInfo)
                        }
                        is VodForkScreenNeededException -> {
                            openForkScreen(vodInfo)
                        }
                        is VodMvpdPickerNeededException -> {
                            openNbcOrMvpd(vodInfo)
                        }
                        is SLETempPassPreviewNeededException -> {
                        }
                        is VodCreditScreenNeededException -> {
                            openCreditScreen(vodInfo)
                        }
                        is VodForcedLockContentException -> {
                            openForkScreen(vodInfo)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun handleStateChange(newState: VodStateBase) {
        // `state` still holds the previous state here, so isPlaybackBlocked compares the new state
        // against the one before it.
        loading.setValueIfChanged(newState.isPlaybackBlocked(state))

        statusText.setValueIfChanged(newState.getVodTitle())

        // The first matching branch wins, so a CompletedState never reaches the generic
        // isCompleted() branch. Only other states reporting completion set the end-card flag
        // there.
        when {
            newState is VodPlayerStateInitializing || newState is VodPlayerStatePreparing -> {
                LogShortcuts.debug(TAG, "[handleState] endCardPointReached is true")
                endCardPointReached.setValueIfChanged(false)
            }

            newState is CompletedState -> {
                // A completed item that is available or downloaded closes the player. For example,
                // with both flags false or currentVodInfo null, endCardPointReached becomes true
                // instead.
                if (currentVodInfo?.isAvailable == true) {
                    playerNavigator.close()
                } else if (currentVodInfo?.isDownloaded == true) {
                    playerNavigator.close()
                } else {
                    LogShortcuts.debug(TAG, "[handleState] endCardPointReached is false")
                    endCardPointReached.setValueIfChanged(true)
                }
            }

            newState.isCompleted() -> {
                LogShortcuts.debug(TAG, "[handleState] endCardPointReached is false")
                endCardPointReached.setValueIfChanged(true)
            }

            // Nothing in this class resets the canceled flag to false once it is set.
            newState is CanceledState -> {
                LogShortcuts.debug(TAG, "[handleState] VodPlayerStateCanceled is true")
                canceled.setValueIfChanged(true)
            }

            else -> Unit
        }

        // This check sits outside the when, so failure handling runs in addition to any branch
        // matched above.
        if (newState is FailedState) {
            handleFailed(newState)
        }
    }

    private fun observeState() {
        // observeOn moves handling to the scheduler's main thread, where the LiveData fields are
        // updated.
        val disposable = playerInteractor.state
            .observeOn(schedulers.mainThread())
            .subscribe({ newState ->
                LogShortcuts.verbose(TAG, "[observeState] newState: %s", newState)
                handleStateChange(newState)

                // The order matters: handlers see the old state, and the new one is recorded only
                // afterwards. currentVodInfo therefore also changes only after handleStateChange
                // for the same emission.
                state = newState
                when (newState) {
                    is VodPlayerStateInitialized -> currentVodInfo = newState.playable
                    else -> Unit
                }

            }, { e ->
                LogShortcuts.info(TAG, "[observeState] failed: %s", e)
            })
        addDisposable(1, disposable)
    }

    /**
     * Each open* helper logs and then makes a single navigator call with the playable. The numeric
     * arguments are passed through unchanged.
     */
    private fun openAuthentication(vod: Playable) {
        LogShortcuts.debug(TAG, "[openAuthentication] no args")
        playerNavigator.prepareItem(vod)
    }

    private fun openCreditScreen(vod: Playable) {
        LogShortcuts.debug(TAG, "[openCreditScreen] no args")
        playerNavigator.updatePlaybackPosition(vod, 1)
    }

    private fun openForkScreen(vod: Playable) {
        LogShortcuts.debug(TAG, "[openForkScreen] no args")
        playerNavigator.updateResumePoint(vod, 1)
    }

    /**
     * The click is tracked first, while `state` still resolves a playable. The player is then
     * stopped and released before the navigator receives the on-air item, so any later playback
     * needs a fresh load.
     */
    private fun openLiveItem(position: Int, item: OnAirNowVodItem) {
        Log2.debug(TAG, "[openLiveItem]")

        trackItemClicked(position, item)
        playerInteractor.stop()
        playerInteractor.release()
        playerNavigator.setTrackSelection(position, item.onAirNowItem)
    }

    private fun openNbcOrMvpd(vod: Playable) {
        LogShortcuts.debug(TAG, "[openNbcOrMvpd] no args")
        playerNavigator.removeItem(vod)
    }

    private fun openOutOfCredit(vod: Playable) {
        LogShortcuts.debug(TAG, "[openOutOfCredit] no args")
        playerNavigator.updateDuration(vod, 1)
    }

    private fun openOutOfPackage(vod: Playable) {
        LogShortcuts.debug(TAG, "[openOutOfPackage] no args")
        playerNavigator.seekTo(vod, 1)
    }

    /**
     * Tiles that are live or about to start play at once; all others go through the upcoming
     * modal. In both cases onPlay runs before startPlayback.
     */
    private fun onUpcomingLiveItemClicked(
        position: Int,
        item: UpcomingVodItem,
        playerView: Any,
        friendlyObstructionList: ArrayList<*>,
        onPlay: () -> Unit = {},
    ) {
        Log2.debug(TAG, "[onUpcomingLiveItemClicked]")
        val upcomingLiveItem = item.upcomingItem
        if (upcomingLiveItem.tile?.isLive() == true || upcomingLiveItem.tile?.isAboutToStart() == true) {
            Log2.debug(TAG, "[onUpcomingLiveItemClicked] isLive")
            onPlay.invoke()
            startPlayback(position, item, playerView, friendlyObstructionList)
            return
        }

        openUpcomingModal(position, item, upcomingLiveItem) {
            onPlay.invoke()
            startPlayback(position, item, playerView, friendlyObstructionList)
        }
    }

    /**
     * Playback is paused while the modal is handled. The four callbacks report an event, start
     * playback, report an event with the navigator's value, and resume the player.
     */
    private fun openUpcomingModal(
        position: Int,
        item: UpcomingVodItem,
        upcomingLiveItem: UpcomingLiveItem,
        onPlay: () -> Unit,
    ) {
        Log2.debug(TAG, "[openUpcomingModal] upcomingLiveItem: %s", upcomingLiveItem)

        trackItemClicked(position, item)
        playerInteractor.pause()

        playerNavigator.playItem(
            upcomingLiveItem,
            {
                analyticsManager.onPlayerEvent(item)
            },
            {
                onPlay.invoke()
            },
            {
                analyticsManager.reportPlayerEvent(item, it)
            },
            {
                playerInteractor.resume()
            },
        )
    }

    /**
     * Only forwards to playItem, so replay items end in the same code as plain playlist videos.
     */
    private fun startPlayback(
        position: Int,
        item: VodItem,
        playerView: Any,
        friendlyObstructionList: ArrayList<*>,
    ) {
        playItem(position, item, playerView, friendlyObstructionList)
    }

    private fun playItem(
        position: Int,
        item: VodItem,
        playerView: Any,
        friendlyObstructionList: ArrayList<*>,
    ) {
        LogShortcuts.warn(TAG, "[playItem] position: %s, item: %s, playerView: %s, friendlyObstructionList: %s", position, item, playerView, friendlyObstructionList)

        // Copying to a local allows smart casts on the sealed state checks.
        val state = state
        LogShortcuts.warn(TAG, "[playItem] state: $state, vod: $currentVodInfo")
        // The playable is resolved from the current state. Initialized gives its playable, and a
        // FailedReasonError failure gives the failed vod. Idle gives currentVodInfo only when the
        // item has a non-empty guid, and any other state gives null. For example, during
        // VodPlayerStatePreparing the tap is rejected.
        val vod = when (state) {
            is VodPlayerStateInitialized -> state.playable
            is FailedState -> {
                val reason = state.reason
                if (reason is FailedReasonError) {
                    reason.vod
                } else {
                    null
                }
            }
            is VodPlayerStateIdle -> {
                if (item.guid.isNotEmpty()) {
                    currentVodInfo
                } else {
                    null
                }
            }
            else -> null
        }

        if (vod == null) {
            LogShortcuts.trace(TAG, "[playItem] rejected (state is not Initialized): %s", state)
            return
        }

        // The item is combined with the resolved vod, and the result is loaded, published for
        // retry and reported to analytics with the tap position.
        val content = item.toPlayable(vod)
        playerInteractor.loadWithContext(content, playerView, friendlyObstructionList)
        playable.setValueIfChanged(content)

        analyticsManager.reportProgress(position, item, vod)
    }

    /**
     * This resolves the playable like playItem but has no Idle branch, so taps in the idle state
     * are not reported.
     */
    private fun trackItemClicked(position: Int, item: VodItem) {
        val state = state

        val vod = if (state is VodPlayerStateInitialized) {
            state.playable
        } else if (state is FailedState) {
            val reason = state.reason
            if (reason is FailedReasonError) {
                reason.vod
            } else {
                null
            }
        } else {
            null
        }

        if (vod == null) {
            LogShortcuts.trace(TAG, "[trackItemClicked] rejected (state is not Initialized): %s", state)
            return
        }

        analyticsManager.reportProgress(position, item, vod)
    }

    fun onViewCreated() {
    }

    /**
     * Forwards the finishing flag to the lifecycle listener and then notifies analytics.
     */
    fun onPause(isFinishing: Boolean) {
        Log2.debug(TAG, "[onPause] isFinishing: %s", isFinishing)

        playerListener.onMuteChanged(isFinishing)

        analyticsManager.onSeek()
    }

    /**
     * The lifecycle listener is resumed before analytics is notified.
     */
    fun onViewResume() {
        Log2.debug(TAG, "[onViewResume] no args")

        playerListener.onResume()

        analyticsManager.onBuffering()
    }

    fun onViewStart() {
        Log2.debug(TAG, "[onViewStart] no args")

        playerListener.onStart()
    }

    /**
     * Only the lifecycle listener is told about stop, with the configuration-change flag.
     */
    fun onStop(isChangingConfigurations: Boolean) {
        Log2.debug(TAG, "[onStop] isChangingConfigurations: %s", isChangingConfigurations)

        playerListener.onVisibilityChanged(isChangingConfigurations)
    }

    /**
     * Loads the given content directly without resolving it from state, and publishes it so retry
     * can reload it.
     */
    fun play(newPlayable: VodContent, playerView: Any, friendlyObstructionList: ArrayList<*>) {
        LogShortcuts.warn(TAG, "[play] newPlayable: %s, playerView: %s, friendlyObstructionList: %s", newPlayable, playerView, friendlyObstructionList)

        playerInteractor.loadWithContext(newPlayable, playerView, friendlyObstructionList)
        playable.setValueIfChanged(newPlayable)
    }

    /**
     * The replay path and the default path both end in playItem; only upcoming and on-air-now
     * items take a different route.
     */
    fun playByItemType(position: Int, item: VodItem, playerView: Any, friendlyObstructionList: ArrayList<*>) {
        // Replay, upcoming and on-air-now items have their own paths; any other item is a video
        // of the playlist and plays in place.
        when (item) {
            is ReplayVodItem -> startPlayback(position, item, playerView, friendlyObstructionList)
            is UpcomingVodItem -> onUpcomingLiveItemClicked(position, item, playerView, friendlyObstructionList)
            is OnAirNowVodItem -> openLiveItem(position, item)
            else -> playItem(position, item, playerView, friendlyObstructionList)
        }
    }

    /**
     * The upcoming path with a caller callback, which runs just before playback starts, either at
     * once or from the modal.
     */
    fun playWithCallback(
        position: Int,
        item: UpcomingVodItem,
        playerView: Any,
        friendlyObstructionList: ArrayList<*>,
        onPlay: () -> Unit
    ) {
        onUpcomingLiveItemClicked(position, item, playerView, friendlyObstructionList, onPlay)
    }

    // region Handled System Events

    override fun onCleared() {
        // Releases the player without a prior stop, unlike onDestroy.
        super.onCleared()

        playerInteractor.release()
    }

    fun onDestroy() {
        Log2.debug(TAG, "[onDestroy] no args")

        // Unlike onCleared, this also stops the player before releasing it.
        playerInteractor.stop()
        playerInteractor.release()
    }

    // endregion

    // region User Interactions

    fun restart(playerView: Any, friendlyObstructionList: ArrayList<*>) {
        LogShortcuts.warn(TAG, "[restart] playerView: %s, friendlyObstructionList: %s", playerView, friendlyObstructionList)

        // Restart reloads through loadVod using the last initialized playable, not the published
        // content, and is rejected until an Initialized state has been seen.
        val vodInfo = currentVodInfo
        if (vodInfo == null) {
            LogShortcuts.trace(TAG, "[restart] rejected (no current Vod)")
            return
        }

        playerInteractor.loadVod(vodInfo, playerView, friendlyObstructionList)
    }

    fun retry(playerView: Any, friendlyObstructionList: ArrayList<*>) {
        // Uses the last content published by play or playItem, so it repeats the last item load
        // even when the failure came from another state.
        val curPlayable = playable.value
        if (curPlayable == null) {
            LogShortcuts.trace(TAG, "[retry] rejected (no current Playable)")
            return
        }

        LogShortcuts.warn(TAG, "[retry] curPlayable: %s, playerView: %s, friendlyObstructionList: %s", curPlayable, playerView, friendlyObstructionList)

        playerInteractor.loadWithContext(curPlayable, playerView, friendlyObstructionList)
    }

    fun stop() {
        LogShortcuts.debug(TAG, "[stop] no args")

        // Stops without releasing, so restart or retry can load again afterwards.
        playerInteractor.stop()
    }

    fun setClosedCaptioningEnabled(enabled: Boolean) {
        LogShortcuts.warn(TAG, "[closedCaptioningEnabled] enabled: %s", enabled)

        // Passes the toggle to analytics with the current playable's source, which is null before
        // any Initialized state.
        analyticsManager.onAdBreak(currentVodInfo?.source, enabled)
    }

    // endregion

    private companion object {
        const val TAG = "Vod-PlayerViewModel"
    }
}
