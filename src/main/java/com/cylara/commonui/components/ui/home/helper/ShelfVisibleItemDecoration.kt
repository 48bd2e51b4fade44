/*
 * Reports which item of a RecyclerView is in view, using the decoration's draw pass as the
 * trigger. On every onDraw it scans the children from last to first and takes the first one wholly
 * inside the list's drawing rect. It then reports that child's adapter position through
 * onItemVisible. Later draws that find the same position report nothing.
 */
package com.cylara.commonui.components.ui.home.helper

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.view.getViewBoundsOffset

class ShelfVisibleItemDecoration(
    private val onItemVisible: (Int) -> Unit
) : RecyclerView.ItemDecoration() {

    private val visibleRect = Rect()

    private val itemRect = Rect()

    /**
     * Last position reported. It starts at -1, the same value as NO_POSITION, so an unresolved
     * position is not reported first.
     */
    private var lastVisiblePosition = -1

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        dispatchVisibleItem(parent, onItemVisible)
    }

    fun attachTo(recyclerView: RecyclerView) {
        // Removing first keeps the decoration from being added twice.
        detachFrom(recyclerView)
        recyclerView.addItemDecoration(this)
    }

    fun detachFrom(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
    }

    private fun dispatchVisibleItem(
        recyclerView: RecyclerView,
        onItemVisible: (Int) -> Unit
    ) {
        recyclerView.getDrawingRect(visibleRect)

        // Last child that lies fully inside the visible area; nothing is reported if there is none
        val activeChild: View = (recyclerView.childCount - 1 downTo 0).firstNotNullOfOrNull { index ->
            recyclerView.getChildAt(index).takeIf { child ->
                child.getViewBoundsOffset(itemRect, offsetY = recyclerView.top)
                visibleRect.contains(itemRect.centerX(), itemRect.centerY()) &&
                    Rect.intersects(itemRect, visibleRect) &&
                    visibleRect.contains(itemRect)
            }
        } ?: return

        val activePosition = recyclerView.findContainingViewHolder(activeChild)?.adapterPosition
            ?: RecyclerView.NO_POSITION

        if (activePosition != lastVisiblePosition) {
            lastVisiblePosition = activePosition
            onItemVisible(activePosition)
        }
    }

}
