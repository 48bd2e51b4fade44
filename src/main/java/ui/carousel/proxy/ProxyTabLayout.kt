package ui.carousel.proxy

import android.view.View
import android.view.ViewPropertyAnimator
import com.google.android.material.tabs.TabLayout
import app.feature.FeatureFlags

/**
 * Hides the tab layout and stubs its animations while the new carousel is enabled.
 */
class ProxyTabLayout(private val delegate: TabLayout) {

    init {
        // Visibility is set once here; a later flag change does not update it.
        delegate.visibility = if (isNewCarouselEnabled()) View.GONE else View.VISIBLE
    }

    private fun isNewCarouselEnabled(): Boolean = FeatureFlags.isNewCarouselEnabled

    // The stub: the animator of a view that is never attached, so its animations show nowhere.
    private val stubViewPropertyAnimator: ViewPropertyAnimator by lazy { View(delegate.context).animate() }

    /**
     * With the new carousel on, callers get a stub animator, so chained animation calls need no
     * flag check.
     */
    fun animateView(): ViewPropertyAnimator {
        return if (isNewCarouselEnabled()) {
            stubViewPropertyAnimator
        } else {
            delegate.animate()
        }
    }
}
