package pager

import androidx.viewpager2.widget.ViewPager2
import pager.PagerController.ScrollState

/**
 * Maps a ViewPager2 scroll state constant onto [ScrollState]; any other value is an error.
 */
object ScrollStateMapper {
    fun map(state: Int): ScrollState = when (state) {
        ViewPager2.SCROLL_STATE_IDLE -> ScrollState.IDLE
        ViewPager2.SCROLL_STATE_DRAGGING -> ScrollState.DRAGGING
        ViewPager2.SCROLL_STATE_SETTLING -> ScrollState.SETTLING
        else -> error("unexpected state: $state")
    }
}
