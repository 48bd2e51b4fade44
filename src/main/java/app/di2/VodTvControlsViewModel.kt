/*
 * Drives the TV playback controls by turning player state, action messages, auto-scrub state and
 * analytics events into LiveData that the controls UI observes. The init block subscribes to all
 * four streams on the UI scheduler. The player-state and auto-scrub handlers run before their
 * cached field is updated, so inside a handler that field still holds the previous state. Remote
 * keys enter through onKeyDown, which checks the playback state first and then routes each key to
 * a handler that shows the controls and usually schedules a delayed fade-out. Scrubbing pauses the
 * player and hands control to autoScrubber; when scrubbing returns to Idle, the player seeks to
 * the scrub position and resumes.
 */
package app.di2

import app.direction.Direction
import app.logging.Log2
import app.logging.debug
import app.logging.info
import app.logging.trace
import app.logging.verbose
import app.logging.warn
import app.vod.VodAction
import app.vod.VodActionFastForward
import app.vod.VodActionNext
import app.vod.VodActionPause
import app.vod.VodActionPlay
import app.vod.VodActionPrevious
import app.vod.VodActionRewind
import app.vod.VodActionSeek
import app.vod.VodActionStartOver
import app.vod.VodActionStop
import app.vod.VodAdsStateBase
import app.vod.AdsActiveState
import app.vod.VodAutoScrubStateBackward
import app.vod.VodAutoScrubStateForward
import app.vod.VodAutoScrubStateIdle
import app.vod.VodAutoScrubStateScrub
import app.vod.VodItem
import app.vod.VodPauseReason
import app.vod.VodPlaybackEvent
import app.vod.VodPlaybackUpdate
import app.vod.VodPlayerStatePlayback
import app.vod.VodPlayerStateIdle
import app.vod.VodPlayerStateInitialized
import app.vod.VodPlayerStatePaused
import app.vod.VodPlayerStatePaused2
import app.vod.VodPlayerStatePlaying
import app.vod.VodPlayerStatePlayingAd
import app.vod.VodPlayerStateResuming
import app.vod.VodScrubState
import app.vod.ScanSpeed
import app.vod.VodStateBase
import app.vod.CompletedState
import app.vod.getNextItem
import app.vod.getPreviousItem
import app.vod.isActive
import app.vod.isIdle
import app.vod.isStoppedOrIdle
import app.vod.input.BooleanListener
import app.vod.input.RequestedItem
import app.vod.input.VisibilityState
import app.vod.player.ActionsHolder
import app.vod.player.VodPlayerInteractor
import app.vod.player.TimeFormatter
import app.vod.player.VodPlayer
import app.vod2.getDuration
import app.vod2.getPosition
import app.vod2.isCompleted
import com.cylara.cloudpathwrapper.AnalyticsEvent
import com.cylara.cloudpathwrapper.AnalyticsEventSource
import com.cylara.cloudpathwrapper.ControlsVisibleEvent
import com.cylara.cloudpathwrapper.PauseVideoEvent
import input.remote.RemoteKey
import java.util.concurrent.TimeUnit
import scheduling.Schedulers
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import app.viewmodel.createSingleLiveEvent
import app.viewmodel.requireValue
import app.viewmodel.setValueIfChanged

/**
 * All mutation of the LiveData fields and cached states happens on the UI scheduler, because every
 * stream is observed on schedulers.ui() and fade-out timers are scheduled there too.
 */
class VodTvControlsViewModel(

    private val playerInteractor: VodPlayerInteractor,
    private val actionMessageManager: ActionsHolder,
    private val autoScrubber: VodPlayer,
    private val timeFormatter: TimeFormatter,
    private val schedulers: Schedulers,
    private val deviceManager: AnalyticsEventSource

) : DisposableViewModel() {

    /**
     * Set by the first DPAD_UP while a temp pass is active, so that press keeps the controls on
     * screen. It is reset by DPAD_DOWN and by every fadeOut, so the next DPAD_UP in the same
     * situation hides the controls.
     */
    private var tempPassConsumed:Boolean = false

    /**
     * Shows that a video buffering is running.
     */
    private val isBuffering = createLiveData(false)
    /**
     * Show/hide End Card controls
     */
    val endCardEvents = createSingleLiveEvent<Unit>()
    /**
     * Selects specific playlist item for playback.
     */
    val playlistSelections = createSingleLiveEvent<RequestedItem>()

    /**
     * Visibility state for the controls UI
     */
    val controlsVisibility = createLiveData<VisibilityState>(VisibilityState.VisibilityStateHidden(true))

    /**
     * Shows a play button (pause UI)
     */
    val isPlaying = createLiveData(false)

    /**
     * Elapsed time from the beginning.
     */
    val positionSeconds = createLiveData(0)

    /**
     * Total amount of elapsed time of the video content.
     */
    val durationSeconds = createLiveData(0)

    /**
     * Text representation of elapsed time from the beginning.
     */
    val positionLabel = createLiveData("")

    /**
     * Text representation of total amount of elapsed time of the video content.
     */
    val durationLabel = createLiveData("")

    /**
     * Shows that scrubbing is running right now.
     */
    val isScrubbing = createLiveData<Boolean>(false)

    /**
     * A direction of running scrubbing.
     */
    val scrubDirection = createLiveData(Direction.NONE)

    /**
     * Current speed number starting from 0.
     */
    val scrubSpeed = createLiveData(0)

    /**
     * Holds the pause-ad image URL taken from a paused state. hasPauseAdText treats any non-empty
     * value as a pause ad being shown, and dismissPauseAd clears it back to empty.
     */
    val pauseAdText = createLiveData("")
    /**
     * Set to false when the pause-ad controls open, and set to true when pauseAdListener reports
     * that the ad was consumed.
     */
    val pauseAdVisible = createLiveData(false)

    /**
     * The last player state received. observePlayerState assigns it only after handlePlayerState
     * returns, which lets that handler compare the new state against the old one.
     */
    private var playerState: VodStateBase = VodPlayerStateIdle
    /**
     * The last auto-scrub state received, assigned after handleAutoScrubState returns so the Idle
     * branch can read the state it is leaving.
     */
    private var autoScrubState: VodAdsStateBase = VodAutoScrubStateIdle
    /**
     * A value of -1 means no focus is remembered. It is set when a playlist item gains focus while
     * the playlist is already open, and it is preferred over the first available item the next
     * time the playlist opens.
     */
    private var playlistFocusIndex: Int = -1

    /**
     * Only a true value acts: it reports consumption to the interactor and marks the pause ad
     * visible. A false value is only logged.
     */
    val pauseAdListener = object : BooleanListener {
        override fun onVisibilityChanged(consumed: Boolean) {
            warn(TAG, "[onPauseAdConsumed] consumed: $consumed")
            if (consumed) {
                playerInteractor.onNonLinearPauseAdConsume()
                pauseAdVisible.setValueIfChanged(true)
            }
        }
    }

    /**
     * Returns false while the controls are hidden, so BACK stays unconsumed. Otherwise it drops
     * any pending fade-out timer, hides the controls at once and consumes the key.
     */
    private fun handleBackKey(): Boolean {
        val visibilityState = controlsVisibility.requireValue()
        if (visibilityState is VisibilityState.VisibilityStateHidden) {
            trace(TAG, "[onKeyDownBack] rejected (visibility is Hidden)")
            return false
        }

        debug(TAG, "[onKeyDownBack] no args")
        cancelScheduledFadeOut()
        fadeOut()
        return true
    }

    /**
     * Shows the controls only if they are hidden, and arms the timer only while playing. It
     * returns false so the key stays unconsumed.
     */
    private fun handleDpadCenterKey(): Boolean {
        debug(TAG, "[onKeyDownPadCenter] no args")
        fadeInWhenHidden()
        scheduleFadeOutIfPlaying()
        return false
    }

    /**
     * Resetting tempPassConsumed here means the next DPAD_UP while the temp pass is active is
     * again swallowed once, instead of hiding the controls.
     */
    private fun handleDpadDownKey(): Boolean {
        tempPassConsumed = false

        debug(TAG, "[onKeyDownPadDown] no args")
        fadeInWhenHidden()
        scheduleFadeOutIfPlaying()
        return false
    }

    /**
     * With VisibleControlsAlt or the playlist showing and a temp pass active, two presses are
     * needed to hide: press one sets tempPassConsumed and keeps the controls, press two calls
     * fadeOut, which also clears the flag. In any other visibility state it shows the alt controls
     * and arms the fade-out timer while playing.
     */
    private fun handleDpadUpKey(): Boolean {
        debug(TAG, "[onKeyDownPadUp] no args")
        when (val visibilityState = controlsVisibility.requireValue()) {
            is VisibilityState.VisibilityStateVisible.VisibleControlsAlt,
            is VisibilityState.VisibilityStateVisible.VisiblePlaylist -> {
                if(playerInteractor.isTempPassActive() && !tempPassConsumed) {
                    tempPassConsumed = true
                    // dont hide the controls
                } else {
                    // hide the controls
                    fadeOut()
                }
            }
            else -> {
                fadeInControls()
                scheduleFadeOutIfPlaying()
            }
        }

        return false
    }

    private fun handleUnknownKey(): Boolean {
        debug(TAG, "[onKeyDownUnknown] no args")
        fadeInWhenHidden()
        scheduleFadeOutIfPlaying()
        return false
    }

    /**
     * Removes the disposable stored under KEY_FADE_OUT, the timer created by scheduleFadeOut.
     */
    private fun cancelScheduledFadeOut() {
        debug(TAG, "[cancelScheduledFadeOut] no args")
        removeDisposable(KEY_FADE_OUT)
    }

    /**
     * The three fade-in helpers differ only in the visible state they set: VisibleControlsAlt
     * here, VisibleControls for ad starts, and VisibleControlsAltTwo for pause ads.
     */
    private fun fadeInControls() {
        warn(TAG, "[fadeInControls] no args")
        controlsVisibility.setValueIfChanged(VisibilityState.VisibilityStateVisible.VisibleControlsAlt)
    }

    private fun fadeInIdleControls() {
        warn(TAG, "[fadeInControls] no args")
        controlsVisibility.setValueIfChanged(VisibilityState.VisibilityStateVisible.VisibleControls)
    }

    /**
     * Entering pause-ad mode also sets pauseAdVisible to false, which stays false until
     * pauseAdListener reports consumption.
     */
    private fun fadeInPauseAdControls() {
        warn(TAG, "[fadeInControls] no args, pauseAd ImageView")
        pauseAdVisible.setValueIfChanged(false)
        controlsVisibility.setValueIfChanged(VisibilityState.VisibilityStateVisible.VisibleControlsAltTwo)
    }

    /**
     * Goes through togglePlayback, so if a pause ad is showing, that ad is dismissed instead of
     * the player being paused.
     */
    private fun pauseFromAction() {
        if (playerState !is VodPlayerStatePlaying) {
            return
        }

        debug(TAG, "[pause] no args")
        togglePlayback()
    }

    /**
     * Leaves any visible state alone, including an open playlist, so a key press never downgrades
     * the playlist to plain controls.
     */
    private fun fadeInWhenHidden() {
        val visibilityState =  controlsVisibility.requireValue()
        if(visibilityState !is VisibilityState.VisibilityStateHidden) {
            trace(TAG, "[fadeInWhenHidden] rejected (visibility is not Hidden): %s", visibilityState)
            return
        }
        controlsVisibility.setValueIfChanged(VisibilityState.VisibilityStateVisible.VisibleControlsAlt)
    }

    /**
     * Only a Paused state passes. togglePlayback then resumes the player, unless a pause ad or an
     * active scrub takes priority.
     */
    private fun playFromAction() {
        if (playerState !is VodPlayerStatePaused) {
            return
        }

        debug(TAG, "[play] no args")
        togglePlayback()
    }

    /**
     * The Hidden state carries whether the player is stopped or idle at the moment of hiding.
     */
    private fun fadeOut() {
        tempPassConsumed = false

        warn(TAG, "[fadeOut] no args")
        controlsVisibility.setValueIfChanged(VisibilityState.VisibilityStateHidden(playerState.isStoppedOrIdle()))

    }

    /**
     * getNextItem yields a pair that becomes a RequestedItem. A null result emits nothing, so
     * playback stays on the current item at the end of the list.
     */
    private fun playNext() {
        when (val state = playerState) {
            is VodPlayerStateInitialized -> {
                val nextItem = state.playable.getNextItem()
                debug(TAG, "[playNext] nextItem: %s", nextItem)
                nextItem?.run {
                    playlistSelections.value = RequestedItem(first, second)
                }
            }
            else -> trace(TAG, "[handleActionMessage] rejected (state is not Initialized): %s", state)
        }
    }

    /**
     * This mirrors playNext using getPreviousItem; a null result at the start of the list emits
     * nothing.
     */
    private fun playPrevious() {
        when (val state = playerState) {
            is VodPlayerStateInitialized -> {
                val previousItem = state.playable.getPreviousItem()
                debug(TAG, "[playPrevious] previousItem: %s", previousItem)
                previousItem?.run {
                    playlistSelections.value = RequestedItem(first, second)
                }
            }
            else -> trace(TAG, "[handleActionMessage] rejected (state is not Initialized): %s", state)
        }
    }

    /**
     * The delay depends on what is visible: for example, an open playlist hides after 5000 ms, and
     * plain controls hide after 3000 ms.
     */
    private fun scheduleFadeOut() {
        val playlistShowDelay = 5000L
        val defaultDelay = 3000L

        val delay = when (controlsVisibility.requireValue()) {
            is VisibilityState.VisibilityStateVisible.VisiblePlaylist -> playlistShowDelay
            else -> defaultDelay
        }

        debug(TAG, "[scheduleFadeOut] delay: %s ms", delay)
        // The timer fires on the UI scheduler, so fadeOut touches LiveData on the same thread as
        // every other handler.
        val disposable = schedulers.ui().scheduleDirect(
            {
                debug(TAG, "[scheduleFadeOut] fading Out")
                fadeOut()
            },
            delay,
            TimeUnit.MILLISECONDS
        )
        // Storing the timer under KEY_FADE_OUT lets cancelScheduledFadeOut remove it by key.
        addDisposable(KEY_FADE_OUT, disposable)
    }

    /**
     * While paused or in any other state, no timer is armed, so the controls stay up until some
     * other call hides them.
     */
    private fun scheduleFadeOutIfPlaying() {
        verbose(TAG, "[scheduleFadeOutIfPlaying] no args")
        if (playerState is VodPlayerStatePlaying) {
            scheduleFadeOut()
        }
    }

    /**
     * Only a Playback state, which carries a position, is accepted. Unlike the key handlers, it
     * arms the fade-out timer even when the player is not playing.
     */
    private fun seekBy(positionOffsetInSeconds: Int) {
        when (val vps2 = playerState) {
            is VodPlayerStatePlayback -> {
                debug(TAG, "[seekBy] positionOffsetInSeconds: %s", positionOffsetInSeconds)
                // The offset is added to the value from getPosition(). For example, 120 + (-10)
                // seeks to 110.
                val target = vps2.getPosition() + positionOffsetInSeconds
                playerInteractor.seekTo(target)
                fadeInControls()

                scheduleFadeOut()
            }
            else -> {
                return
            }


        }
    }

    /**
     * Seeks to an absolute second, for example 0 for VodActionStartOver. It then shows the
     * controls and arms the fade-out timer, as seekBy does.
     */
    private fun seekTo(positionInSeconds: Int) {
        when (playerState) {
            is VodPlayerStatePlayback -> {
                debug(TAG, "[seekTo] positionInSeconds: %s", positionInSeconds)
                playerInteractor.seekTo(positionInSeconds)

                fadeInControls()

                scheduleFadeOut()
            }
            else -> {
                return
            }
        }

    }

    /**
     * The playlist opens only from VisibleControlsAlt. The focus index is carried in the
     * VisiblePlaylist state for the view to use.
     */
    private fun showPlaylist(focusIndex: Int) {
        val visibilityState = controlsVisibility.requireValue()
        if(visibilityState !is VisibilityState.VisibilityStateVisible.VisibleControlsAlt) {
            trace(TAG, "[showPlaylist] rejected (visibility is not Controls): %s", visibilityState)
            return
        }

        debug(TAG, "[showPlaylist] focusIndex: %s", focusIndex)
        controlsVisibility.setValueIfChanged(VisibilityState.VisibilityStateVisible.VisiblePlaylist(focusIndex))
    }

    /**
     * Actions are handled only once the player is Initialized. Stop raises an end-card event
     * rather than stopping playback, Rewind and FastForward start scrubbing, and any other action
     * type is ignored.
     */
    private fun handleActionMessage(action: VodAction) {
        when (val curState = playerState) {
            is VodPlayerStateInitialized -> {
                debug(TAG, "[handleActionMessage] action: %s", action)


                when (action) {
                    is VodActionPlay -> {
                        playFromAction()
                    }
                    is VodActionPause -> {
                        pauseFromAction()
                    }
                    is VodActionStop -> {
                        endCardEvents.call()
                    }
                    is VodActionRewind -> {
                        onScrubBwdClick()
                    }
                    is VodActionFastForward -> {
                        onScrubFwdClick()
                    }
                    is VodActionSeek -> {
                        seekBy(action.positionOffsetInSeconds)
                    }
                    is VodActionStartOver -> {
                        seekTo(0)
                    }
                    is VodActionPrevious -> {
                        playPrevious()
                    }
                    is VodActionNext -> {
                        playNext()
                    }
                    else -> Unit
                }
            }
            else -> trace(TAG, "[handleActionMessage] rejected (state is not Initialized): %s", curState)
        }
    }

    /**
     * The Idle branch resets the indicators, with speed level 1 being the lowest value that
     * getSpeedLevel returns. The Forward and Backward branches publish the scrub position and a
     * label formatted against state.max.
     */
    private fun handleAutoScrubState(state: VodAdsStateBase) {
        when (state) {
            is VodAutoScrubStateIdle -> {
                isScrubbing.setValueIfChanged(false)
                scrubDirection.setValueIfChanged(Direction.NONE)
                scrubSpeed.setValueIfChanged(1)

                // autoScrubState has not been updated yet, so prevState is the state being left.
                // Only leaving an active scrub seeks to where the scrub stopped, resumes playback
                // and arms the timer.
                when (val prevState = autoScrubState) {
                    is VodScrubState -> {
                        trace(TAG, "[handleAutoScrubState] seekTo & resume playing")
                        playerInteractor.seekTo(prevState.position)
                        playerInteractor.resume()

                        scheduleFadeOut()
                    }

                    else -> Unit
                }
            }
            is VodAutoScrubStateForward -> {
                isScrubbing.setValueIfChanged(true)
                scrubDirection.setValueIfChanged(Direction.FORWARD)
                scrubSpeed.setValueIfChanged(getSpeedLevel(state.speed))
                durationSeconds.setValueIfChanged(state.position)
                durationLabel.setValueIfChanged(timeFormatter.formatProgress(state.position, state.max))
            }
            is VodAutoScrubStateBackward -> {
                isScrubbing.setValueIfChanged(true)
                scrubDirection.setValueIfChanged(Direction.BACKWARD)
                scrubSpeed.setValueIfChanged(getSpeedLevel(state.speed))
                durationSeconds.setValueIfChanged(state.position)
                durationLabel.setValueIfChanged(timeFormatter.formatProgress(state.position, state.max))
            }
            is VodAutoScrubStateScrub -> {
                isScrubbing.setValueIfChanged(true)
                val direction = when (state.scrubState) {
                    is VodAutoScrubStateBackward -> {
                        Direction.BACKWARD
                    }
                    is VodAutoScrubStateForward -> {
                        Direction.FORWARD
                    }
                }
                scrubDirection.setValueIfChanged(direction)
                scrubSpeed.setValueIfChanged(getSpeedLevel(state.scrubState.speed))
                durationLabel.setValueIfChanged(timeFormatter.formatProgress(state.scrubState.position, state.scrubState.max))
            }
        }
    }

    /**
     * The order of steps matters. A Playing state stops any non-idle auto-scrub, the start of a
     * new ad instance shows VisibleControls, a Paused state with a pause-ad URL opens pause-ad
     * mode, and finally the flags, times and labels are refreshed from the new state.
     */
    private fun handlePlayerState(state: VodStateBase) {
        val curState = playerState
        val curAutoScrubState = autoScrubState

        if(state is VodPlayerStatePlaying && curAutoScrubState !is VodAutoScrubStateIdle) {
            Log2.warn(TAG, "[handlePlayerState] warning (autoScrubber is still active): %s", curAutoScrubState)
            autoScrubber.stop()
        }

        if(isStateTransition(curState, state)) {
            warn(TAG, "[handlePlayerState] a new adInstance started")
            info(TAG, "[handlePlayerState] a new adInstance started")
            fadeInIdleControls()
            scheduleFadeOut()

        }

        if (state is VodPlayerStatePaused) {
            val pauseAdImageUrl = state.pauseAdImageUrl

            if (pauseAdImageUrl != null) {
                // The comparison with true also covers a null value, so a pause ad opens unless
                // scrubbing is known to be running.
                if(isScrubbing.value != true) {
                    pauseAdText.setValueIfChanged(pauseAdImageUrl)
                    fadeInPauseAdControls()
                }
            }
        }

        // Here curState is still the previous state, so this fires on the change from
        // VodPlayerStatePaused2 to a VodPlaybackEvent state.
        if (curState is VodPlayerStatePaused2 && state is VodPlaybackEvent) {
            debug(TAG, "[handlePlayerState] play after pause")
            scheduleFadeOut()
        }

        isPlaying.setValueIfChanged(state is VodPlayerStatePlaying)
        // isBuffering is true exactly while the new state is a CompletedState.
        isBuffering.setValueIfChanged(state is CompletedState)

        val position = state.getPosition()
        val duration = state.getDuration()
        positionSeconds.setValueIfChanged(position)
        durationSeconds.setValueIfChanged(duration)

        // Both labels are formatted against the duration as the maximum.
        positionLabel.setValueIfChanged(timeFormatter.formatProgress(position, duration))
        durationLabel.setValueIfChanged(timeFormatter.formatProgress(duration, duration))
    }

    /**
     * A ControlsVisibleEvent shows the alt controls only while paused. A PauseVideoEvent pauses
     * only while playing, through pauseFromAction. Every other event is ignored.
     */
    internal fun handlePlugEvent(event: AnalyticsEvent) {
        Log2.debug(TAG, "[handlePlugEvent] #plugEvent: %s", event)


        when (event) {
            ControlsVisibleEvent -> {
                when(playerState) {
                    is VodPlayerStatePaused -> {
                        controlsVisibility.setValueIfChanged(VisibilityState.VisibilityStateVisible.VisibleControlsAlt)
                    }
                    else -> Unit
                }
            }
            PauseVideoEvent -> {
                pauseFromAction()
            }
            else -> Unit
        }
    }

    /**
     * Action messages are delivered on the UI scheduler, and errors go to
     * ActionMessagesErrorHandler.
     */
    private fun observeActionMessages() {
        val disposable = actionMessageManager
            .actions
            .observeOn(schedulers.ui())
            .subscribe(
                { state ->
                    verbose(TAG, "[observeActionMessages] state: %s", state)
                    handleActionMessage(state)
                },
                { ActionMessagesErrorHandler(it) }
            )
        addDisposable(KEY_ACTION_MESSAGES, disposable)
    }

    private fun observeAutoScrubState() {
        val disposable = autoScrubber
            .state
            .observeOn(schedulers.ui())
            .subscribe(
                { state ->
                    verbose(TAG, "[observeAutoScrubState] state: %s", state)
                    handleAutoScrubState(state)
                    // The state is stored after handling, so the Idle branch of
                    // handleAutoScrubState still sees the scrub it is leaving.
                    autoScrubState = state
                },
                { AutoScrubErrorHandler(it) }
            )
        addDisposable(KEY_AUTO_SCRUB_STATE, disposable)
    }

    private fun observeDeviceEvents() {
        // The handler is typed as a plain function and passed straight to subscribe.
        val plugEventHandler: (AnalyticsEvent) -> Unit = PlugEventHandler(this)
        val disposable = deviceManager
            .events() // emits analytics events from deviceManager
            .observeOn(schedulers.ui())
            .subscribe(plugEventHandler)
        addDisposable(KEY_DEVICE_EVENTS, disposable)
    }

    private fun observePlayerState() {
        val disposable = playerInteractor
            .state
            .observeOn(schedulers.ui())
            .subscribe(
                { state ->
                    verbose(TAG, "[observePlayerState] state: %s", state)
                    handlePlayerState(state)
                    // This is assigned after the handler so that isStateTransition and the Paused2
                    // check compare against the previous state.
                    playerState = state
                },
                { PlayerStateErrorHandler(it) }
            )
        addDisposable(KEY_PLAYER_STATE, disposable)
    }

    /**
     * Opening the end card hides the controls. Closing it calls clearPlayback and leaves
     * visibility unchanged.
     */
    fun setEndCardOpen(endCardOpened: Boolean) {
        debug(TAG, "[onEndCardOpenChanged] endCardOpened: %s", endCardOpened)
        if (endCardOpened) {
            controlsVisibility.setValueIfChanged(VisibilityState.VisibilityStateHidden(playerState.isStoppedOrIdle()))
        } else {
            playerInteractor.clearPlayback()
        }
    }

    /**
     * Three gates reject keys with false: a state that is not Playback, resuming from a background
     * pause, and a completed state. The when has no else branch, so a new RemoteKey entry must be
     * given a branch here.
     */
    fun onKeyDown(key: RemoteKey): Boolean {
        val curState = playerState
        if (curState !is VodPlayerStatePlayback) {
            trace(
                TAG,
                "[onKeyDown] rejected (state is not Playback); key: %s, state: %s",
                key,
                curState
            )
            return false
        }

        if (curState is VodPlayerStateResuming && curState.pausedReason == VodPauseReason.BACKGROUND) {
            Log2.warn(
                TAG,
                "[onKeyDown] rejected (resuming from Background); key: %s, state: %s",
                key,
                curState
            )
            return false
        }

        if(curState.isCompleted()) {
            Log2.warn(
                TAG,
                "[onKeyDown] rejected (end card point reached); key: %s, state: %s",
                key,
                curState
            )
            return false
        }

        debug(TAG, "[onKeyDown] key: %s, controlsVisible: %s, state: %s", key, controlsVisibility.requireValue(), curState)

        return when (key) {
            RemoteKey.BACK -> handleBackKey()
            /**
             * If pause aid is visible, dismiss it and return true.
             * */
            RemoteKey.MEDIA_PLAY_PAUSE -> togglePlayback()
            RemoteKey.MEDIA_FAST_FORWARD -> onScrubFwdClick()

            RemoteKey.MEDIA_REWIND -> onScrubBwdClick()
            RemoteKey.DPAD_CENTER -> handleDpadCenterKey()
            RemoteKey.DPAD_UP -> handleDpadUpKey()
            RemoteKey.DPAD_DOWN -> handleDpadDownKey()
            RemoteKey.UNKNOWN -> handleUnknownKey()
        }

    }

    /**
     * If the auto-scrubber was mid-scrub, only the scrubber resumes. Otherwise the scrubber is
     * stopped and the player resumes. Either way the controls reappear with a fade-out timer,
     * which undoes onEvtedexOpen.
     */
    fun onEvtedexClose() {
        val curAutoScrubState = autoScrubState
        Log2.debug(TAG, "[onEvtedexClose] autoScrubState: %s", curAutoScrubState)
        when (curAutoScrubState) {
            is VodAutoScrubStateScrub -> autoScrubber.resume()
            else -> {
                autoScrubber.stop()
                playerInteractor.resume()
            }
        }
        fadeInControls()
        scheduleFadeOut()
    }

    fun onEvtedexDone(enabled: Boolean) {
        val curAutoScrubState = autoScrubState
        Log2.debug(TAG, "[onEvtedexDone] enabled: %s, autoScrubState: %s", enabled, curAutoScrubState)
        // This has the same resume rule as onEvtedexClose. The enabled flag is logged only.
        when (curAutoScrubState) {
            is VodAutoScrubStateScrub -> autoScrubber.resume()
            else -> {
                autoScrubber.stop()
                playerInteractor.resume()
            }
        }
        fadeInControls()
        scheduleFadeOut()
    }

    /**
     * Pauses both the player and the scrubber before hiding, so onEvtedexClose or onEvtedexDone
     * can pick the right one to resume.
     */
    fun onEvtedexOpen() {
        debug(TAG, "[onEvtedexOpen] no args")
        playerInteractor.pause()
        autoScrubber.pause()
        fadeOut()
    }

    /**
     * Priority order: a showing pause ad is dismissed, then playing is paused, then an active
     * scrub is stopped, and otherwise playback resumes. Every branch returns true. A stopped scrub
     * resumes playback only when the scrubber later reports Idle to handleAutoScrubState.
     */
    fun togglePlayback(): Boolean {
        val playing = isPlaying.requireValue()
        debug(TAG, "[onPlayToggleClick] isPlaying: %s", playing)
        return when {
            hasPauseAdText() -> {
                dismissPauseAd(true)
                true
            }
            playing -> {
                playerInteractor.pause()
                scheduleFadeOut()
                true
            }
            else ->
                if (autoScrubState is VodScrubState) {
                    warn(TAG, "[onPlayToggleClick] stop autoScrubbing")
                    autoScrubber.stop()
                    true
                } else {
                    playerInteractor.resume()
                    scheduleFadeOut()
                    true
                }
        }
    }

    /**
     * Only hides the controls; no playlist selection is emitted from here.
     */
    fun onPlaylistItemClick(position: Int, item: VodItem) {
        debug(TAG, "[onPlaylistItemClick] position: %s, item: %s", position, item)
        fadeOut()
    }

    /**
     * A focus gain inside an open playlist only records the index. A focus gain from
     * VisibleControlsAlt during a VodPlaybackUpdate state opens the playlist. Focus loss and other
     * visibility states are ignored.
     */
    fun onFocusChangePlaylistItem(position: Int, hasFocus: Boolean, item: VodItem) {
        if (!hasFocus) {
            trace(
                TAG, "[onFocusChangePlaylistItem] rejected (no focus); position: %s, hasFocus: %s, item: %s",
                position,
                hasFocus,
                item
            )
            return
        }

        val visibility = controlsVisibility.requireValue()
        if (visibility is VisibilityState.VisibilityStateVisible.VisiblePlaylist) {
            trace(TAG, "[onFocusChangePlaylistItem] rejected (visibility is already Visible.Playlist): %s", visibility)
            playlistFocusIndex = position
            return
        }

        if (visibility !is VisibilityState.VisibilityStateVisible.VisibleControlsAlt) {
            trace(TAG, "[onFocusChangePlaylistItem] rejected (visibility is not Visible.Controls): %s", visibility)
            return
        }

        val curState = playerState
        if (curState !is VodPlaybackUpdate) {
            trace(TAG, "[onFocusChangePlaylistItem] rejected (curState is not Ongoing): %s", curState)
            return
        }

        warn(
            TAG, "[onFocusChangePlaylistItem] position: %s, hasFocus: %s, item: %s",
            position,
            hasFocus,
            item
        )

        // A remembered index wins; otherwise the first available item is used. For example, with
        // no index remembered and items [unavailable, available], index 1 is chosen. If no item is
        // available, indexOfFirst gives -1.
        val index = playlistFocusIndex.takeIf { it != -1 } ?: curState.playable.items.indexOfFirst { it.isAvailable }

        showPlaylist(index)
    }

    /**
     * Cancels the fade-out so the controls stay up during the scrub, then pauses the player before
     * starting the scrubber. It returns true only when the state is active.
     */
    fun onScrubBwdClick(): Boolean {

        val curState = playerState

        if (!curState.isActive()) {
            trace(
                TAG,
                "[onScrubBwdClick] rejected (state is not VideoPlayback): %s",
                curState
            )
            return false
        }

        cancelScheduledFadeOut()

        debug(TAG, "[onScrubBwdClick] state: %s", curState)

        fadeInControls()

        playerInteractor.trackScrubberState()
        playerInteractor.pause()
        autoScrubber.play()
        return true
    }

    fun onFocusChangeScrubBwd(hasFocus: Boolean) {
        warn(TAG, "[onFocusChangeScrubBwd] hasFocus: %s", hasFocus)
    }

    /**
     * This matches onScrubBwdClick except that the scrubber is started with load() instead of
     * play().
     */
    fun onScrubFwdClick(): Boolean {

        val curState = playerState
        if (!curState.isActive()) {
            trace(
                TAG,
                "[onScrubFwdClick] rejected (state is not VideoPlayback): %s",
                curState
            )
            return false
        }

        cancelScheduledFadeOut()

        debug(TAG, "[onScrubFwdClick] state: %s", curState)

        fadeInControls()

        playerInteractor.trackScrubberState()
        playerInteractor.pause()
        autoScrubber.load()
        return true
    }


    /**
     * Clearing the text makes hasPauseAdText false, so the next togglePlayback acts on playback
     * again. The interactor is told of the dismissal after the alt controls are shown.
     */
    fun dismissPauseAd(force: Boolean) {
            warn(TAG, "[dismissPauseAd]")
            pauseAdText.setValueIfChanged("")
            fadeInControls()
            playerInteractor.onNonLinearPauseAdDismiss()
    }

    fun onFocusChangeScrubFwd(hasFocus: Boolean) {
        warn(TAG, "[onFocusChangeScrubFwd] hasFocus: %s", hasFocus)
    }

    fun onFocusChangeTogglePlay(hasFocus: Boolean) {
        warn(TAG, "[onFocusChangeTogglePlay] hasFocus: %s", hasFocus)
    }

    fun onFocusChangePlayToggle(hasFocus: Boolean) {
        warn(TAG, "[onFocusChangeTogglePlay] hasFocus: %s", hasFocus)
    }

    /**
     * Both null and "" count as no pause ad.
     */
    fun hasPauseAdText(): Boolean = pauseAdText.value.isNullOrEmpty().not()

    /**
     * The speed indicator counts from 1 (the slowest scan, as at rest) to the fastest.
     */
    private fun getSpeedLevel(speed: ScanSpeed): Int = speed.ordinal + 1

    /**
     * A transition is the start of a new ad instance: the new state plays an ad whose instance the
     * previous state was not playing.
     */
    private fun isStateTransition(previous: VodStateBase, next: VodStateBase): Boolean {
        // A next state that is not playing an active ad returns false at once. If the previous
        // state had no ad, previousAd is null and any ad counts as new. For example, A followed by
        // B is true, and A followed by A is false.
        val nextAd = ((next as? VodPlayerStatePlayingAd)?.ads as? AdsActiveState)?.adInstance ?: return false
        val previousAd = ((previous as? VodPlayerStatePlayingAd)?.ads as? AdsActiveState)?.adInstance
        return nextAd != previousAd
    }

    /**
     * Player state is subscribed first, so playerState is current before any action message or
     * auto-scrub state is handled.
     */
    init {
        observePlayerState()
        observeActionMessages()
        observeAutoScrubState()
        observeDeviceEvents()  // Subscribes to device event emitted by deviceManager
    }

    /**
     * The scrubber is stopped after the base class clears, so no auto-scrub outlives the view
     * model.
     */
    override fun onCleared() {
        Log2.debug(TAG, "[onCleared] no args")
        super.onCleared()

        autoScrubber.stop()
    }

    /**
     * Each subscription and the fade-out timer is stored under its own key, so one can be removed
     * without touching the others.
     */
    companion object {
        private const val TAG = "Vod-TVCtrlViewModel"

        // Keys of the disposables held by this view model
        private const val KEY_PLAYER_STATE = 1
        private const val KEY_ACTION_MESSAGES = 2
        private const val KEY_AUTO_SCRUB_STATE = 3
        private const val KEY_FADE_OUT = 4
        private const val KEY_DEVICE_EVENTS = 5
    }

}
