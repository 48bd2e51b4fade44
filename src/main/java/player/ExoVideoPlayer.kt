/*
 * Wraps a SimpleExoPlayer behind VideoPlayer: init builds a muted player and turns four Rx
 * subjects into the Flowables callers observe. Each prepare or play call gets an HLS, progressive
 * or looping source from the shared MediaSourceFactory, prepares the player with it and registers
 * the lazily built PlayerListener. That listener maps ExoPlayer states to PlaybackState2, polls
 * duration and position every 500 ms while buffering or ready, and turns ExoPlaybackException
 * types into PlayerException subclasses. After release() the prepare methods do nothing, because
 * the context is null, and playHls throws.
 */
package player

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.brilelix.uicvideoplayer.model.PlayerException
import com.brilelix.uicvideoplayer.model.PlayerRemoteException
import com.brilelix.uicvideoplayer.model.PlayerRendererException
import com.brilelix.uicvideoplayer.model.PlayerSourceException
import com.brilelix.uicvideoplayer.model.PlayerUnexpectedException
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView
import com.brilelix.uicvideoplayer.ui.VideoPlayerUi
import com.nbcu.tve.bravotv.androidtv.R.string as AppResources
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import media.MediaAsset
import media.PlaybackState2
import java.util.concurrent.TimeUnit

/**
 * Properties are initialized in declaration order and init is at the end, so every field it
 * assigns is set before any method can run.
 */
class ExoVideoPlayer(context: Context) : VideoPlayer {

    companion object {
        /**
         * Shared by all instances; it holds no fields, so each call builds fresh data source
         * factories.
         */
        private val mediaSourceFactory = MediaSourceFactory()
    }

    /**
     * Nullable so release() can drop it; the prepare methods return silently once it is null.
     */
    private var context: Context? = context
    private var playerView: ExoPlayerVideoView? = null

    private val exoPlayer: SimpleExoPlayer

    override fun prepareHls(asset: MediaAsset) {
        if (context != null) {
            val mediaSource = mediaSourceFactory.createHlsSource(context, asset)
            exoPlayer.prepare(mediaSource)
            // The same lazy listener instance is passed on every prepare or play call.
            exoPlayer.addListener(listener)
        }
    }

    /**
     * Unlike prepareHls it skips the context check, so after release() the factory throws
     * IllegalStateException; otherwise it prepares and then sets playWhenReady through resume().
     */
    override fun playHls(asset: MediaAsset) {
        val mediaSource = mediaSourceFactory.createHlsSource(context, asset)
        exoPlayer.prepare(mediaSource)
        exoPlayer.addListener(listener)
        resume()
    }

    override fun prepareProgressive(asset: MediaAsset) {
        if (context != null) {
            val mediaSource = mediaSourceFactory.createProgressiveSource(context, asset)
            exoPlayer.prepare(mediaSource)
            exoPlayer.addListener(listener)
        }
    }

    /**
     * The one-argument LoopingMediaSource repeats the progressive source indefinitely instead of
     * ending.
     */
    override fun prepareLooping(asset: MediaAsset) {
        if (context != null) {
            val mediaSource = mediaSourceFactory.createLoopingSource(context, asset)
            exoPlayer.prepare(mediaSource)
            exoPlayer.addListener(listener)
        }
    }

    /**
     * A BehaviorSubject, so a new stateFlowable subscriber gets the latest state at once; the
     * other three are PublishSubjects and deliver only later values.
     */
    private val stateSubject: BehaviorSubject<PlaybackState2>
    private val durationSubject: PublishSubject<Long>
    private val positionSubject: PublishSubject<Long>
    private val errorSubject: PublishSubject<PlayerException>

    override val stateFlowable: Flowable<PlaybackState2>
    override val durationFlowable: Flowable<Long>
    override val positionFlowable: Flowable<Long>

    private val errorFlowable: Flowable<PlayerException>

    /**
     * The listener's poller reads playbackState, duration and contentPosition through this getter.
     */
    val player: SimpleExoPlayer
        get() {
            return exoPlayer
        }

    /**
     * Any VideoPlayerUi other than ExoPlayerVideoView throws IllegalArgumentException and leaves
     * the current view unchanged.
     */
    override fun attachPlayerView(playerView: VideoPlayerUi) {
        if (playerView is ExoPlayerVideoView) {
            this.playerView = playerView
            this.playerView?.setPlayer(this)
        } else {
            throw IllegalArgumentException("ExoPlayer implementation needs a VideoView instance")
        }
    }

    override val playerError: Flowable<PlayerException>
        get() = errorFlowable

    override fun pause() {
        // Clearing playWhenReady keeps the player prepared; a ready player is then mapped to
        // READY_TO_PLAY instead of PLAYING.
        exoPlayer.playWhenReady = false
    }

    override fun resume() {
        exoPlayer.playWhenReady = true
    }

    override fun seekTo(position: Long) {
        exoPlayer.seekTo(position)
    }

    override fun setVolume(volume: Float) {
        exoPlayer.volume = volume
    }

    override fun stop() {
        exoPlayer.stop()
    }

    /**
     * Pushes IDLE to stateSubject directly instead of waiting for a listener callback, then stops
     * and releases the player and detaches the view before the references are cleared.
     */
    override fun release() {
        stateSubject.onNext(PlaybackState2.IDLE)
        exoPlayer.stop()
        exoPlayer.release()
        playerView?.setPlayer(null)
        playerView = null
        context = null

    }

    /**
     * Lazy, so the inner PlayerListener is built on the first prepare or play call, after init has
     * assigned the subjects it writes to.
     */
    private val listener: Player.Listener by lazy { PlayerListener() }

    private inner class PlayerListener : DefaultPlayerListener() {

        /**
         * Null until the first BUFFERING or READY callback; it stays set after the poller
         * completes, and disposing a finished subscription does nothing.
         */
        private var positionPoller: Disposable? = null


        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)

            // Only ExoPlaybackException is mapped; any other PlaybackException is logged by super
            // but never reaches errorSubject.
            if (error is ExoPlaybackException) {
                // TYPE_UNEXPECTED and any type not listed both become PlayerUnexpectedException.
                val playerException: PlayerException = when (error.type) {
                    ExoPlaybackException.TYPE_REMOTE -> {
                        PlayerRemoteException(error)
                    }
                    ExoPlaybackException.TYPE_RENDERER -> {
                        PlayerRendererException(error)
                    }
                    ExoPlaybackException.TYPE_SOURCE -> {
                        PlayerSourceException(error)
                    }
                    ExoPlaybackException.TYPE_UNEXPECTED -> {
                        PlayerUnexpectedException(error)
                    }
                    else -> {
                        PlayerUnexpectedException(error)
                    }
                }
                errorSubject.onNext(playerException)
            }
        }

        /**
         * Only STATE_BUFFERING and STATE_READY start the 500 ms poller; each such callback disposes
         * the previous one before starting another, which stops itself once the player reports
         * ENDED or IDLE.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            val state = when (playbackState) {
                Player.STATE_BUFFERING,
                Player.STATE_READY -> {
                    // Publishes duration and position every 500 ms until playback ends or goes idle
                    positionPoller?.dispose()
                    // interval ticks on the computation scheduler, and observeOn moves the player
                    // reads to the main thread, where ExoPlayer expects to be called;
                    // onBackpressureDrop discards ticks the main thread has not yet taken.
                    positionPoller = Flowable.interval(500, TimeUnit.MILLISECONDS)
                        .onBackpressureDrop()
                        .map { it }
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil {
                            // takeUntil passes each tick on before testing it, so the tick that
                            // sees ENDED or IDLE still publishes one last duration and position
                            // before completing.
                            player.playbackState == Player.STATE_ENDED
                                    || player.playbackState == Player.STATE_IDLE
                        }
                        .subscribe {
                            // Duration is C.TIME_UNSET while ExoPlayer does not know it yet, and
                            // contentPosition leaves out time spent in ads.
                            durationSubject.onNext(player.duration)
                            positionSubject.onNext(player.contentPosition)
                        }

                    // For example, STATE_READY with playWhenReady true gives PLAYING, and with
                    // false gives READY_TO_PLAY; STATE_BUFFERING gives BUFFERING whatever
                    // playWhenReady is.
                    if (playbackState == Player.STATE_BUFFERING) {
                        PlaybackState2.BUFFERING
                    } else if (playWhenReady) {
                        PlaybackState2.PLAYING
                    } else {
                        PlaybackState2.READY_TO_PLAY
                    }
                }

                // The last published duration and position stay as they are here; the poller
                // completes on its next tick.
                Player.STATE_ENDED -> PlaybackState2.ENDED

                else -> {
                    // Among ExoPlayer's four states only STATE_IDLE reaches this branch; the zeros
                    // reset what observers show for duration and position.
                    durationSubject.onNext(0)
                    positionSubject.onNext(0)
                    PlaybackState2.IDLE
                }
            }

            stateSubject.onNext(state)
        }
    }

    /**
     * Each create method throws IllegalStateException on a null context and builds its user agent
     * from the app name string through Util.getUserAgent.
     */
    private class MediaSourceFactory {

        fun createHlsSource(context: Context?, asset: MediaAsset): HlsMediaSource {
            if (context == null) throw IllegalStateException("context should not be null")

            val userAgent =
                Util.getUserAgent(context, context.getString(AppResources.app_name))

            // The HLS path sets default connect and read timeouts and allows cross-protocol
            // redirects, so a redirect from http to https or back is followed.
            val httpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
                setUserAgent(userAgent)
                setTransferListener(null)
                setConnectTimeoutMs(DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS)
                setReadTimeoutMs(DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS)
                setAllowCrossProtocolRedirects(true)
            }

            // DefaultDataSourceFactory serves local URIs such as files and assets itself and hands
            // http(s) URIs to the factory above.
            val defaultDataSourceFactory = DefaultDataSourceFactory(context, null, httpDataSourceFactory)
            return HlsMediaSource.Factory(defaultDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(asset.uri))
        }

        fun createLoopingSource(context: Context?, asset: MediaAsset): MediaSource {

            if (context == null) throw IllegalStateException("context should not be null")

            val userAgent =
                Util.getUserAgent(context, context.getString(AppResources.app_name))

            // Unlike the HLS path, no timeouts or redirect settings are given here, only the user
            // agent.
            val mediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(context, userAgent)
            ).createMediaSource(MediaItem.fromUri(asset.uri))

            return LoopingMediaSource(mediaSource)
        }

        fun createProgressiveSource(context: Context?, asset: MediaAsset): MediaSource {

            if (context == null) throw IllegalStateException("context should not be null")

            val userAgent =
                Util.getUserAgent(context, context.getString(AppResources.app_name))

            val mediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(context, userAgent)
            ).createMediaSource(MediaItem.fromUri(asset.uri))

            return mediaSource
        }
    }

    init {
        // The track selector and renderers factory both use their default settings.
        val trackSelector = DefaultTrackSelector(context)
        val renderersFactory = DefaultRenderersFactory(context)

        exoPlayer = SimpleExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .build()

        // Every new player starts muted, so audio is heard only after setVolume.
        exoPlayer.volume = 0f

        stateSubject = BehaviorSubject.create()
        durationSubject = PublishSubject.create()
        positionSubject = PublishSubject.create()
        errorSubject = PublishSubject.create()

        // State buffers every emission under backpressure so no transition is lost; duration,
        // position and errors keep only the newest value when a subscriber lags.
        stateFlowable = stateSubject.toFlowable(BackpressureStrategy.BUFFER)
        durationFlowable = durationSubject.toFlowable(BackpressureStrategy.LATEST)
        positionFlowable = positionSubject.toFlowable(BackpressureStrategy.LATEST)
        errorFlowable = errorSubject.toFlowable(BackpressureStrategy.LATEST)

    }
}
