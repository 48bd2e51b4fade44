package com.cylara.android.widget.sydaro.carousel.tv.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.device.isTv
import app.sydaro.databinding.SydaRoVideoBinding
import app.logging.Log2
import disposables.DisposableContainer
import io.reactivex.Completable
import gardatix.coordinator.Coordinator
import playback.PlaybackState2
import io.reactivex.android.schedulers.AndroidSchedulers
import app.analytics.video.VideoPreviewAnalytics
import java.util.concurrent.TimeUnit

/**
 * A view containing a video player for the Dynamic Lead Carousel
 */
internal class SydaRoGardatixView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private val binding: SydaRoVideoBinding by lazy(LazyThreadSafetyMode.NONE) {
        SydaRoVideoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val disposables = DisposableContainer()

    private val scheduler = AndroidSchedulers.mainThread()

    /** When false we hide video */
    var videoPreviewEnabled = false
        set(value) {
            Log2.verbose(TAG, "[setVideoPreviewEnabled] videoPreviewEnabled: %s", value)
            field = value
        }

    /** When true the video is played only once */
    private var loopingDisabled = true

    /** When true we play videos in high-resolution */
    var videoHighRes = true
        set(value) {
            Log2.verbose(TAG, "[setVideoHighRes] isHighRes: %s", value)
            field = value
        }

    /** Reference to a analytics for the content */
    private var analytics: Any? = null

    /** Reference to the gardatix coordinator for this view */
    var gardatixCoordinator: Coordinator? = null
        set(value) {
            Log2.verbose(TAG, "[setGardatixCoordinator] gardatixCoordinator: %s", value)
            field = value
        }

    /** The gardatix global key for this view */
    var gardatixKey: String? = null
        set(value) {
            Log2.verbose(TAG, "[setGardatixKey] gardatixKey: %s", value)
            field = value
        }

    /** The gardatix id of the current preview */
    private var gardatixId: String? = null

    private var playerState = PlaybackState2.IDLE

    /**
     * Allows code outside this class to begin playback of a video preview for the specified content
     */
    fun setPreview(gardatixId: String?, analytics: Any?) {

        // Comparing against the stored id means a repeated call, including null after null, keeps
        // the current preview running and does not reset it.
        if (this.gardatixId == gardatixId) {
            // same content as before, keep the current preview running
            Log2.verbose(TAG, "[setPreview] rejected (duplicate id): '%s'", gardatixId)
            return
        } else {
            Log2.warn(TAG, "[setPreview] gardatixId: %s, analytics: %s", gardatixId, analytics)
            this.gardatixId = gardatixId
            this.analytics = analytics
        }

        // Subscriptions and visuals are cleared and the player stopped before the enabled check,
        // so disabling previews still stops whatever was playing.
        reset()
        stopPlayer()

        if (!videoPreviewEnabled) {
            Log2.verbose(TAG, "[setPreview] rejected (preview disabled): '%s'", gardatixId)
            return
        }

        playVideo(gardatixId)
    }

    /**
     * Starts a gardatix video preview for the specified gardatix content id
     */
    private fun playVideo(gardatixId: String?) {

        if (gardatixId.isNullOrEmpty()) {
            Log2.trace(TAG, "[playVideo] rejected (gardatixId is empty/null)")
            return
        }

        // Without a coordinator the stored id is kept, but nothing plays until setPreview is
        // called with a different id.
        val coordinator: Coordinator = gardatixCoordinator ?: run {
            Log2.trace(TAG, "[playVideo] rejected (gardatixCoordinator is null)")
            return
        }

        // without a response for this id yet, request it first and retry afterwards
        val response = coordinator.getResponse(gardatixId) ?: run {
            Log2.trace(TAG, "[playVideo] rejected (no gardatixResponse found): %s", gardatixId)
            requestGardatixVideo(coordinator, gardatixId)
            return
        }

        Log2.debug(
            TAG,
            "[playVideo] gardatixId: %s, isHighRes: %s, isLoopingDisabled: %s",
            gardatixId,
            videoHighRes,
            loopingDisabled
        )

        // The argument depends only on whether the device is a TV: 1 on TV, 4 otherwise.
        binding.videoView.setResizeMode(
            if (context.isTv) {
                1
            } else {
                4
            }
        )

        val videoAnalytics = analytics as? VideoPreviewAnalytics

        // Observers are attached before preparePreview so no state change or error raised while
        // preparing is missed.
        observePlayerState(coordinator, gardatixId)

        observePlayerError(coordinator, gardatixId)

        coordinator.preparePreview(
            gardatixResponse = response,
            analytics = videoAnalytics,
            shellView = binding.videoView,
            highquality = videoHighRes,
            disableLooping = loopingDisabled
        )

        // The player is held paused after preparing; playback resumes only via schedulePlay once
        // READY_TO_PLAY arrives.
        coordinator.pausePlayer()
    }

    /**
     * Tells the video coordinator to make requests for the specified gardatix content id
     */
    private fun requestGardatixVideo(coordinator: Coordinator, gardatixId: String) {
        coordinator.addRequest(gardatixId)
        // Keyed slot 1 holds the pending request; reset clears it, so a newer preview or hiding
        // the view cancels a retry in flight.
        disposables.add(
            1,
            Completable.timer(1000, TimeUnit.MILLISECONDS)
                .concatWith(coordinator.postRequestsRx(clearCache = false))
                .subscribe(
                    {
                        Log2.debug(TAG, "[requestGardatixVideo] succeed: %s", gardatixId)
                        playVideo(gardatixId)
                    },
                    {
                        Log2.info(TAG, "[requestGardatixVideo] failed: %s, error: %s", gardatixId, it)
                    })
        )
    }

    private fun observePlayerState(coordinator: Coordinator, gardatixId: String) {
        disposables.add(
            2,
            coordinator.getPlayerStateStream()
                .subscribe { newPlayerState ->
                    Log2.debug(
                        TAG, "[observePlayerState] playerState(%s): %s <= %s",
                        gardatixId, newPlayerState, playerState
                    )
                    when (newPlayerState) {
                        // Each READY_TO_PLAY schedules a fresh delayed resume in slot 4, replacing
                        // a pending one if the container swaps entries by key.
                        PlaybackState2.READY_TO_PLAY -> schedulePlay(coordinator)
                        PlaybackState2.PLAYING -> fadeIn()
                        PlaybackState2.ENDED -> {
                            // ENDED clears subscriptions, including this one, so no later states
                            // are handled until a new preview is prepared.
                            reset()
                            coordinator.stopPlayer()
                        }
                        else -> Unit
                    }
                    // playerState is updated after handling, so the log above shows the transition
                    // from the previous state.
                    playerState = newPlayerState
                }
        )
    }

    private fun observePlayerError(coordinator: Coordinator, gardatixId: String) {
        disposables.add(
            3,
            coordinator.getPlayerError2().subscribe {
                Log2.debug(TAG, "[observePlayerError] playerError(%s): %s", gardatixId, it)
                // Any player error releases the player; the view stays hidden at alpha 0 because
                // fadeIn never runs.
                coordinator.releasePlayer()
            }
        )
    }

    /**
     * Resumes the player a short time after the video is ready to play
     */
    private fun schedulePlay(coordinator: Coordinator) {
        Log2.debug(TAG, "[schedulePlay] no args")
        disposables.add(
            4,
            scheduler.scheduleDirect(
                {
                    Log2.verbose(TAG, "[schedulePlay] triggered")
                    // Resuming 1000 ms after READY_TO_PLAY delays playback; reset cancels this if
                    // the preview changes first.
                    coordinator.resumePlayer()
                },
                1000, TimeUnit.MILLISECONDS
            )
        )
    }

    /**
     * Fades the video and its gradients in once the video starts playing
     */
    private fun fadeIn() {
        Log2.verbose(TAG, "[fadeIn] gardatixId: '%s'", gardatixId)
        val fadeInAnimation: Animation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 500
        }
        // The gradients must be made visible before their animations start; reset hides them
        // again.
        binding.overlayTop.isVisible = true
        binding.overlayBottom.isVisible = true
        binding.overlayTop.startAnimation(fadeInAnimation)
        binding.overlayBottom.startAnimation(fadeInAnimation)
        // The video fades in over 400 ms after a 200 ms delay, finishing at 600 ms, just after the
        // 500 ms gradient fade.
        binding.videoView.animate()
            .alpha(1f)
            .setStartDelay(200)
            .setDuration(400)
            .start()
    }

    /**
     * Reset the transient state of the video preview view.
     * When we load a new preview video we'll want to reset
     * to a similar state to scrolling up or down.
     *
     * Note: We only want to reset the play state, we should
     * leave the containing [gardatixId] and [analytics] untouched.
     */
    private fun reset() {
        Log2.verbose(TAG, "[reset] gardatixId: '%s'", gardatixId)
        // Clearing the container cancels pending requests, scheduled resumes and state or error
        // observers together.
        disposables.clear()
        binding.overlayTop.isVisible = false
        binding.overlayBottom.isVisible = false
        binding.videoView.alpha = 0f
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Log2.verbose(TAG, "[onVisibilityChanged] visibility(%s): %s, changedView: %s",
            visibility, visibility == 0, changedView)
        // Hiding the view clears subscriptions and visuals, stops the player if this view still
        // has a preview and forgets gardatixId, so setPreview with the same id afterwards starts
        // the preview again.
        if (visibility != View.VISIBLE) {
            reset()
            if (gardatixId != null) stopPlayer()
            gardatixId = null
        }
    }

    private fun stopPlayer() {
        val coordinator = gardatixCoordinator ?: run {
            Log2.trace(TAG, "[stopPlayer] rejected (gardatixCoordinator is null): %s", gardatixId)
            return
        }
        Log2.verbose(TAG, "[stopPlayer] gardatixId: '%s'", gardatixId)
        coordinator.stopPlayer()
    }

    private companion object {
        const val TAG = "SydaRoGardatixView"
    }
}
