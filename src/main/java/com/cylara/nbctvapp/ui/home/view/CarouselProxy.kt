/*
 * Forwards carousel calls to either the old `CarouselView` or the new `TvSydaRoCarousel`, chosen
 * by `PlatformInfo.isNewCarouselEnabled()`. Apart from `init`, which reads the flag once to set
 * visibility, each method re-reads the flag on every call. Some calls always reach the old
 * carousel, and some act only when the new one is enabled.
 */
package com.cylara.nbctvapp.ui.home.view

import android.view.View
import android.view.ViewPropertyAnimator
import com.cylara.android.widget.sydaro.carousel.common.model.LeadItem
import com.cylara.android.widget.sydaro.carousel.tv.TvSydaRoCarousel
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator
import com.cylara.lib.android.system.PlatformInfo
import app.logging.Log2
import app.core.manager.LaunchDarklyManager2
import com.cylara.nbctvapp.ui.carousel.CarouselView

/**
 * Proxy that delegates to either the old [CarouselView] or the new [TvSydaRoCarousel].
 */
class CarouselProxy(
    private val oldCarouselView: CarouselView,
    private val oldCarouselDotsView: View,
    private val newCarouselView: TvSydaRoCarousel,
    private val gardatixCoordinator: GardatixCoordinator?,
) {

    /**
     * Visibility is fixed here at construction. Later calls follow the flag's current value, not
     * the one read here.
     */
    init {
        val isNewCarouselEnabled = isNewCarouselEnabled()
        oldCarouselView.visibility = if (!isNewCarouselEnabled) View.VISIBLE else View.GONE
        oldCarouselDotsView.visibility = if (!isNewCarouselEnabled) View.VISIBLE else View.GONE
        newCarouselView.visibility = if (!isNewCarouselEnabled) View.GONE else View.VISIBLE
        newCarouselView.setGardatixCoordinator(gardatixCoordinator)
        // The coordinator and the video-preview setting are applied to the new carousel even when
        // it is hidden.
        newCarouselView.setVideoPreviewEnabled(LaunchDarklyManager2.isPreviewSlidesEnabled())
    }

    private fun activeCarouselView(): View {
        return if (isNewCarouselEnabled()) newCarouselView else oldCarouselView
    }

    private fun isNewCarouselEnabled(): Boolean {
        return PlatformInfo.isNewCarouselEnabled()
    }

    fun animate(): ViewPropertyAnimator {
        return activeCarouselView().animate()
    }

    fun releaseCarousel() {
        // `releaseCarousel` always calls `showNext` on the old carousel, whichever carousel is
        // active.
        oldCarouselView.showNext()
    }

    val activeView: View
        get() = activeCarouselView()

    fun hasFocus(): Boolean {
        return activeCarouselView().hasFocus()
    }

    fun requestFocus() {
        Log2.debug("ProxyCarousel", "[requestFocus] no args")
        activeCarouselView().requestFocus()
    }

    /**
     * When the old carousel is active, these items are dropped, because only the new carousel
     * accepts `LeadItem` lists.
     */
    fun setItems(items: List<LeadItem>) {
        if (isNewCarouselEnabled()) {
            newCarouselView.setItems(items)
        }
    }

    fun setOnFocusChangeListener(listener: View.OnFocusChangeListener) {
        // The listener is attached only to the view active at this moment. It is not moved if the
        // flag changes later.
        activeCarouselView().setOnFocusChangeListener(listener)
    }

    fun setListener(listener: TvSydaRoCarousel.OnItemClickListener) {
        if (isNewCarouselEnabled()) {
            newCarouselView.setListener(listener)
        }
    }

    fun setSlideListener(listener: TvSydaRoCarousel.OnSlideListener) {
        if (isNewCarouselEnabled()) {
            newCarouselView.setSlideListener(listener)
        }
    }

    fun setResumed(resumed: Boolean) {
        // The resumed state is always written to the old carousel, even while the new one is
        // enabled.
        oldCarouselView.isResumed = resumed
    }

    /**
     * This stops auto-pagination, and resumeCarousel starts it again. Both do nothing while the
     * new carousel is enabled.
     */
    fun pauseCarousel() {
        if (!isNewCarouselEnabled()) {
            oldCarouselView.stopAutoPagination()
        }
    }

    fun resumeCarousel() {
        if (!isNewCarouselEnabled()) {
            oldCarouselView.startAutoPagination()
        }
    }
}
