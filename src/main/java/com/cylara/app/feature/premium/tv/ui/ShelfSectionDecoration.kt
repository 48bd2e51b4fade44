/*
 * An item decoration for a leanback grid that positions and clips one shared CrossFadeLayout
 * behind the TVTalriTorSectionLayout rows on screen. In onDraw it works out what fraction of the
 * list height each section occupies and loads the section's background URL only when it differs
 * from the cached tag. It then reports the fraction to the section and moves and clips the
 * background through outlineRect, which the outline provider installed in init reads.
 * setListBounds must be called before drawing, because every height here is derived from
 * listBounds. The scroll methods only record direction and dy from their callers.
 */
package com.cylara.app.feature.premium.tv.ui

import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.commonui.components.CrossFadeLayout
import app.device.dpToPixelsInt
import app.focus3.clamp
import view.setVisible
import kotlin.math.roundToInt

internal class ShelfSectionDecoration(
    private val backgroundLayout: CrossFadeLayout
) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

    /**
     * These dp insets are converted to pixels once, at construction, using the background layout's
     * context.
     */
    private val topInset = backgroundLayout.context.dpToPixelsInt(45)
    private val bottomInset = backgroundLayout.context.dpToPixelsInt(24)



    enum class ScrollDirection { UP, DOWN, NONE }

    private val outlineRect = Rect()
    /**
     * The provider reads outlineRect each time an outline is requested, so mutating outlineRect
     * and then invalidating the child outlines re-clips the children without installing a new
     * provider.
     */
    private val outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRect(outlineRect)
        }
    }

    init {
        backgroundLayout.setChildrenClipToOutline(true)
        backgroundLayout.setChildrenOutlineProvider(outlineProvider)
    }


    /**
     * -1 means no position has been recorded yet, so the first call only stores the position and
     * leaves the direction unchanged.
     */
    private var lastFirstPosition = -1


    /**
     * Compares the new first position with the previous one. For example, 3 followed by 5 gives
     * UP, 5 followed by 3 gives DOWN, and a repeated value gives NONE.
     */
    fun trackFirstPosition(parent: androidx.recyclerview.widget.RecyclerView, child: androidx.recyclerview.widget.RecyclerView.ViewHolder?, position: Int, index: Int) {
        if (lastFirstPosition != -1) {
            scrollDirection = when {
                position > lastFirstPosition  -> ScrollDirection.UP
                position < lastFirstPosition  -> ScrollDirection.DOWN
                else             -> ScrollDirection.NONE
            }
        }
        lastFirstPosition = position
    }

    /**
     * Once scrolling goes idle, the scrolled flag and the direction are reset.
     */
    fun onScrollStateChanged(parent: androidx.recyclerview.widget.RecyclerView, state: Int) {
        if (state == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
            scrolled = false
            scrollDirection = ScrollDirection.NONE
        }
    }

    /**
     * A positive dy maps to UP and a negative dy to DOWN, matching trackFirstPosition, where an
     * increasing position also means UP.
     */
    fun onScrolledBy(parent: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
        val direction = when {
            dy > 0  -> ScrollDirection.UP
            dy < 0  -> ScrollDirection.DOWN
            else    -> ScrollDirection.NONE
        }
        if (scrollDirection != direction) {
            scrollDirection = direction
        }

        scrollDy = dy
    }

    private var scrollDy = 0

    private var scrolled: Boolean = false

    private var scrollDirection = ScrollDirection.NONE

    private val listBounds = Rect()

    /**
     * outlineRect starts as the full list bounds, but alignBackground overwrites it on every draw
     * that contains a section.
     */
    fun setListBounds(left: Int, top: Int, right: Int, bottom: Int) {
        listBounds.set(left, top, right, bottom)
        outlineRect.set(left, top, right, bottom)
    }


    private val scratchRect = Rect()

    private val scrimPaint = Paint().apply { color = 0x20FFFFFF }

    private fun alignBackground(
        sectionView: TVTalriTorSectionLayout,
        occupiedPercent: Float
    ) {
        // For example, with a list height of 1000, occupied 0.5 and bottomInset 24 px, the
        // background height is 500, extraHeight is 12 and startY is 500-250-6=244. The clip
        // therefore spans 244 to 756, centred on the list.
        val occupiedHeight = listBounds.height() * occupiedPercent
        val backgroundHeight = occupiedHeight.roundToInt()
        val extraHeight = (bottomInset * (1.0f - occupiedPercent)).toInt()
        val startY = (listBounds.height() / 2) - (backgroundHeight / 2) - (extraHeight / 2)

        outlineRect.set(0, startY, listBounds.width(), startY + backgroundHeight + extraHeight)

        // The background takes the section's alpha, so it fades in and out together with the row.
        backgroundLayout.y = startY.toFloat()
        backgroundLayout.alpha = sectionView.alpha

        // Without this call, the clip keeps the previous outline until something else invalidates
        // it.
        backgroundLayout.invalidateChildOutlines()

    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        // Section rows get extra space above them and a negative bottom offset, so the next row
        // overlaps the section by bottomInset pixels.
        if (view is TVTalriTorSectionLayout) {
            outRect.set(0, topInset, 0, -bottomInset)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    /**
     * Every section child on screen realigns the background, so when several are visible, the last
     * one in child order sets its final position, alpha and image.
     */
    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childCount = parent.childCount
        var backgroundAligned = false

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            when(child) {
                is TVTalriTorSectionLayout -> {
                    // get the background view and set visible
                    backgroundLayout.setVisible(true)

                    // calculate where to draw
                    var sectionTop = parent.y + child.y
                    val sectionHalfHeight = child.height / 2
                    val sectionHalfWidth = child.width / 2
                    val center = (parent as BaseGridView).windowAlignmentOffset
                    val remainingToScroll = state.remainingScrollVertical
                    // For example, a list height of 1000, a grid y of 100 and an alignment offset
                    // of 300 give 600 visible pixels.
                    val listVisibleY = listBounds.height() - parent.y - center

                    // convert visible range to normalized value
                    var occupied = (listBounds.height() - sectionTop) / listVisibleY

                    val sectionHeightPixels = clamp((listBounds.height() * occupied).roundToInt(), 0, listBounds.height())

                     // The tag caches the loaded URL, so the image is set only when the URL
                     // changes. A missing URL clears the tag, so the next URL reloads even if it
                     // matches the earlier one.
                     child.item?.backgroundImage?.url?.let { s ->
                        if (backgroundLayout.tag != s) {
                            backgroundLayout.setImageUrl(s)
                            backgroundLayout.tag = s
                        }
                    } ?: run {
                        backgroundLayout.tag = null
                   }

                    child.updateOccupiedPercent(occupied)

                    // align the background to the current child
                    alignBackground(child, occupied)

                    backgroundAligned = true
                }

                else -> {

                }
            }

        }

        // If no section row was drawn in this pass, the background is hidden.
        if(!backgroundAligned) {
            backgroundLayout.setVisible(false)
        }

    }


}
