/*
 * Base for chart views. Subclasses draw a list of ChartData in update, and clear calls update with
 * an empty list. The three shorter constructors pass null attributes and zero style values.
 */
package com.sky.core.player.sdk.debug.chart

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class ChartView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
    : View(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    // A color index of -1 falls back to the given default index.
    fun chooseColor(style: Style, def: Int): IntArray {
        return if (style.colorIndex == -1) {
            ChartData.COLORS[def]
        } else {
            // Any index other than -1 is used as it is, so it must lie within the seven entries of
            // COLORS.
            ChartData.COLORS[style.colorIndex]
        }
    }

    fun clear() {
        update(emptyList())
    }

    abstract fun update(data: List<ChartData>)
}
