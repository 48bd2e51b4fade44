/*
 * Wraps a single VideoPlayer that the factory creates lazily on the first command and again after
 * each release. The player's state, duration, position and error streams are forwarded into
 * subjects owned by this controller, so subscribers keep their subscriptions when the player is
 * recreated. Each command goes through initPlayer and is skipped if creation fails, in which case
 * a PlayerInitException is published on the error stream. Only setVideoView, resume and stop catch
 * and log exceptions; the other commands let them propagate.
 */
package app.player.controller

import app.logging.Log2
import app.logging.LogShortcuts
import com.brilelix.uicvideoplayer.model.PlayerException
import com.brilelix.uicvideoplayer.model.PlayerInitException
import com.brilelix.uicvideoplayer.ui.VideoPlayerUi
import player.VideoPlayer
import player.VideoPlayerFactory
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import media.MediaAsset
import media.PlaybackState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class VideoPlayerController(private val playerFactory: VideoPlayerFactory) : PlayerController {

    /**
     * BehaviorSubject replays the latest state to new subscribers; the PublishSubjects below only
     * deliver values emitted after subscription.
     */
    private val stateSubject = BehaviorSubject.create<PlaybackState2>()
    private val durationSubject = PublishSubject.create<Long>()
    private val positionSubject = PublishSubject.create<Long>()
    private val errorSubject = PublishSubject.create<PlayerException>()

    /**
     * BUFFER keeps every state for slow consumers, and distinctUntilChanged drops consecutive
     * repeats, so states A, A, B reach subscribers as A, B.
     */
    private val stateStates = stateSubject.toFlowable(BackpressureStrategy.BUFFER)
        .distinctUntilChanged()
    private val durationStates = durationSubject.toFlowable(BackpressureStrategy.LATEST)
        .distinctUntilChanged()
    /**
     * Positions 1000, 1000, 1500 reach subscribers as 1000, 1500; under LATEST, a lagging consumer
     * sees only the newest pending value.
     */
    private val positionStates = positionSubject.toFlowable(BackpressureStrategy.LATEST)
        .distinctUntilChanged()
    /**
     * There is no distinctUntilChanged here, so each repeated error is delivered.
     */
    private val errorStates = errorSubject.toFlowable(BackpressureStrategy.LATEST)

    override val assetStates: Flowable<PlaybackState2>
        get() = stateStates

    override val contentDuration: Flowable<Long>
        get() = durationStates

    override val playbackPosition: Flowable<Long>
        get() = positionStates

    override val playerError: Flowable<PlayerException>
        get() = errorStates

    private var player: VideoPlayer? = null
    private var playerDisposable: Disposable? = null

    private fun initPlayer(): VideoPlayer? {
        var vp = player
        if (vp == null) {
            try {
                vp = playerFactory.createPlayer()
                player = vp
                // Cuts forwarding from any earlier player before subscribing to the new one.
                playerDisposable?.dispose()
                playerDisposable = subscribeToPlayer(vp)
            } catch (t: Throwable) {
                LogShortcuts.report(t)
                errorSubject.onNext(
                    PlayerInitException(
                        "[VideoPlayerController.initPlayer] failed", t
                    )
                )
                // player stays null, so the next command tries creation again.
                vp = null
            }
        }
        return vp
    }

    private fun subscribeToPlayer(player: VideoPlayer): CompositeDisposable {
        return CompositeDisposable(
            player.stateFlowable.subscribe { stateSubject.onNext(it) },
            player.durationFlowable.subscribe { durationSubject.onNext(it) },
            player.positionFlowable.subscribe { positionSubject.onNext(it) },
            player.playerError.subscribe { errorSubject.onNext(it) }
        )
    }

    override fun release() {
        // Nulling the field makes the next command create a fresh player; the subjects and their
        // subscribers are kept.
        player?.release()
        player = null
        playerDisposable?.dispose()
    }

    override fun load(asset: MediaAsset) {
        initPlayer()?.prepareHls(asset)
    }

    override fun preload(asset: MediaAsset) {
        initPlayer()?.playHls(asset)
    }

    override fun unload(asset: MediaAsset) {
        initPlayer()?.prepareProgressive(asset)
    }

    override fun clear(asset: MediaAsset) {
        initPlayer()?.prepareLooping(asset)
    }

    override fun setVideoView(videoView: VideoPlayerUi) {
        try {
            initPlayer()?.attachPlayerView(videoView)
        } catch (ex: Exception) {
            Log2.error("VideoPlayerController", ex, "Exception when trying to set preview video view for tile")
        }
    }

    override fun pause() {
        // Even pause creates a player if none exists, since it goes through initPlayer.
        initPlayer()?.pause()
    }

    override fun resume() {
        try {
            initPlayer()?.resume()
        } catch (ex: Exception) {
            Log2.error("VideoPlayerController", ex, "Exception when trying to resume video tile preview")
        }
    }

    override fun seekTo(position: Long) {
        initPlayer()?.seekTo(position)
    }

    override fun setVolume(volume: Float) {
        initPlayer()?.setVolume(volume)
    }

    override fun stop() {
        try {
            initPlayer()?.stop()
        } catch (ex: Exception) {
            Log2.error(
                "VideoPlayerController", ex, "Exception when trying to stop video tile preview"
            )
        }
    }

}
