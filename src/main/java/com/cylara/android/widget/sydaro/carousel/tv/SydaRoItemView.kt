/*
 * Shows a single TV carousel slide. It pushes a LeadItemState's content into the background image,
 * content selector, brand, call-to-action button and preview view. The carousel keeps two of these
 * slides: it calls setItem on the incoming one and reset on the outgoing one. The setters pass the
 * CTA listener and the preview's enabled flag, coordinator and key on to the child views. Whenever
 * the slide turns VISIBLE from another state, its content frame slides in.
 */
package com.cylara.android.widget.sydaro.carousel.tv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.sydaro.databinding.SydaRoItemBinding
import app.logging.Log2
import kotlin.LazyThreadSafetyMode.NONE
import tv.focus.toFocusName
import gardatix.coordinator.Coordinator

class SydaRoItemView : FrameLayout {
    private val bindingLazy = lazy(NONE) {
        SydaRoItemBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding: SydaRoItemBinding
        get() = bindingLazy.value

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    fun reset() {
        with(binding) {
            // Passes null for both the preview source and the tag. The carousel calls this on a
            // slide that is leaving, and whenever playback is cancelled.
            gardatixView.setPreview(null, null)
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        Log2.debug("SydaRoView", "[focusSearch] direction: %s", toFocusName(direction))
        // This only logs the direction; the default search still picks the target.
        return super.focusSearch(focused, direction)
    }

    internal fun setItem(item: LeadItemState) {
        with(binding) {
            Log2.debug("SydaRoView", "[setItem] item: %s", item)
            backgroundImage.loadImage(item.content.backgroundImageUrl)
            contentSelector.setContent(item.content.content)
            brandView.setBrand(item.content.description)
            // The button receives whether the carousel held focus when this slide was bound.
            ctaButton.setCta(item.content.cta, item.hasFocus)
            // The preview gets the item's background preview and its tag together.
            gardatixView.setPreview(
                item.content.backgroundPreview,
                item.content.tag,
            )
        }
    }

    fun setOnCtaClickListener(listener: View.OnClickListener?) {
        with(binding.ctaButton) {
            setOnClickListener(listener)
        }
    }

    fun setOnCtaFocusChange(listener: View.OnClickListener?) {
        with(binding.ctaButton) {
            setOnClickListener(listener)
        }
    }

    fun setVideoPreviewEnabled(enabled: Boolean) {
        with(binding.gardatixView) {
            videoPreviewEnabled = enabled
        }
    }

    fun setGardatixCoordinator(coordinator: Coordinator?) {
        with(binding.gardatixView) {
            gardatixCoordinator = coordinator
        }
    }

    fun setGardatixKey(key: String?) {
        with(binding.gardatixView) {
            gardatixKey = key
        }
    }

    override fun setVisibility(visibility: Int) {
        // The old state is read before super changes it, so the slide-in runs only on a real
        // switch. INVISIBLE to VISIBLE slides in; VISIBLE to VISIBLE does not. The carousel's
        // fadeIn sets isVisible, which lands here, so every incoming slide also slides its content
        // in.
        val isCurrentlyVisible = this.visibility == VISIBLE
        super.setVisibility(visibility)
        if (!isCurrentlyVisible && visibility == VISIBLE) {
            binding.contentFrame.slideIn()
        }
    }
}
