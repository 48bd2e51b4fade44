package com.cylara.app.feature.premium.tv.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

/**
 * Premium background behind a vertical list of shelves: it reports to each premium section row how
 * much of the list it occupies and shows itself in that proportion (hidden while no premium
 * section is on screen).
 */
class TVTalriTorBackgroundLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        alpha = 0f
    }

    /**
     * Removing first keeps repeated calls on the same grid from registering the listener twice.
     */
    fun attachTo(recyclerView: VerticalGridView): VerticalGridView {
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
        return recyclerView
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateOccupied(recyclerView)
        }
    }

    private fun updateOccupied(recyclerView: RecyclerView) {
        val height = recyclerView.height
        if (height <= 0) return
        var occupied = 0f
        for (i in 0 until recyclerView.childCount) {
            val section = recyclerView.getChildAt(i) as? TVTalriTorSectionLayout ?: continue
            val visible = minOf(section.bottom, height) - maxOf(section.top, 0)
            val percent = (visible.toFloat() / height).coerceIn(0f, 1f)
            section.updateOccupiedPercent(percent)
            occupied = maxOf(occupied, percent)
        }
        alpha = occupied
    }
}
