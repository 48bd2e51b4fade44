/*
 * Small helpers for a paged carousel: a lookup of the background sibling view, wrap-around next
 * and previous page indexes, and a timed scroll built on ViewPager2's fake drag. The scroll
 * animator emits a running pixel total, and applyFakeDragStep turns each update into the step
 * taken since the previous update. The drag begins on animation start and ends on animation end,
 * so the drag steps fall inside one fake drag.
 */
package com.cylara.android.widget.sydaro.carousel.mobile

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import app.view.findChild
import kotlin.jvm.internal.Ref

internal fun findBackground(parent: ViewParent) = findBackgroundView(parent)

fun nextPageIndex(pager: ViewPager2) = nextIndex(pager)

fun previousPageIndex(pager: ViewPager2) = previousIndex(pager)

/**
 * Looks only among the parent's children and fails fast when no MobileSydaRoBackground
 * sibling exists, so callers never get null.
 */
private fun findBackgroundView(parent: ViewParent): MobileSydaRoBackground {
    // The cast throws if the parent is not a ViewGroup.
    val group = parent as ViewGroup
    return group.findChild { it is MobileSydaRoBackground } as? MobileSydaRoBackground
        ?: error("no MobileSydaRoBackground found in ${group.parent}")
}

private fun nextIndex(pager: ViewPager2): Int {
    val itemCount = pager.adapter?.itemCount ?: 0
    // An empty or missing adapter yields -1 rather than a page index.
    if (itemCount == 0) return -1
    val last = itemCount - 1
    // Wraps around: with 3 items, page 2 gives 0 and page 0 gives 1.
    return pager.currentItem.takeIf { it != last }?.let { it + 1 } ?: 0
}

private fun previousIndex(pager: ViewPager2): Int {
    val itemCount = pager.adapter?.itemCount ?: 0
    if (itemCount == 0) return -1
    val last = itemCount - 1
    // Mirror of nextIndex: with 3 items, page 0 gives 2 and page 2 gives 1.
    return pager.currentItem.takeIf { it != 0 }?.let { it - 1 } ?: last
}

// Scrolls to the page with a fake drag so that duration and interpolator can be chosen
fun smoothScrollToPage(
    pager: ViewPager2,
    page: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    width: Int = pager.width,
    height: Int = pager.height,
) {
    val animator = ValueAnimator.ofInt(
        0,
        when (pager.orientation) {
            // Total distance in pixels, signed by direction: going from page 1 to page 3 on a
            // pager 1080 wide animates from 0 to 2160.
            ViewPager2.ORIENTATION_HORIZONTAL -> width * (page - pager.currentItem)
            else -> height * (page - pager.currentItem)
        },
    )
    // Holds the last animated value between updates, starting at 0 like the animator.
    val previousValue = Ref.IntRef()
    animator.addUpdateListener { applyFakeDragStep(previousValue, pager, it) }
    animator.addListener(
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                pager.beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                pager.endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator) {
                // no-op
            }

            override fun onAnimationRepeat(animation: Animator) {
                // no-op
            }
        },
    )
    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}

private fun applyFakeDragStep(previousValue: Ref.IntRef, pager: ViewPager2, animator: ValueAnimator) {
    val currentValue = animator.animatedValue as Int
    val currentOffset = (currentValue - previousValue.element).toFloat()
    // A positive fakeDragBy offset pulls toward earlier pages, as a finger would, so the delta is
    // negated to move toward later pages when it is positive.
    pager.fakeDragBy(-currentOffset)
    previousValue.element = currentValue
}
