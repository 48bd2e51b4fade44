/*
 * Binds one premium shelf card and ties its preview video, autoscroll and fades to focus. Gaining
 * focus on focusView starts the autoscroller and the preview and passes the item's gradient to
 * gradientBinder; losing focus cancels the autoscroller, stops the preview and fades out the
 * gradient and content. Content fades in when the shelf appears, or when the shelf reports full
 * occupancy while the card is focused, with lastShelfPercent preventing repeats. For a focused
 * card, window visibility changes pause or resume the preview and autoscroll, and clicks on
 * focusView pass the adapter position to every listener.
 */
package app.weltara

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsManager
import app.analytics.video.VideoPreviewAnalytics
import app.core.manager.LaunchDarklyManager2
import app.logging.Log2
import app.talritor.GradientColor
import app.talritor.TalriTorItem
import app.res.DimenIds
import app.res.LayoutIds
import binding4.GardatixBindingAdapter
import premiumtv.databinding.PremiumItemTvBinding
import ui.animation.createAnimationSet
import ui.animation.fadeIn
import ui.animation.fadeOut
import ui.animation.translate
import ui.focus.callback.FocusListener
import util.math.clamp
import gardatix.coordinator.Coordinator

/**
 * [RecyclerView.ViewHolder] for a TV premium shelf item.
 *
 * @property binding associated layout binding.
 * @property gardatixCoordinator Gardatix [Coordinator] instance.
 * @property analyticsManager Analytics instance.
 * @property onCtaClickListeners list of listeners that will be notified when the user clicks on this view.
 * @property gradientBinder receives the item's gradient when this view gains focus.
 * @property autoscroller [ShelfAutoscroller] instance.
 */
class PremiumItemViewHolder(
    val binding: PremiumItemTvBinding,
    private val gardatixCoordinator: Coordinator?,
    private val analyticsManager: AnalyticsManager,
    private val onCtaClickListeners: List<FocusListener>,
    private val gradientBinder: (GradientColor) -> Unit,
    private val autoscroller: ShelfAutoscroller
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        @LayoutRes
        private val LAYOUT = LayoutIds.adapter_section_premium_item_tv

        fun create(
            parent: ViewGroup,
            gardatixCoordinator: Coordinator?,
            analyticsManager: AnalyticsManager,
            onCtaClickListeners: List<FocusListener>,
            gradientBinder: (GradientColor) -> Unit,
            autoscroller: ShelfAutoscroller
        ): PremiumItemViewHolder {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            val binding = PremiumItemTvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PremiumItemViewHolder(
                binding, gardatixCoordinator, analyticsManager, onCtaClickListeners,
                gradientBinder, autoscroller
            )
        }
    }

    private val instanceId = counter.incrementAndGet()

    private val interpolator = FastOutSlowInInterpolator()

    /**
     * -1 lies outside the clamped 0..1 range, so the first full-occupancy report after focus
     * always counts; it is reset to -1 on focus loss.
     */
    private var lastShelfPercent: Float = -1.0f
    /**
     * Set by the focus listener; gates onShelfOccupiedPercentChanged and the window-visibility
     * handling.
     */
    private var focused: Boolean = false

    private fun startPreview() {
        launchPreview(true)
    }

    private fun stopPreview() {
        launchPreview(false)
    }

    private fun fadeInContent() {
        // Skips when the gradient is already VISIBLE, which it becomes through the fade-in
        // listener.
        if (binding.gradientView.visibility == View.VISIBLE) return

        val gradientAnimation = fadeIn(duration = 500, interpolator = interpolator, listener = {
            binding.gradientView.isVisible = true
        })
        binding.gradientView.startAnimation(gradientAnimation)

        // A tenth of the logo width: a 200 px logo makes the content slide in from 20 px to the
        // left.
        val animationValue =
            binding.focusLayout.context.resources.getDimension(DimenIds.tv_premium_logo_image_w) / 10

        // Starting 250 ms late and lasting 250 ms, the content ends together with the 500 ms
        // gradient fade.
        val fadeinAnimation = createAnimationSet(
            interpolator = interpolator,
            duration = 250,
            startOffset = 250,
            listener =  {
                binding.contentView.alpha = 1.0f
            },
            animations = *arrayOf(
                // View animations
                fadeIn(),
                translate(
                    fromXDelta = -animationValue,
                    toXDelta = 0.0f
                )
            )
        )
        binding.contentView.startAnimation(fadeinAnimation)
    }

    private fun fadeOutContent() {
        // Skips when the gradient is already GONE, for example after bind or a finished fade-out.
        if (binding.gradientView.visibility == View.GONE) return

        val gradientAnimation = fadeOut(duration = 300, interpolator = interpolator, listener = {
            binding.gradientView.isVisible = false
        })
        binding.gradientView.startAnimation(gradientAnimation)

        binding.contentView.startAnimation(fadeOut(duration = 300, interpolator = interpolator, listener = {
            binding.contentView.alpha = 0.0f
        }))
    }

    /**
     * Throws IllegalStateException if the item or its gradient is null.
     */
    private fun requireItem(): GradientColor =
        checkNotNull(binding.item?.gradient) { "binding.item must not be null" }

    /**
     * Starts/stops displaying the preview video.
     */
    private fun launchPreview(useLastPosition: Boolean) {
        // Same null rule as requireItem, applied here to the item's source tile.
        val gardatixTile = checkNotNull(binding.item?.src) { "binding.item must not be null" }
        val videoPreviewAnalytics = VideoPreviewAnalytics(
            gardatixTile.getVideoPreviewAnalyticsData(),
            gardatixTile.analyticsData.parentAnalyticsData.title,
            gardatixTile.analyticsData.parentAnalyticsData.position,
            gardatixTile.analyticsData.position,
            gardatixTile.analyticsData.parentAnalyticsData.sponsorName
        )
        // The adapter's arguments in its order: no bound response (the coordinator finds the
        // tile's), start (true) or stop (false), high-res and played once like the lead previews.
        GardatixBindingAdapter.bindGardatixPreview(
            binding.videoView,
            LaunchDarklyManager2.isPreviewVideoEnabled,
            gardatixCoordinator,
            null,
            gardatixTile,
            useLastPosition,
            true,
            true,
            binding.container,
            videoPreviewAnalytics
        )
    }

    /**
     * Binds the given [item].
     *
     * @param item [TalriTorItem] data.
     */
    fun bind(position: Int, item: TalriTorItem) {
        binding.apply {
            // executePendingBindings applies the new item at once, before the image binders below
            // read the views.
            this.item = item
            executePendingBindings()
            val itemId = item.id

            focusLayout.tag = itemId
            focusView.tag = itemId

            // Holders are recycled, so each bind resets the hidden state that the fade-ins start
            // from.
            contentView.alpha = 0.0f
            gradientView.isVisible = false

            bindLogo(item)

            // The preview and pop-out images go together; when either URL is empty, a single
            // fallback image is shown.
            if (item.popOutImage.url.isNotEmpty() && item.previewStaticImage.url.isNotEmpty()) {
                bindPreviewStaticImage(item)
                bindPopOutImage(item)
            } else {
                bindFallbackImage(item)
            }
        }
    }

    /**
     * Fades in regardless of focus.
     */
    fun onShelfAppeared() {
        fadeInContent()
    }

    fun onShelfOccupiedPercentChanged(value: Float) {
        // Acts only when focused, when percent reaches 1 and when it differs from the last handled
        // value: reports of 0.6, 1, 1 fade in once.
        val percent = value.clamp(0.0f, 1.0f)

        if (!focused || percent < 1.0f || percent == lastShelfPercent) return

        Log2.verbose(
            "TVPremiumItemAdapter", "[onShelfOccupiedPercentChanged] triggered; adapterPosition: %s",
            adapterPosition
        )

        fadeInContent()

        lastShelfPercent = percent
    }

    init {
        binding.focusView.setOnClickListener {
            // NO_POSITION means the holder has no current adapter position, so there is nothing to
            // report.
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

            // Every listener gets the same position, in list order.
            onCtaClickListeners.forEach { listener ->
                listener.onFocusMoved(adapterPosition)
            }
        }

        binding.focusView.onFocusChangeListener = object : ScaleFocusListener() {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                // super runs first, so scale and elevation change even when the position check
                // below returns.
                super.onFocusChange(v, hasFocus)

                if (adapterPosition == RecyclerView.NO_POSITION) return

                // Set before the calls below so the window-visibility listener sees the current
                // focus.
                focused = hasFocus

                if (hasFocus) {
                    autoscroller.start()
                    startPreview()
                    gradientBinder(requireItem())
                } else {
                    autoscroller.cancel()
                    stopPreview()
                    // Content fades out only on focus loss; fading in waits for onShelfAppeared or
                    // full shelf occupancy.
                    fadeOutContent()
                    lastShelfPercent = -1.0f
                }
            }
        }

        // The listener receives the window's visibility; only VISIBLE resumes a focused card's
        // preview and autoscroll, while INVISIBLE or GONE pause them.
        binding.focusLayout.viewTreeObserver.addOnWindowVisibilityChangeListener { focusDirection ->
            val isLoop = focusDirection == View.VISIBLE
            if (!focused) return@addOnWindowVisibilityChangeListener
            if (isLoop) {
                startPreview()
                autoscroller.start()
            } else {
                stopPreview()
                autoscroller.cancel()
            }
        }
    }
}
