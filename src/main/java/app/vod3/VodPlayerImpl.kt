/*
 * Implements the VOD player controls over the video player held by the CloudPathManager singleton,
 * and reacts to audio focus changes for it. Most commands are Completables that do their work only
 * on subscription, on the background scheduler; loadVod runs the manager's init first and only
 * then the play step. The player callbacks installed during a load all push into one
 * PublishSubject, which getPlayerState exposes as a buffered Flowable. Audio focus is requested
 * before playing or resuming, and it is abandoned on pause, release and permanent loss.
 */
package app.vod3

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.media.AudioManager
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.config5.DeviceType
import app.logging.Log2
import app.rx.SchedulerProvider
import app.vod.Playable
import app.vod.VodUpdate
import app.vod.player.VodPlayerControls
import com.cylara.authentication.managers.AuthConfigManager
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.AudioFocusHelper
import com.cylara.cloudpathwrapper.CloudPathManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList

/**
 * Passes itself to AudioFocusHelper as the OnAudioFocusChangeListener, so focus changes for the
 * focus it requests arrive in onAudioFocusChange.
 */
class VodPlayerImpl(
    private val application: Application,
    private val schedulers: SchedulerProvider,
) : VodPlayerControls, AudioManager.OnAudioFocusChangeListener {

    private val audioFocusHelper = AudioFocusHelper(application, this)
    /**
     * A PublishSubject holds no past values: a subscriber sees only updates emitted after it
     * subscribes, so an observer attached after a load has started misses the earlier events.
     */
    private val stateSubject = PublishSubject.create<VodUpdate>()
    /**
     * BUFFER keeps every update for a slow downstream without bound rather than dropping any, and
     * the same Flowable is returned to every caller of getPlayerState.
     */
    private val stateFlowable = stateSubject.toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Nothing happens until the Completable is subscribed, and the seek then runs on the
     * background scheduler; playVod, pause, release, setMuted and stop follow the same pattern.
     */
    override fun seekTo(seconds: Int): Completable {
        return Completable.fromAction { applySeekTo(seconds, this) }
            .subscribeOn(schedulers.background())
    }

    override fun loadVod(
        vod: Playable,
        playerView: Any,
        friendlyObstructionList: ArrayList<*>,
    ): Completable {
        // Both steps are lazy: ensureReadyCompletable defers the init call to subscription, and
        // andThen subscribes to the play step only after init completes, so an init error skips
        // doPlay and reaches the subscriber.
        return getCloudPathManager()
            .let { ensureReadyCompletable(it) }
            .andThen(buildPlayCompletable(vod, playerView, friendlyObstructionList))
    }

    override fun getPlayerState(): Flowable<VodUpdate> = stateFlowable

    override fun playVod(vod: Playable, fromOnResume: Boolean): Completable {
        return Completable.fromAction { applyResume(this, vod, fromOnResume) }
            .subscribeOn(schedulers.background())
    }

    override fun isPlayable(): Single<Boolean> {
        // The value is whether the player reports a Chromecast connection; an error is logged by
        // ErrorLogger and turned into false, so this Single does not fail.
        return Single.fromCallable { fetchPlayingState(this) }
            .subscribeOn(schedulers.background())
            .doOnError(ErrorLogger)
            .onErrorReturn { fallbackFalse(it) }
    }

    /**
     * Runs at once on the caller's thread, unlike the Completable commands, and reads the playback
     * auth controller of the manager; isTempPassActive works the same way.
     */
    override fun getTempPassTtl(): Long {
        return getCloudPathManager().getPlaybackAuthController().getTempPassTtl()
    }

    override fun isTempPassActive(): Boolean {
        return getCloudPathManager().getPlaybackAuthController().isTempPassActive()
    }

    override fun onAudioFocusChange(focusChange: Int) {
        Log2.debug(
            "Vod-PlayerImpl",
            "[onAudioFocusChange] focusChange: %s",
            focusChangeName(focusChange)
        )
        // Focus events are dropped until the manager is ready, since getPlayer reads the video
        // player from it.
        val cloudPathManager = getCloudPathManager()
        if (!cloudPathManager.isReady2()) {
            Log2.trace(
                "Vod-PlayerImpl",
                "[onAudioFocusChange] rejected (cloudPathManager is Not ready)",
            )
            return
        }
        val player = getPlayer()
        when (focusChange) {
            // Permanent loss pauses only a player that is playing and not casting, and it abandons
            // focus even when nothing was paused.
            AudioManager.AUDIOFOCUS_LOSS -> {
                if (shouldPauseForFocus(player)) {
                    player.pausePlayer(false)
                }
                audioFocusHelper.abandonFocus()
            }

            AudioManager.AUDIOFOCUS_GAIN -> {
                // Resumes only a paused local player: casting, or a device exempt from audio
                // focus, leaves it paused. Example: paused, not casting and not exempt, so resume
                // is called.
                if (!player.isPlayerNotPaused() &&
                    !player.isChromecastConnected2() &&
                    (!getAudioFocusManager().isAudioFocusExempt())
                ) {
                    player.resume()
                }
            }

            // A transient loss, a ducking loss and a transient ducking gain all pause with
            // pausePlayback under the same playing and not-casting test, but focus is kept.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
            -> {
                if (shouldPauseForFocus(player)) {
                    player.pausePlayback()
                }
            }

            else -> Unit
        }
    }

    override fun onNonLinearPauseAdConsume() {
        Log2.debug("Vod-PlayerImpl", "[onLinearPauseAdConsume]")
        getPlayer().onNonLinearAdConsumed()
    }

    override fun onNonLinearPauseAdDismiss() {
        Log2.debug("Vod-PlayerImpl", "[onNonLinearPauseAdDismiss]")
        getPlayer().onNonLinearAdDismissed()
    }

    override fun pause(fromOnPause: Boolean): Completable {
        return Completable.fromAction { applyPause(fromOnPause, this) }
            .subscribeOn(schedulers.background())
    }

    override fun release(): Completable {
        return Completable.fromAction { applyRelease(this) }
            .subscribeOn(schedulers.background())
    }

    override fun setMuted(muted: Boolean): Completable {
        return Completable.fromAction { applySetMuted(muted, this) }
            .subscribeOn(schedulers.background())
    }

    override fun stop(): Completable {
        return Completable.fromAction { applyStop(this) }
            .subscribeOn(schedulers.background())
    }

    override fun trackScrubberState() {
        getPlayer().trackScrubberState()
    }

    private fun buildPlayCompletable(
        info: Playable,
        playerView: Any,
        friendlyObstructionList: ArrayList<*>,
    ): Completable {
        return Completable.fromAction { doPlay(this, info, playerView, friendlyObstructionList) }
            .subscribeOn(schedulers.background())
    }

    private fun ensureReadyCompletable(cloudPathManager: CloudPathManager): Completable {
        // defer makes the init call at subscription time, not when loadVod is called, and it runs
        // on the background scheduler.
        return Completable.defer { ensureReady(cloudPathManager, this) }
            .subscribeOn(schedulers.background())
    }

    private fun ensureReady(cloudPathManager: CloudPathManager, self: VodPlayerImpl): Completable {
        Log2.debug("Vod-PlayerImpl", "[ensureReady] #mvpd; #callSign; no args")
        // CloudPathManager is on RxJava 3: its Completable is taken as a reactive-streams Publisher.
        return Completable.fromPublisher(cloudPathManager.init(
            self.application,
            self.getCallSignConfig().getSessionId(),
            self.getAuthManager().getMParticleId(),
        ).toFlowable<Unit>())
    }

    // Walks the ContextWrapper chain up to the hosting activity.
    fun findFragmentActivity(context: Context): FragmentActivity? {
        var current: Context? = context
        while (current != null) {
            if (current is FragmentActivity) {
                return current
            }
            val wrapped: Context? = (current as? ContextWrapper)?.baseContext
            current = wrapped
        }
        // Reached when the chain ends at a Context that is not a ContextWrapper, or at a null
        // base, without meeting a FragmentActivity.
        return null
    }

    private fun getAudioFocusManager() = DeviceType.getInstance()

    private fun getCallSignConfig() = AuthConfigManager.getInstance()

    private fun getCloudPathManager() = CloudPathManager.getInstance()

    private fun getAuthManager() = NBCAuthManager.getInstance()

    /**
     * Reads the video player from the manager on each call, so after reInitiateVideoPlayer it
     * returns whichever player the manager then holds.
     */
    private fun getPlayer() = getCloudPathManager().getVideoPlayer()

    /**
     * Focus is requested for a different video and for the current guid alike, since pausing
     * gives focus back.
     */
    private fun isReadyForVod(vod: Playable): Boolean {
        // The vod argument is not read; the result is only whether the helper's focus request
        // succeeded.
        return audioFocusHelper.requestFocus()
    }

    /**
     * Here and in the other extension helpers, the receiver and self are the same instance,
     * because every caller passes this.
     */
    private fun VodPlayerImpl.applySeekTo(seconds: Int, self: VodPlayerImpl) {
        Log2.debug("Vod-PlayerImpl", "[seekTo] sec: %s", seconds)
        val player = self.getPlayer()
        player.seekTo(seconds)
    }

    private fun VodPlayerImpl.doPlay(
        self: VodPlayerImpl,
        info: Playable,
        playerView: Any,
        friendlyObstructionList: ArrayList<*>,
    ) {
        // isReady and playerNotReady feed only the log line; the branches below query the manager
        // again.
        val cloudPathManager = self.getCloudPathManager()
        val isReady = cloudPathManager.isReady2()
        val playerNotReady = cloudPathManager.isVideoPlayerIdle()
        Log2.debug(
            "Vod-PlayerImpl",
            "[doPlay] cloudPathManager.isReady: %s, cloudPathManager.playerNotReady: %s, info: %s, playerView: %s",
            isReady,
            playerNotReady,
            info,
            playerView,
        )
        // The record is built before the teardown and is then used by whichever play call is
        // chosen below.
        val videoData = info.toCloudPathRecord()
        val player = self.getPlayer()
        // Stop and release the shared player before new callbacks are attached, so the previous
        // video's handlers never see events from this load; the released player keeps none.
        player.setPlayerEventCallback(null)
        player.setContentPlaybackCallback(null)
        player.setAdBreakListener(null)
        player.setAnalyticsListener(null)
        player.stop()
        player.release()
        // Re-reads the readiness after release; a second check below re-reads it just before
        // authorizeAndPlay.
        if (self.getCloudPathManager().isVideoPlayerIdle()) {
            self.getCloudPathManager().reInitiateVideoPlayer()
        }
        // All four handlers push into the same stateSubject, so getPlayerState observers get
        // events, progress, ad breaks and analytics in one stream. They go to the player that loads
        // this video: a released player gives way to a new one.
        val loading = self.getPlayer()
        loading.setPlayerEventCallback(VodPlayerEventHandler(self.stateSubject, info))
        loading.setContentPlaybackCallback(VodPlayerProgressHandler(self.stateSubject))
        loading.setAdBreakListener(AdEventForwarder(self.stateSubject))
        loading.setAnalyticsListener(PlayerEventListener(self.stateSubject))
        // playerView must be a ViewGroup whose context chain reaches a FragmentActivity; otherwise
        // the cast throws ClassCastException or the !! below throws NullPointerException, and the
        // load Completable fails.
        val viewGroup = playerView as ViewGroup
        val context = viewGroup.context
        self.getPlayer().setPlayerView(viewGroup, self.findFragmentActivity(context)!!)
        // Without granted focus and without exemption nothing plays, yet the Completable still
        // completes normally, with the callbacks and view left attached.
        if (self.isReadyForVod(info) || self.getAudioFocusManager().isAudioFocusExempt()) {
            // A used token or an IDM trial guid takes the trial path, which skips the
            // current-video check below.
            if (self.getAuthManager().getTokenState().isTokenUsed || NBCAuthManager.isIdmTrialVideo(info.guid)) {
                Log2.warn(
                    "Vod-PlayerImpl",
                    "[doPlay] videoData: %s, friendlyObstructionList: %s",
                    videoData,
                    friendlyObstructionList,
                )
                self.getPlayer().playVideoWithIdmTrial(videoData, friendlyObstructionList)
            } else {
                val isPlaying = self.getPlayer().isCurrentVideo(info.guid)
                // If the player already has this guid, only its callbacks are refreshed instead of
                // authorizing and playing again.
                if (!isPlaying) {
                    if (self.getCloudPathManager().isVideoPlayerIdle()) {
                        self.getCloudPathManager().reInitiateVideoPlayer()
                    }
                    Log2.warn(
                        "Vod-PlayerImpl",
                        "[doPlay] isVideoPlayingOnChromeCast: %s, videoData: %s, friendlyObstructionList: %s",
                        isPlaying,
                        videoData,
                        friendlyObstructionList,
                    )
                    self.getPlayer().authorizeAndPlay(videoData, friendlyObstructionList)
                } else {
                    self.getPlayer().refreshCallbacks()
                }
            }
        }
    }

    private fun VodPlayerImpl.fetchPlayingState(self: VodPlayerImpl): Boolean {
        // isPlayable answers with this cast connection flag.
        return self.getPlayer().isChromecastConnected2()
    }

    /**
     * Every error maps to false; ErrorLogger has already logged the Throwable.
     */
    private fun VodPlayerImpl.fallbackFalse(it: Throwable): Boolean {
        return false
    }

    private fun VodPlayerImpl.applyPause(fromOnPause: Boolean, self: VodPlayerImpl) {
        Log2.debug("Vod-PlayerImpl", "[pause] fromOnPause: %s", fromOnPause)
        // fromOnPause picks the player's onPause lifecycle hook, otherwise pausePlayback; either
        // way focus is then abandoned, so playVod must request it again.
        if (fromOnPause) {
            self.getPlayer().onPause()
        } else {
            self.getPlayer().pausePlayback()
        }
        self.audioFocusHelper.abandonFocus()
    }

    private fun VodPlayerImpl.applyRelease(self: VodPlayerImpl) {
        Log2.debug("Vod-PlayerImpl", "[release] no args")
        // Same teardown order as in doPlay: the handlers are cleared before stop and release, so
        // none of them get events from the stopping player, and focus is abandoned last.
        val player = self.getPlayer()
        player.setPlayerEventCallback(null)
        player.setContentPlaybackCallback(null)
        player.setAdBreakListener(null)
        player.setAnalyticsListener(null)
        player.stop()
        player.release()
        self.audioFocusHelper.abandonFocus()
    }

    private fun VodPlayerImpl.applyResume(self: VodPlayerImpl, vod: Playable, fromOnResume: Boolean) {
        val cloudPathManager = self.getCloudPathManager()
        // check throws IllegalStateException when the manager is not ready, which fails the
        // Completable before any focus request.
        check(cloudPathManager.isReady2()) { "[resume] CloudPathManager is not Ready" }
        // Fails only when focus is refused and the device is not exempt; a refused request on an
        // exempt device still resumes.
        if (!self.isReadyForVod(vod) && (!self.getAudioFocusManager().isAudioFocusExempt())) {
            error("[resume] requestExclusiveAudioFocus failed")
        }
        // fromOnResume picks the player's onResume lifecycle hook, otherwise a plain resume.
        if (fromOnResume) {
            self.getPlayer().onResume()
        } else {
            self.getPlayer().resume()
        }
    }

    private fun VodPlayerImpl.applySetMuted(muted: Boolean, self: VodPlayerImpl) {
        Log2.debug("Vod-PlayerImpl", "[setMuted] muted: %s", muted)
        val player = self.getPlayer()
        player.setMuted(muted)
    }

    private fun VodPlayerImpl.applyStop(self: VodPlayerImpl) {
        Log2.debug("Vod-PlayerImpl", "[stop] no args")
        // Only stops the player, leaving the callbacks and audio focus as they are, unlike
        // release.
        self.getPlayer().stop()
    }

    /**
     * Used with doOnError in isPlayable; it only logs, and onErrorReturn then supplies false.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            Log2.info("Vod-PlayerImpl", "[isChromecastConnected] failed: %s", e)
        }
    }
}
