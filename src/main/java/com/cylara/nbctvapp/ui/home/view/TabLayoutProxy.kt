/*
 * Wraps a `TabLayout` and hides it while the new carousel is enabled. In that mode `animate`
 * returns `StubViewPropertyAnimator.INSTANCE` instead of the tab layout's own animator.
 */
package com.cylara.nbctvapp.ui.home.view

import android.view.StubViewPropertyAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import com.google.android.material.tabs.TabLayout
import com.cylara.lib.android.system.PlatformInfo

/**
 * Proxy that hides the tab layout while the new carousel is enabled.
 */
class TabLayoutProxy(delegate: TabLayout) {

    private val tabLayout: TabLayout

    init {
        tabLayout = delegate
        tabLayout.visibility = if (!isNewCarouselEnabled()) View.VISIBLE else View.GONE
    }

    private fun isNewCarouselEnabled(): Boolean {
        return PlatformInfo.isNewCarouselEnabled()
    }

    fun animate(): ViewPropertyAnimator {
        // The flag is re-read on every call, while visibility was set only once in `init`.
        return if (isNewCarouselEnabled()) {
            StubViewPropertyAnimator.INSTANCE
        } else {
            tabLayout.animate()
        }
    }
}
