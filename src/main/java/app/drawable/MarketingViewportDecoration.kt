/*
 * An item decoration that, on each draw pass, checks every marketing module child of the list
 * against the list's drawing rectangle. It tells each module whether the centre of its main
 * layout, any part of it, or all of it lies inside the list. It also sets the height and scroll
 * offset of the module's preview. The three Rect fields are shared scratch space, and onDraw must
 * fill them in a fixed order. parentRect is filled first and childRect before mainRect, because
 * updateGardatixScroll and the visibility checks read them.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.view.getViewBoundsOffset
import com.cylara.app.feature.marketing.mobile.MobileMarketingModuleLayout
import com.cylara.ui.gardatix.widget.GardatixView

class MarketingViewportDecoration : RecyclerView.ItemDecoration() {

    /**
     * Scratch rectangles that are overwritten on every onDraw, so they hold only values for the
     * list and the child being handled at that moment.
     */
    private val parentRect = Rect()
    private val childRect = Rect()
    private val mainRect = Rect()

    // Sizes the preview to 16:9 of the list width and scrolls it in step with the module's position in the viewport.
    private fun updateGardatixScroll(layout: MobileMarketingModuleLayout, view: RecyclerView) {
        val gardatixView = layout.getGardatixView() ?: return
        // Height for a 16:9 frame of the list width: a width of 1600 gives 1600 / 1.777… = 900.
        val childrenHeight = (parentRect.width() / (16f / 9f)).toInt()
        gardatixView.setChildrenHeight(childrenHeight)
        if (Rect.intersects(childRect, parentRect)) {
            // The bottom edge divided by the list height plus the module height gives a factor
            // from 0 to 1 while the module overlaps the list. For example, with a list height of
            // 1000, a module height of 500 and a bottom of 750, the factor is 0.5, and with
            // childrenHeight 900 the offset is 0.5 × 400 = 200. If the module is taller than
            // childrenHeight, the offset is negative.
            val delta = (childRect.bottom.toFloat() / (parentRect.height() + childRect.height())) * (childrenHeight - childRect.height())
            gardatixView.setChildrenScrollY(delta.toInt())
        }
        else {
            // A module that does not overlap the list has its preview scroll reset to the top.
            gardatixView.setChildrenScrollY(0)
        }
    }

    fun attach(recyclerView: RecyclerView) {
        // Removing first means a second attach call leaves only one copy of this decoration on the
        // list.
        detach(recyclerView)
        recyclerView.addItemDecoration(this)
    }

    fun detach(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.getDrawingRect(parentRect)
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (child is MobileMarketingModuleLayout) {
                // childRect must be filled before mainRect because its top is passed as the offset
                // for the main layout. Both must be filled before updateGardatixScroll, which
                // reads childRect.
                getViewBoundsOffset(child, childRect, dy = parent.top)
                getViewBoundsOffset(child.getMainLayout(), mainRect, dy = childRect.top)
                updateGardatixScroll(child, parent)
                // These are three levels of visibility: the centre point is inside the list, any
                // part overlaps it, or the main layout is fully contained in it.
                val viewportCenterVisible = parentRect.contains(mainRect.centerX(), mainRect.centerY())
                val viewportEdgeVisible = Rect.intersects(mainRect, parentRect)
                val viewportVisible = parentRect.contains(mainRect)
                child.setViewportCenterVisible(viewportCenterVisible)
                child.setViewportEdgeVisible(viewportEdgeVisible)
                child.setViewportVisible(viewportVisible)
            }
        }
    }
}
