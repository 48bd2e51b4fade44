/*
 * Applies one margin to the items whose adapter position matches a single rule, and leaves other
 * items at the default offsets. The secondary constructor builds that rule from a position and
 * four side values, each defaulting to zero.
 */
package itemdecor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import layout.Dimension
import layout.ItemMargin
import layout.Margin

class MarginItemDecoration(private val itemMargin: ItemMargin) : RecyclerView.ItemDecoration() {

	@Suppress("unused")
	constructor(
		position: Dimension,
		marginLeft: Int = 0,
		marginTop: Int = 0,
		marginRight: Int = 0,
		marginBottom: Int = 0,
	) : this(ItemMargin(position, Margin(marginLeft, marginTop, marginRight, marginBottom)))

	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		val position = parent.getChildAdapterPosition(view)
		// A match copies all four sides, including zeros, straight into the offsets.
		if (parent.matchesPosition(position, itemMargin.position)) {
			itemMargin.margin.let {
				outRect.left = it.left
				outRect.top = it.top
				outRect.right = it.right
				outRect.bottom = it.bottom
			}
		} else {
			super.getItemOffsets(outRect, view, parent, state)
		}
	}
}
