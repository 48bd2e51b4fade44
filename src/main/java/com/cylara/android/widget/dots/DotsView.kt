/*
 * Shows a row of equal-sized dot indicators and tracks which dot is selected through each child
 * view's selected state. populate rebuilds the children, and the two position methods read and
 * write that same state, so populate must run first.
 */
package com.cylara.android.widget.dots

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.device.dpToPixelsInt
import app.resources4.DrawableIds as DotsResources

class DotsView : LinearLayout {
  /**
   * Used as both the width and the height of every dot added in populate.
   */
  private val dotSize = context.dpToPixelsInt(17)

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  /**
   * A position outside the children, such as -1, leaves every dot unselected.
   */
  fun setSelectedPosition(position: Int) {
    val childCount = childCount
    if (childCount > 0) {
      for (i in 0 until childCount) {
        // Each dot uses a selector drawable, so the selected state has to be set on every dot
        getChildAt(i).isSelected = i == position
      }
    }
  }

  fun populate(count: Int, selectedPosition: Int = 0) {
    removeAllViews()
    if (count > 0) {
      for (i in 0 until count) {
        val dotView = ImageView(context)
        dotView.setImageResource(DotsResources.dot_indicator_selector)
        dotView.isSelected = i == selectedPosition
        addView(dotView, dotSize, dotSize)
      }
    }
  }

  /**
   * Returns the first selected dot. It returns 0 when there are no dots or none is selected, which
   * looks the same as the first dot being selected.
   */
  fun getSelectedPosition(): Int {
    val childCount = childCount
    if (childCount > 0) {
      for (i in 0 until childCount) {
        if (getChildAt(i).isSelected) {
          return i
        }
      }
    }
    return 0
  }
}
