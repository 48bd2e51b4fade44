/*
 * Drives a marketing module's video preview. When a call-to-action button has focus and previews
 * are enabled, it binds the player to the module's video view, loads the preview and resumes it
 * after a one-second delay. Losing focus, a nonzero pin, the video ending or previews being
 * disabled stops the player and brings the still image back. The player's state, duration and
 * position streams are observed on the UI scheduler, and their subscriptions go into one shared
 * container that every stop clears. Focus also recolors the CTA buttons and drives the gradient
 * background, and analytics record each of these transitions.
 */
package app.marketing

import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter
import com.nbcu.tve.bravotv.androidtv.R
import app.databinding2.MarketingModuleBinding
import ui2.idName
import java.util.concurrent.TimeUnit
import kk.AnimationHelper
import marketing.MarketingModule
import sl.DisposableContainer
import app.player.controller.PlayerController
import io.reactivex.Completable
import io.reactivex.Scheduler
import marketing2.MarketingModuleSection
import vt.MediaAsset
import vt.PlaybackState2
import app.focus3.FocusScaleListener
import ya.AnalyticsManager

/**
 * Controls the video preview playback of a marketing module.
 */
internal class MarketingPreviewPresenter(
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    private val analyticsManager: AnalyticsManager,
    private val binding: MarketingModuleBinding,
    private val marketingModule: MarketingModule,
    private val section: MarketingModuleSection,
    private val playerController: () -> PlayerController?,
    private val uiScheduler: Scheduler,
    private val isMarketingPreviewEnabled: () -> Boolean,
    private val isMarketingAudioEnabled: () -> Boolean
) : FocusScaleListener(SCALE_VALUE) {
    /**
     * Holds the playback subscriptions under numbered keys: 1 for state, 2 for duration, 3 for
     * position and 4 for the delayed resume; stopAndHide clears all of them together.
     */
    private val disposables = DisposableContainer()

    /**
     * Makes the image visible as the animation starts, so the fade-in can be seen even when the
     * view was gone.
     */
    private val fadeInAnimation = AnimationHelper.fadeIn(
        duration = ANIM_DURATION_FADE_IN,
        onStart = { binding.mainImageView.isVisible = true }
    )

    /**
     * Hides the image only after the 200 ms fade finishes, so the frame stays on screen during the
     * fade.
     */
    private val fadeOutAnimation = AnimationHelper.fadeOut(
        duration = ANIM_DURATION_FADE_OUT,
        onEnd = { binding.mainImageView.isVisible = false }
    )

    init {
        binding.ctaButtons.primaryCtaBtn.setupBackground(marketingModule.primaryCta.color)
        // Each button starts with its own color; focus changes then repaint the affected button.
        binding.ctaButtons.secondaryCtaBtn.setupBackground(marketingModule.secondaryCta.color)

        // Handles a CTA that already has focus when the presenter is built, since no focus
        // callback would report it.
        playIfFocused()
        observeFocusChanges()
    }

    private fun playIfFocused() {
        if (isMarketingPreviewEnabled()) {
            val isCtaFocused = binding.ctaButtons.primaryCtaBtn.isFocused || binding.ctaButtons.secondaryCtaBtn.isFocused
            if (isCtaFocused) {
                startPlayback()
            }
        }
    }

    fun stopPlayback() {
        stopAndHide()
    }

    private fun stopAndHide() {
        disposables.clear()
        // Unmutes the player before stopping it, so a preview played without audio does not leave
        // the player muted.
        playerController()?.mute(false)
        playerController()?.stop()
        // This call brings the still image back with a fade-in, and only does so when the image is
        // gone.
        binding.mainImageView.fadeOutView()
    }

    /**
     * Start/Restart video playback.
     */
    fun startPlayback() {
        playerController()?.setVideoView(binding.playerVideoView)
        playerController()?.mute(!isMarketingAudioEnabled())
        observePlaybackState()
        observeContentDuration()
        observePlaybackPosition()
        playerController()?.load(MediaAsset(marketingModule.mainPreview))
        // Playback resumes one second after the load, on the UI scheduler, and the resumed event
        // is tracked at that same moment.
        val d = Completable.timer(1000, TimeUnit.MILLISECONDS, uiScheduler)
            .subscribe {
                playerController()?.resume()
                analyticsManager.trackResumed(section)
            }
        disposables.add(4, d)
    }

    override fun onFocusStateChanged(focused: Boolean) {
        // With previews disabled, any focus change only stops playback, and neither the shown nor
        // the hidden event is sent.
        if (!isMarketingPreviewEnabled()) {
            stopAndHide()
            return
        }
        if (focused) {
            // Only the gained-focus branch updates the gradient, so hasFocus is always true here.
            updateGradientBackground(focused)
            startPlayback()
            analyticsManager.trackShown(section)
        } else {
            stopAndHide()
            analyticsManager.trackHidden(section)
        }
    }

    private fun updateGradientBackground(hasFocus: Boolean) {
        GradientBackgroundTransitionBindingAdapter.bindGradientBackgroundEvent(
            binding.marketingSection,
            gradientBackgroundEvent,
            hasFocus,
            marketingModule.gradient.start,
            marketingModule.gradient.end
        )
    }

    /**
     *  Observe [View] focus changes.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)
        // Focus swaps the colors: a focused primary button takes the secondary CTA color and a
        // focused secondary button takes the primary one. Unfocused, each button returns to its
        // own color. Any other view id throws, so only the two CTA buttons may use this listener.
        // Example: focusing the secondary button paints it with primaryCta.color at alpha 1;
        // leaving it restores secondaryCta.color at alpha 0.7.
        val backgroundColor = when (v.id) {
            R.id.primaryCtaBtn -> if (hasFocus) {
                marketingModule.secondaryCta.color
            } else {
                marketingModule.primaryCta.color
            }
            R.id.secondaryCtaBtn -> if (hasFocus) {
                marketingModule.primaryCta.color
            } else {
                marketingModule.secondaryCta.color
            }
            else -> error("unexpected view: ${v.idName()}")
        }
        v.setupBackground(backgroundColor)
        v.alpha = if (hasFocus) 1f else 0.7f
    }

    private fun ImageView.fadeOutView() {
        // Runs the fade-in only while the image is gone, so repeated stops do not restart the
        // animation on an image already shown.
        if (isGone) {
            clearAnimation()
            startAnimation(fadeInAnimation)
        }
    }

    private fun ImageView.fadeInView() {
        // Starts the fade-out only while the image is visible; it is called once the player
        // reports PLAYING.
        if (isVisible) {
            clearAnimation()
            startAnimation(fadeOutAnimation)
        }
    }

    /**
     * Observes Video playback state.
     */
    private fun observePlaybackState() {
        playerController()?.assetStates
            ?.distinctUntilChanged()
            ?.observeOn(uiScheduler)
            ?.subscribe {
                when (it) {
                    PlaybackState2.PLAYING -> binding.mainImageView.fadeInView()
                    // A preview that ends by itself is handled like a lost focus: the player stops
                    // and the image returns, but no hidden event is tracked.
                    PlaybackState2.ENDED -> stopAndHide()
                    else -> Unit
                }
            }
            ?.let { disposables.add(1, it) }
    }

    /**
     * Track the video duration analytics.
     */
    private fun observeContentDuration() {
        playerController()?.contentDuration
            ?.observeOn(uiScheduler)
            ?.subscribe(analyticsManager::trackContentDuration)
            ?.let { disposables.add(2, it) }
    }

    /**
     * Track the video playback progress analytics.
     */
    private fun observePlaybackPosition() {
        playerController()?.playbackPosition
            ?.observeOn(uiScheduler)
            ?.subscribe(analyticsManager::trackPlaybackPosition)
            ?.let { disposables.add(3, it) }
    }

    private fun observeFocusChanges() {
        // A pin of zero with a CTA focused restarts the preview when previews are enabled; any other
        // pin with a CTA focused stops it. Without a focused CTA, pin changes do nothing.
        binding.marketingSection.setPinListener { pin ->
            val shouldPlay = binding.ctaButtons.primaryCtaBtn.isFocused || binding.ctaButtons.secondaryCtaBtn.isFocused
            when {
                pin != 0 && shouldPlay -> stopAndHide()
                pin == 0 && shouldPlay && isMarketingPreviewEnabled() -> startPlayback()
            }
        }
    }

    companion object {
        private const val SCALE_VALUE = 1.057f
        private const val ANIM_DURATION_FADE_IN = 200L
        private const val ANIM_DURATION_FADE_OUT = 200L
    }
}
