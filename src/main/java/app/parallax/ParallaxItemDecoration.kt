/*
 * On every list draw, measures each MobileTalriTorLayout child against the RecyclerView's visible
 * area and sets its three viewport flags. When enabled, it also scrolls the child's background
 * views to give a parallax effect. The parallax switch is read only in attach, so a decoration
 * added without attach never scrolls. The three Rect fields are scratch state that is overwritten
 * for each child and shared between onDraw and updateParallax.
 */
package app.parallax

import android.graphics.Canvas
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.ids2.R
import app.view.getViewBoundsOffset
import com.cylara.app.feature.premium.mobile.ui.MobileTalriTorLayout

/**
 * Sets parallax scroll and viewport visibility flags on every MobileTalriTorLayout child each
 * time the list draws.
 */
class ParallaxItemDecoration: RecyclerView.ItemDecoration() {
    private val visibleRect = Rect()
    private val shelfRect = Rect()
    private val mainLayoutRect = Rect()
    private var parallaxEnabled: Boolean = false

    private fun updateParallax(layout: MobileTalriTorLayout, parent: RecyclerView) {
        val childLayout = layout.backgroundView ?: return

        // Height of a 16:9 box as wide as the visible area; for example, a width of 1080 gives
        // 1080 / 1.777… = 607.
        val maxHeight = (visibleRect.width() / (16f / 9f)).toInt()

        childLayout.setChildrenHeight(maxHeight)

        if (Rect.intersects(shelfRect, visibleRect)) {
            val totalHeight = visibleRect.height() + shelfRect.height()
            // offsetY is the shelf bottom as a fraction of visible plus shelf height; e.g. visible
            // height 1920 and a 600-high shelf with bottom 1200 give 1200 / 2520 ≈ 0.476, so
            // scrollY ≈ 0.476 × (607 − 600) ≈ 3.
            val offsetY = shelfRect.bottom.toFloat() / totalHeight

            val scrollY = offsetY * (maxHeight - shelfRect.height())

            childLayout.setChildrenScrollY(scrollY.toInt())
        } else {
            // Shelves outside the visible area are reset to no scroll.
            childLayout.setChildrenScrollY(0)
        }
    }

    fun attach(recyclerView: RecyclerView) {
        // Removing first keeps repeated attach calls from adding a second copy of this decoration
        // to the same list.
        detach(recyclerView)
        recyclerView.addItemDecoration(this)
        parallaxEnabled = recyclerView.context.resources.getBoolean(R.bool.use_parallax)
    }

    fun detach(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // visibleRect is refreshed on every draw before any child is measured, because
        // updateParallax reads it too.
        parent.getDrawingRect(visibleRect)
        for (childIndex in 0 until parent.childCount) {
            parent.getChildAt(childIndex)?.let { itemView ->
                if(itemView is MobileTalriTorLayout) {
                    // Shelf bounds are already relative to the RecyclerView, and mainLayout
                    // bounds are offset by the shelf top, so both share visibleRect's coordinate
                    // space.
                    itemView.getViewBoundsOffset(shelfRect)
                    itemView.mainLayout.getViewBoundsOffset(
                        mainLayoutRect,
                        top = shelfRect.top
                    )
                    if(parallaxEnabled) {
                        updateParallax(itemView, parent)
                    }

                    // These are three levels of visibility: the center point is inside, any
                    // overlap at all, and the layout is fully contained.
                    val isVisibleCenter = visibleRect.contains(
                        mainLayoutRect.centerX(),
                        mainLayoutRect.centerY()
                    )
                    val isVisibleEdge = Rect.intersects(mainLayoutRect, visibleRect)
                    val isVisible = visibleRect.contains(mainLayoutRect)
                    itemView.viewportCenterVisible = isVisibleCenter
                    itemView.viewportEdgeVisible = isVisibleEdge
                    itemView.viewportVisible = isVisible
                }
            }
        }
    }
}
