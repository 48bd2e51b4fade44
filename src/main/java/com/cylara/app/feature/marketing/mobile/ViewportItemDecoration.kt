package com.cylara.app.feature.marketing.mobile

import android.graphics.Canvas
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.view.getViewBoundsOffset

/**
 * This class determines how much of each MobileMarketingModuleLayout is within the viewport
 * We are already handling draw within RecyclerView and so, we can compute the view bounds
 * in these callbacks. Additionally, it drives the scroll event on GardatixView
 */
class ViewportItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Rects are reused across frames so onDraw allocates nothing per child.
     */
    private val drawingRect = Rect()
    private val childRect = Rect()
    private val mainLayoutRect = Rect()
    // this method ensures that GardatixView moves in an accurate manner given the bounds
    // and height of the GardatixView images parent
    private fun syncGardatixScroll(layout: MobileMarketingModuleLayout, view: RecyclerView) {
        val gardatixView = layout.getGardatixView() ?: return

        // 16:9 aspect ratio
        val expectedGardatixHeight = (drawingRect.width() / 1.7777778f).toInt()
        gardatixView.setChildrenHeight(expectedGardatixHeight)

        // we check if the view is within bounds before setting the scroll,
        // so that the child GardatixView interpolates while it moves out of bounds
        if (Rect.intersects(childRect, drawingRect)) {
            // Ratio of how far the child's bottom has travelled through viewport height plus child
            // height, roughly 0..1 while visible. For example, bottom 900, viewport 1920 and child
            // 600 gives 900 / 2520 ≈ 0.357.
            val scrollY = childRect.bottom / (drawingRect.height() + childRect.height()).toFloat()
            // The scroll spans only the overflow of the 16:9 image beyond the child's height; it
            // is negative if the image is shorter than the child.
            val calculatedScrollValue = scrollY * (expectedGardatixHeight - childRect.height())
            gardatixView.setChildrenScrollY(calculatedScrollValue.toInt())
        } else {
            // Outside the viewport the scroll resets so the image starts aligned when it
            // re-enters.
            gardatixView.setChildrenScrollY(0)
        }
    }

    // called to attach/detach from the recyclerview
    fun attachTo(recyclerView: RecyclerView) {
        // Removing first keeps repeated calls from registering the decoration twice.
        detachFrom(recyclerView)
        recyclerView.addItemDecoration(this)
    }
    fun detachFrom(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.getDrawingRect(drawingRect)
        // The do-while would otherwise call getChildAt(0) on an empty list.
        if (parent.childCount <= 0) return
        var pos = 0
        do {
            val child = parent.getChildAt(pos++) ?: continue
            if (child is MobileMarketingModuleLayout) {
                // Child bounds are already relative to the list, so they share a coordinate space
                // with drawingRect.
                child.getViewBoundsOffset(childRect, 0, 0)
                // main layout bounds, offset by the top of the child
                child.mainLayout.getViewBoundsOffset(mainLayoutRect, 0, childRect.top)
                syncGardatixScroll(child, parent)
                val isCenterVisible = drawingRect.contains(
                    mainLayoutRect.centerX(),
                    mainLayoutRect.centerY()
                )
                val isEdgeVisible = Rect.intersects(mainLayoutRect, drawingRect)
                val isVisible = drawingRect.contains(mainLayoutRect)
                // Each setter notifies the listener only when its flag changes, so per-frame
                // assignment is cheap.
                child.viewportCenterVisible = isCenterVisible
                child.viewportEdgeVisible = isEdgeVisible
                child.viewportVisible = isVisible
            }
        } while (pos < parent.childCount)
    }
}
