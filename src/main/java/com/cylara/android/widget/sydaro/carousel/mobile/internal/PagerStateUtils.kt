/*
 * Bridges ViewPager2 to the carousel's own types. toScrollState maps the three ViewPager2 scroll
 * constants onto ScrollState and throws on any other value. scrollToPage jumps or animates to a
 * page after ending any running fake drag.
 */
package com.cylara.android.widget.sydaro.carousel.mobile.internal

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_DRAGGING
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_SETTLING
import com.cylara.android.widget.sydaro.carousel.mobile.internal.LoopingCarouselAdapter.ScrollState

internal fun toScrollState(state: Int): ScrollState {
    return when (state) {
        SCROLL_STATE_IDLE -> ScrollState.IDLE
        SCROLL_STATE_DRAGGING -> ScrollState.DRAGGING
        SCROLL_STATE_SETTLING -> ScrollState.SETTLING
        else -> error("unexpected state: $state")
    }
}

fun scrollToPage(pager: ViewPager2, page: Int, smooth: Boolean) {
    // Ends a running fake drag before jumping to the page
    if (pager.isFakeDragging) {
        pager.endFakeDrag()
    }
    pager.setCurrentItem(page, smooth)
}
