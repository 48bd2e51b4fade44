/*
 * Plays a marketing module's preview video in the shared player while one of the section's
 * call-to-action buttons has focus and previews are enabled. startPlayback attaches the video
 * view, subscribes to player state, duration and position, and loads the asset. It then resumes
 * after a one-second delay and reports the start. All of these subscriptions and the pending
 * resume live in one DisposableContainer under keys 1 to 4. stopPlayback clears that container,
 * mutes and stops the player, and fades the artwork back in. Once the player reports PLAYING, the
 * artwork fades out. Focus changes restyle the buttons, and the layout's state listener stops or
 * restarts the preview.
 */
package app.player2

import android.view.View
import android.widget.ImageView
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter
import java.util.concurrent.TimeUnit
import view.animation.createFadeInAnimation
import view.animation.createFadeOutAnimation
import marketing.MarketingModule
import app.rx.DisposableContainer
import io.reactivex.Completable
import io.reactivex.Scheduler
import marketing2.MarketingModuleSection
import playback.MediaAsset
import playback.PlaybackState2
import app.focus3.FocusScaleListener
import ui2.idName
import analytics.AnalyticsManager
import app.res4.ResourceIds
import app.databinding7.MarketingSectionBinding
import app.player.controller.PlayerController

/**
 * playerController and both flags are functions, so every use reads the current controller and
 * setting rather than a value captured at construction.
 */
class MarketingCtaPresenter(
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    private val analyticsManager: AnalyticsManager,
    private val binding: MarketingSectionBinding,
    private val marketingModule: MarketingModule,
    private val section: MarketingModuleSection,
    private val playerController: () -> PlayerController,
    private val uiScheduler: Scheduler,
    private val isMarketingPreviewEnabled: () -> Boolean,
    private val isMarketingAudioEnabled: () -> Boolean
) : FocusScaleListener(1.057f) {
    /**
     * Keys used below: 1 player state, 2 duration, 3 progress, 4 delayed resume.
     */
    private val disposables = DisposableContainer()

    /**
     * Each animation is a single instance reused for every fade. Fade-in shows the artwork at
     * start, and fade-out sets it to GONE at the end, which is the state fadeInImage checks for.
     */
    private val fadeInAnimation = createFadeInAnimation(
            duration = 200,
            onStart = { binding.artworkView.visibility = View.VISIBLE }
    )
    private val fadeOutAnimation = createFadeOutAnimation(
            duration = 200,
            onEnd = { binding.artworkView.visibility = View.GONE }
    )

    companion object {
        private const val DELAY_PLAYBACK_TIME_MS = 1000L // 1 second
    }

    init {
        // Both buttons start with the primary color, and onFocusChange recolors them later.
        binding.actionButtons.primaryButton.applyStrokeBackground(marketingModule.primaryCta.color)
        binding.actionButtons.secondaryButton.applyStrokeBackground(marketingModule.primaryCta.color)

        // This covers a button that already has focus when the presenter is built.
        autoStartIfFocused()
        observeFocus()
    }

    fun reset() {
        stopPlayback()
    }

    fun startPlayback() {
        playerController().setVideoView(binding.videoView)
        playerController().setPlayerAudio(isMarketingAudioEnabled())

        // Subscriptions are made before load, so updates emitted while loading reach the handlers.
        subscribePlayerState()
        subscribeDuration()
        subscribeProgress()
        playerController().load(MediaAsset(marketingModule.mainPreview))

        // delays for certain time before resume call
        val disposable = Completable
            .timer(DELAY_PLAYBACK_TIME_MS, TimeUnit.MILLISECONDS, uiScheduler)
            .subscribe {
                playerController().resume()
                analyticsManager.trackPreviewStarted(section)
            }
        // Holding the timer in the container lets a stopPlayback within 1000 ms cancel it, so
        // neither resume nor the preview-started event fires.
        disposables.add(4, disposable)
    }

    private fun autoStartIfFocused() {
        if (!isMarketingPreviewEnabled()) return

        if (binding.actionButtons.primaryButton.isFocused || binding.actionButtons.secondaryButton.isFocused) {
            startPlayback()
        }
    }

    private fun stopPlayback() {
        // Clearing first disposes the state subscription, so the stop below is not handled as a
        // new player state.
        disposables.clear()
        playerController().setPlayerAudio(false)
        playerController().stop()
        // Only animates if the artwork is GONE, so repeated stops do not restart the fade.
        fadeInImage(binding.artworkView)
    }

    private fun applyGradientBackground(hasFocus: Boolean) {
        GradientBackgroundTransitionBindingAdapter.bindGradientBackground(
            binding.sectionLayout,
            gradientBackgroundEvent,
            hasFocus,
            marketingModule.gradient.start,
            marketingModule.gradient.end
        )
    }

    private fun fadeInImage(view: ImageView) {
        if (view.visibility == View.GONE) {
            view.clearAnimation()
            view.startAnimation(fadeInAnimation)
        }
    }

    private fun fadeOutImage(view: ImageView) {
        if (view.visibility == View.VISIBLE) {
            view.clearAnimation()
            view.startAnimation(fadeOutAnimation)
        }
    }

    /**
     * Subscribes to [PlayerController.getContentDuration]
     */
    private fun subscribeDuration() {
        val disposable = playerController()
            .contentDuration
            .observeOn(uiScheduler)
            .subscribe {
            analyticsManager.trackDuration(it)
        }

        disposables.add(2, disposable)
    }

    /**
     * Subscribes to [PlayerController.playbackPosition]
     */
    private fun subscribeProgress() {
        val disposable = playerController()
            .playbackPosition
            .observeOn(uiScheduler)
            .subscribe {
            analyticsManager.trackProgress(it)
        }

        disposables.add(3, disposable)
    }

    /**
     * Subscribes to [PlayerController.assetStates]
     */
    private fun subscribePlayerState() {
        val disposable = playerController()
            .assetStates
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .subscribe { state ->
            when (state) {
                PlaybackState2.PLAYING -> fadeOutImage(binding.artworkView)
                // Reaching the end stops the preview and shows the artwork again, with no replay.
                PlaybackState2.ENDED -> stopPlayback()
                else -> Unit
            }
        }

        disposables.add(1, disposable)
    }

    private fun observeFocus() {
        binding.sectionLayout.setOnStateChangedListener { state ->
            val isCtaFocused = binding.actionButtons.primaryButton.isFocused || binding.actionButtons.secondaryButton.isFocused
            // A nonzero state while a button has focus stops the preview. State 0 with a focused
            // button restarts it, but only when previews are enabled.
            if (state != 0 && isCtaFocused) {
                stopPlayback()
            } else if (state == 0 && isCtaFocused && isMarketingPreviewEnabled()) {
                startPlayback()
            }
        }
    }

    override fun onFocusStateChanged(hasFocus: Boolean) {
        // With previews disabled, every focus change just stops playback and sends no focus
        // analytics.
        if (!isMarketingPreviewEnabled()) {
            // when marketing preview is disabled
            stopPlayback()
            return
        }

        if (hasFocus) {
            // The gradient is rebound only on gaining focus, not on losing it.
            applyGradientBackground(hasFocus)
            startPlayback()
            analyticsManager.trackFocused(section)
        } else {
            stopPlayback()
            analyticsManager.trackUnfocused(section)
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)
        // A focused primary button gets the primary color and an unfocused one the secondary,
        // while the secondary button does the reverse. Any other view id throws
        // IllegalStateException.
        val color: Int = when (v.id) {
            ResourceIds.primaryCtaBtn -> if (hasFocus) marketingModule.primaryCta.color else marketingModule.secondaryCta.color
            ResourceIds.secondaryCtaBtn -> if (hasFocus) marketingModule.secondaryCta.color else marketingModule.primaryCta.color
            else -> error("unexpected view: " + v.idName())
        }

        v.applyStrokeBackground(color)
        // An unfocused button is dimmed to 70% opacity.
        v.alpha = if (hasFocus) 1f else 0.7f
    }
}
