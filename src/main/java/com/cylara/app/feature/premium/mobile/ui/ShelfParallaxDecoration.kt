/*
 * Item decoration that, on each draw pass, checks every MobileTalriTorLayout child against the
 * RecyclerView's drawing rect and pushes three visibility flags into it: centre visible,
 * intersecting and fully contained. When the boolean resource read in attach enables parallax, it
 * also sizes each layout's background children to a 16:9 height for the viewport width. It then
 * scrolls those children in step with how far the layout has moved through the viewport. The three
 * Rect fields are scratch buffers reused on every pass and shared between onDraw and
 * updateBackground.
 */
package com.cylara.app.feature.premium.mobile.ui

import android.graphics.Canvas
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.cylara.app.feature.premium.mobile.MobilePremiumResources
import app.view.getViewBoundsOffset

class ShelfParallaxDecoration : RecyclerView.ItemDecoration() {
    private val viewportRect = Rect()

    private val layoutBounds = Rect()
    private val mainBounds = Rect()
    private var parallaxEnabled: Boolean = false

    /**
     * Detaching first keeps a repeated attach from adding this decoration twice; parallaxEnabled
     * is read only here, so it stays false until attach runs.
     */
    fun attach(recyclerView: RecyclerView) {
        detach(recyclerView)
        recyclerView.addItemDecoration(this)
        parallaxEnabled = recyclerView.context.resources.getBoolean(MobilePremiumResources.use_parallax)
    }

    fun detach(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.getDrawingRect(viewportRect)

        val childCount = parent.childCount
        for (childIndex in 0 until childCount) {
            (parent.getChildAt(childIndex) as? MobileTalriTorLayout)?.let { layout ->
                layout.getViewBoundsOffset(layoutBounds, offsetY = parent.top)

                // Must follow the line above, because layoutBounds.top is used as the offset for
                // the main layout's bounds.
                layout.mainLayout.getViewBoundsOffset(mainBounds, offsetY = layoutBounds.top)

                // updateBackground reads layoutBounds and viewportRect, so it has to run after
                // both are filled for this child.
                if (parallaxEnabled) updateBackground(layout, parent)

                val isCenterVisible: Boolean = viewportRect.contains(
                    mainBounds.centerX(),
                    mainBounds.centerY()
                )

                val isViewportEdgeVisible = Rect.intersects(mainBounds, viewportRect)

                val isViewportVisible: Boolean = viewportRect.contains(mainBounds)

                layout.setViewportCenterVisible(isCenterVisible)
                layout.setViewportEdgeVisible(isViewportEdgeVisible)
                layout.setViewportVisible(isViewportVisible)

                Unit
            }
        }
    }

    private fun updateBackground(layout: MobileTalriTorLayout, parent: RecyclerView) {
        val background = layout.backgroundView ?: return
        // 16:9 background height for the viewport width
        val backgroundHeight = (viewportRect.width() / (16f / 9f)).toInt()
        background.setChildrenHeight(backgroundHeight)
        if (Rect.intersects(layoutBounds, viewportRect)) {
            // The ratio runs from about 0 to 1 as the layout's bottom crosses the viewport. For
            // example, with a viewport of 1080x1920 and a layout 400 high whose bottom is at 1160,
            // the ratio is 1160/2320 = 0.5, the background height is 607, and the scroll is 0.5 *
            // (607 - 400) = 103.
            background.setChildrenScrollY(
                ((layoutBounds.bottom / (viewportRect.height() + layoutBounds.height()).toFloat()) * (backgroundHeight - layoutBounds.height())).toInt()
            )
        } else {
            // Off-screen layouts are reset so their background starts unscrolled when it comes
            // back into view.
            background.setChildrenScrollY(0)
        }
    }
}
