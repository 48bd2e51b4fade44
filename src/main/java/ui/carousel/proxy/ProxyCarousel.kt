/*
 * Wraps an old CarouselView with its dots view, plus a TvSydaRoCarousel, and routes calls to
 * whichever one a feature flag selects. The flag is read again on every call, but visibility is
 * set only in init. So what is shown follows the flag's value at construction, while calls follow
 * its current value. Some calls reach only one kind of carousel and do nothing on the other, as
 * their comments note.
 */
package ui.carousel.proxy

import android.view.View
import android.view.ViewPropertyAnimator
import app.core.manager.LaunchDarklyManager2
import com.cylara.android.widget.sydaro.carousel.tv.TvSydaRoCarousel
import com.cylara.nbctvapp.ui.carousel.CarouselView
import sydaro.SydaRoItem
import app.logging.Log2
import app.feature.FeatureFlags
import gardatix.coordinator.Coordinator

/**
 * Proxy class used to abstract the old carousel and the Dynamic Lead Carousel
 * implementations. All calls to these methods should only use the apis available here, some of which
 * are noop on the DL Carousel.
 */
class ProxyCarousel(
    private val oldCarouselView: CarouselView,
    private val oldCarouselDotsView: View,
    private val newCarouselView: TvSydaRoCarousel,
    private val gardatixCoordinator: Coordinator?
) {

    /**
     * GONE keeps the hidden carousel out of layout. The coordinator and preview setting go to the
     * new carousel even when it is hidden.
     */
    init {
        if (isNewCarouselEnabled()) {
            oldCarouselView.visibility = View.GONE
            oldCarouselDotsView.visibility = View.GONE
            newCarouselView.visibility = View.VISIBLE
        } else {
            oldCarouselView.visibility = View.VISIBLE
            oldCarouselDotsView.visibility = View.VISIBLE
            newCarouselView.visibility = View.GONE
        }
        newCarouselView.setGardatixCoordinator(gardatixCoordinator)
        newCarouselView.setVideoPreviewEnabled(
            LaunchDarklyManager2.isPreviewSlidesEnabled
        )
    }

    private fun isNewCarouselEnabled(): Boolean = FeatureFlags.isNewCarouselEnabled

    /**
     * Chooses the target of the focus, animation and focus-listener calls: a true flag gives
     * newCarouselView, a false one gives oldCarouselView.
     */
    private fun getActiveView(): View = if (isNewCarouselEnabled()) newCarouselView else oldCarouselView

    fun activeView(): View = getActiveView()

    fun animateView(): ViewPropertyAnimator {
        return getActiveView().animate()
    }

    /**
     * Only applies to the old carousel
     */
    fun startCarousel() {
        if (!isNewCarouselEnabled()) {
            oldCarouselView.startAutoPagination()
        }
    }

    /**
     * Only applies to the old carousel
     */
    fun stopCarousel() {
        oldCarouselView.stopAutoPagination()
    }

    /**
     * Same effect as startCarousel: restarts auto pagination only while the old carousel is
     * active.
     */
    fun resumeCarousel() {
        if (!isNewCarouselEnabled()) {
            oldCarouselView.startAutoPagination()
        }
    }

    fun isFocused(): Boolean {
        return getActiveView().hasFocus()
    }

    fun requestCarouselFocus() {
        Log2.debug("ProxyCarousel", "[requestFocus] no args")
        getActiveView().requestFocus()
    }

    /**
     * Items reach only the new carousel; with the flag off they are dropped.
     */
    fun setItems(items: List<SydaRoItem>) {
        if (isNewCarouselEnabled()) {
            newCarouselView.setItems(items)
        }
    }

    fun setFocusChangeListener(listener: View.OnFocusChangeListener) {
        // Sets the listener only on the view that is active now, so the other view keeps whatever
        // listener it had.
        getActiveView().onFocusChangeListener = listener
    }

    fun setListener(listener: TvSydaRoCarousel.ItemClickListener) {
        if (isNewCarouselEnabled()) {
            newCarouselView.listener = listener
        }
    }

    fun setSlideListener(listener: TvSydaRoCarousel.SlideListener) {
        if (isNewCarouselEnabled()) {
            newCarouselView.slideListener = listener
        }
    }

    /**
     * Only applies to the old carousel implementation
     */
    fun setResumed(resumed: Boolean) {
        oldCarouselView.setResumed(resumed)
    }
}
