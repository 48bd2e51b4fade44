/*
 * Drives a shared GardatixView from a grid's rows without drawing anything on the canvas. onDraw
 * walks the children in order and handles each MarketingModuleSectionLayout until one receives a
 * video: it derives a fraction from the row's top, moves and clips the view through applyParallax,
 * and sets the image and video. setBounds must run before drawing, because both the fraction and
 * the clip depend on parentBounds. Scroll and selection callbacks only update the direction and
 * position fields.
 */
package com.cylara.app.feature.marketing.tv.ui

import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.ui.gardatix.widget.GardatixView
import app.device.dpToPixelsInt
import kotlin.math.roundToInt
import util.math.clamp
import view.setVisible

internal class ParallaxItemDecoration(
    private val gardatixView: GardatixView
) : RecyclerView.ItemDecoration() {

    /**
     * Converted to pixels once from the view's context. topOffset is the gap above each section
     * row, and shiftDistance scales the extra clip height in applyParallax.
     */
    private val topOffset = gardatixView.context.dpToPixelsInt(58)
    private val shiftDistance = gardatixView.context.dpToPixelsInt(20)
    private val parentBounds = Rect()
    /**
     * A closed range, used only as the fraction window in which a row may receive video.
     */
    private val scaleRange = 0.9f..1.1f

    private var videoEnabled = false
    private var scrollDirection = ScrollDirection.NONE
    private var scrollDy = 0
    private var lastPosition = RecyclerView.NO_POSITION
    private var scrollActive = false

    private val scratchRect = Rect()
    private val scrimPaint = Paint().apply {
        color = 0x20FFFFFF
    }
    private val outlineBounds = Rect()

    /**
     * Reads outlineBounds each time an outline is requested, so rewriting that rect and then
     * invalidating the outlines moves the clip over the view's children.
     */
    private val outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(
            view: View,
            outline: Outline
        ) {
            with(outlineBounds) {
                outline.setRect(this)
            }
        }
    }

    init {
        gardatixView.setChildrenClipToOutline(true)
        gardatixView.setChildrenOutlineProvider(outlineProvider)
    }

    fun updateScrollDirection(
        recyclerView: RecyclerView,
        holder: RecyclerView.ViewHolder?,
        position: Int,
        subposition: Int
    ) {
        // The first selection only records the position. After that, a higher position means UP
        // and a lower one DOWN; for example, 2 then 3 gives UP.
        if (lastPosition != RecyclerView.NO_POSITION) {
            scrollDirection = if (position > lastPosition) {
                ScrollDirection.UP
            } else if (position < lastPosition) {
                ScrollDirection.DOWN
            } else {
                ScrollDirection.NONE
            }
        }
        lastPosition = position
    }

    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollActive = false
            scrollDirection = ScrollDirection.NONE
        }
    }

    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A positive dy maps to UP, which matches updateScrollDirection, where moving to a higher
        // position is UP.
        val curDirection = if (dy > 0) {
            ScrollDirection.UP
        } else if (dy < 0) {
            ScrollDirection.DOWN
        } else {
            ScrollDirection.NONE
        }

        if (scrollDirection != curDirection) {
            scrollDirection = curDirection
        }
        scrollDy = dy
    }

    fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // The indexed-set syntax here calls Rect.set(left, top, right, bottom). The outline rect
        // is also reset to the full bounds until the next onDraw narrows it.
        parentBounds[left, top, right] = bottom
        outlineBounds[left, top, right] = bottom
    }

    fun setVideoEnabled(enabled: Boolean) {
        videoEnabled = enabled
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        when (view) {
            is MarketingModuleSectionLayout -> {
                outRect.set(0, topOffset, 0, 0)
            }
            else -> {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    // Centers the clipped video area vertically, shrinking it as the fraction drops
    private fun applyParallax(layout: MarketingModuleSectionLayout, fraction: Float) {
        // Example with a height of 1080 px and a shiftDistance of 40 px: fraction 0.5 gives
        // desiredHeight 540, delta 20, half 10 and areaHeight 540 - 270 - 10 = 260. The clip then
        // spans 260 to 820 and the view's y is 260. Fraction 1.0 gives a clip from 0 to 1080 with
        // y at 0.
        val desiredHeight = (fraction * parentBounds.height()).roundToInt()
        val delta = (shiftDistance * (1f - fraction)).toInt()
        val half = delta / 2
        val areaHeight = parentBounds.height() / 2 - desiredHeight / 2 - half
        outlineBounds.set(0, areaHeight, parentBounds.width(), areaHeight + desiredHeight + delta)
        gardatixView.y = areaHeight.toFloat()
        gardatixView.alpha = layout.alpha
        gardatixView.invalidateOutlines()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var rowFound = false
        var videoSet = false
        val childCount = parent.childCount
        for (childPosition in 0 until childCount) {
            val child = parent.getChildAt(childPosition)
            when (child) {
                is MarketingModuleSectionLayout -> if (!videoSet) {
                    rowFound = true
                    gardatixView.setVisible(true)
                    val rowTop = parent.y + child.y
                    val rowCenter = (rowTop + (child.height / 2)).toInt()
                    val rowCenterX = child.width / 2
                    // The parent must be a BaseGridView, or this cast throws ClassCastException.
                    val layout = parent as BaseGridView
                    val offset = layout.windowAlignmentOffset
                    val buffer = state.remainingScrollVertical
                    // Example: a height of 1080, a grid y of 0 and an alignment offset of 180 give
                    // 900, so a row top at 630 yields a fraction of 0.5 and a row top at 180
                    // yields 1.0.
                    val remainingHeight = parentBounds.height() - layout.y - offset
                    // Row position relative to the space below the grid's alignment line
                    val fraction =(parentBounds.height()-rowTop)/remainingHeight
                    val normalized = parentBounds.height()
                    val percentage = normalized
                    val gardatixHeight = (fraction * percentage).roundToInt()
                    val height = gardatixHeight.clamp(0, parentBounds.height())
                    gardatixView.setImageUrl(child.backgroundImageUrl)
                    applyParallax(child, fraction)

                    // With those numbers, row tops from 90 to 270 keep the fraction within 0.9 to
                    // 1.1. The row's center must also lie between 0 and the bounds' vertical
                    // center, and a row that fails any check clears the video id.
                    if (videoEnabled && fraction in scaleRange && rowCenter > 0
                        && rowCenter < parentBounds.centerY()
                    ) {
                        gardatixView.setVideoId(child.backgroundPreview)
                        videoSet = true
                    } else {
                        gardatixView.setVideoId(null)
                    }
                }
            }
        }
        // When no section row is among the children the view is hidden; it is shown again as soon
        // as one is drawn.
        if (!rowFound) {
            gardatixView.setVisible(false)
        }
    }

    private enum class ScrollDirection {
        UP,
        DOWN,
        NONE
    }
}
